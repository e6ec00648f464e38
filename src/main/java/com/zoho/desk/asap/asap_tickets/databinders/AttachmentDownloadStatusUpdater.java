/*
 * Handles a failed attachment download by ignoring the ZDPortalException it receives. It then sets
 * the attachment held by the captured attachment data back to DOWNLOAD_NOT_STARTED through the
 * properties binder.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.DownloadState;
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class AttachmentDownloadStatusUpdater extends Lambda implements Function1 {
    public final ZDPortalAttachmentData attachmentData;
    public final TicketPropertiesBinder ticketPropertiesBinder;

    public AttachmentDownloadStatusUpdater(TicketPropertiesBinder ticketPropertiesBinder, ZDPortalAttachmentData zDPortalAttachmentData) {
        super(1);
        this.ticketPropertiesBinder = ticketPropertiesBinder;
        this.attachmentData = zDPortalAttachmentData;
    }

    @Override
    public final Object invoke(Object o) {
        ZDPortalException zDPortalException = (ZDPortalException) o;
        // The id is read from the attachment inside the captured data when this runs, so that data
        // must still hold an attachment at that point.
        this.ticketPropertiesBinder.updateDownloadProgress(DownloadState.DOWNLOAD_NOT_STARTED, this.attachmentData.getAttachment().getId());
        return Unit.INSTANCE;
    }
}
