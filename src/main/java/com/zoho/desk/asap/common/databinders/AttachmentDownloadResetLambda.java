/*
 * Function0 callback that sets the detail binder's attachment download views back to the
 * not-started state each time it runs, and then returns Unit.
 */
package com.zoho.desk.asap.common.databinders;

import com.zoho.desk.asap.common.utils.DownloadState;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import unnamed.Unit;

public final class AttachmentDownloadResetLambda extends Lambda implements Function0 {
    public final ZDPortalDetailsBinder binder;

    public AttachmentDownloadResetLambda(ZDPortalDetailsBinder binder) {
        super(0);
        this.binder = binder;
    }

    @Override
    public final Object invoke() {
        this.binder.updateAttachmentDownloadViews(DownloadState.DOWNLOAD_NOT_STARTED);
        return Unit.a;
    }
}
