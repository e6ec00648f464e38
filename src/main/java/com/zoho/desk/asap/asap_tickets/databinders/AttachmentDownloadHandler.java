/*
 * Kotlin one-argument callback that finishes an attachment download. It ignores its argument and
 * marks the attachment DOWNLOADED on the binder by its id. When the captured intent carries a Uri,
 * it passes that Uri and the attachment path, built from the attachment's id and name, to the file
 * handler's copyToUri.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Intent;
import android.net.Uri;

import com.zoho.desk.asap.common.utils.DownloadState;
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class AttachmentDownloadHandler extends Lambda implements Function1 {
    public final TicketPropertiesBinder binder;
    public final ZDPortalAttachmentData attachmentData;
    public final Intent intent;

    public AttachmentDownloadHandler(TicketPropertiesBinder ticketPropertiesBinder, ZDPortalAttachmentData portalAttachmentData, Intent intent) {
        super(1);
        this.binder = ticketPropertiesBinder;
        this.attachmentData = portalAttachmentData;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object obj) {
        // The state is set before the intent is checked, so the attachment reads as downloaded
        // even when the intent has no Uri and nothing is copied.
        this.binder.updateDownloadProgress(DownloadState.DOWNLOADED, this.attachmentData.getAttachment().getId());
        // Copy the downloaded file into the attachment's local path
        Uri data = this.intent.getData();
        if (data != null) {
            this.binder.getDeskFileHandler().copyToUri(data, this.binder.getDeskFileHandler().getAttachmentPath(this.attachmentData.getAttachment().getId(), this.attachmentData.getAttachment().getName()));
        }
        return Unit.a;
    }
}
