/*
 * Error callback that casts its argument to ZDPortalException. It shows a download toast through
 * ZDPAttachmentUtil only when showToast is set, then always forwards the exception to
 * errorCallback.
 */
package com.zoho.desk.asap.common.utils;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadErrorCallback extends Lambda implements Function1 {
    public final boolean $showToast;
    public final ZDPAttachmentUtil $attachmentUtil;
    public final Function1 $errorCallback;

    public DownloadErrorCallback(boolean $showToast, ZDPAttachmentUtil $attachmentUtil, Function1 $errorCallback) {
        super(1);
        this.$showToast = $showToast;
        this.$attachmentUtil = $attachmentUtil;
        this.$errorCallback = $errorCallback;
    }

    @Override
    public final Object invoke(Object error) {
        // Any argument other than a ZDPortalException or null fails here with a
        // ClassCastException.
        ZDPortalException exception = (ZDPortalException) error;
        if (this.$showToast) {
            this.$attachmentUtil.showToastForDownload(exception);
        }
        // Runs even when no toast is shown, so the caller hears about every error.
        this.$errorCallback.invoke(exception);
        return Unit.INSTANCE;
    }
}
