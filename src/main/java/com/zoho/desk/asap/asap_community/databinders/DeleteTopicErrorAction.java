/*
 * Turns a failed topic delete into a toast. The portal exception goes to checkAndGetErrorMsg with
 * the delete-failure string as the fallback resource, and any text it returns is shown through the
 * binder's UI handler.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class DeleteTopicErrorAction extends Lambda implements Function1 {
    public final TopicDetailsBinder topicDetailsBinder;

    public DeleteTopicErrorAction(TopicDetailsBinder binder) {
        super(1);
        this.topicDetailsBinder = binder;
    }

    @Override
    public final Object invoke(Object p1) {
        ZDPortalException it = (ZDPortalException) p1;
        String errorMessage = this.topicDetailsBinder.getZdpCommonUtil().checkAndGetErrorMsg(it, R.string.DeskPortal_Toastmsg_topic_delete_failure);
        // When no message comes back, or the binder has no UI handler, nothing is shown and the
        // failure passes without notice.
        if (errorMessage != null) {
            TopicDetailsBinder topicDetailsBinder = this.topicDetailsBinder;
            ZPlatformOnUIHandler uiHandler = topicDetailsBinder.getUiHandler();
            if (uiHandler != null) {
                uiHandler.showToast(errorMessage);
            }
        }
        return Unit.INSTANCE;
    }
}
