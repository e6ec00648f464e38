/*
 * Failure handler that acts at most once across all calls sharing the same BooleanRef. The first
 * call made while the flag is true shows the toast, clears the flag and runs onFailure. Any later
 * call does nothing.
 */
package com.zoho.desk.asap.common.utils;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class DownloadFailureCallback extends Lambda implements Function1 {
    public final BooleanRef $shouldNotify;
    public final ZDPAttachmentUtil $attachmentUtil;
    public final Function0 $onFailure;

    public DownloadFailureCallback(BooleanRef $shouldNotify, ZDPAttachmentUtil $attachmentUtil, Function0 $onFailure) {
        super(1);
        this.$shouldNotify = $shouldNotify;
        this.$attachmentUtil = $attachmentUtil;
        this.$onFailure = $onFailure;
    }

    @Override
    public final Object invoke(Object error) {
        ZDPortalException exception = (ZDPortalException) error;
        if (this.$shouldNotify.element) {
            this.$attachmentUtil.showToastForDownload(exception);
            // The flag is cleared before onFailure runs, so a failure that arrives again from
            // inside onFailure is ignored.
            this.$shouldNotify.element = false;
            this.$onFailure.invoke();
        }
        return Unit.INSTANCE;
    }
}
