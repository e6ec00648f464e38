/*
 * Handles a failed follow request. It calls updateFollow with the negation of the captured
 * entity's following flag. It then shows, as a toast, the text from checkAndGetErrorMsg, which
 * uses the binder's server-error header resource as its fallback.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class FollowErrorAction extends Lambda implements Function1 {
    public final TopicDetailsBinder topicDetailsBinder;
    public final TopicEntity topicEntity;

    public FollowErrorAction(TopicDetailsBinder binder, TopicEntity entity) {
        super(1);
        this.topicDetailsBinder = binder;
        this.topicEntity = entity;
    }

    @Override
    public final Object invoke(Object p1) {
        ZDPortalException exception = (ZDPortalException) p1;
        // The follow state is updated before the message is looked up, so it changes even when no
        // toast appears.
        this.topicDetailsBinder.updateFollow(!this.topicEntity.isFollowing());
        String errorMessage = this.topicDetailsBinder.getZdpCommonUtil().checkAndGetErrorMsg(exception, this.topicDetailsBinder.getServerErrorHeaderRes());
        // No toast is shown when the message is null or the UI handler is missing.
        if (errorMessage != null) {
            ZPlatformOnUIHandler uiHandler = this.topicDetailsBinder.getUiHandler();
            if (uiHandler != null) {
                uiHandler.showToast(errorMessage);
            }
        }
        return Unit.INSTANCE;
    }
}
