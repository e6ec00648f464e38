/*
 * Reacts to a failed comment deletion. It asks the comments binder's common util for a message,
 * passing a generic delete-failure string resource, and shows that message as a toast.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.R;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentDeleteErrorHandler extends Lambda implements Function1 {
    public final TopicCommentsListBinder binder;

    public CommentDeleteErrorHandler(TopicCommentsListBinder binder) {
        super(1);
        this.binder = binder;
    }

    @Override
    public final Object invoke(Object o) {
        ZDPortalException exception = (ZDPortalException) o;
        exception.getClass();
        String checkAndGetErrorMsg = this.binder.getZdpCommonUtil().checkAndGetErrorMsg(exception, R.string.DeskPortal_Toastmsg_comment_delete_failure);
        // No toast appears when the util returns null or the binder has no UI handler attached.
        if (checkAndGetErrorMsg != null) {
            ZPlatformOnUIHandler uiHandler = this.binder.getUiHandler();
            if (uiHandler != null) {
                uiHandler.showToast(checkAndGetErrorMsg);
            }
        }
        return Unit.a;
    }
}
