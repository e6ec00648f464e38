/*
 * Handles a failed category follow or unfollow request. It sets the follow state to the opposite
 * of the category's current isFollowing value. It then asks the common utility for a displayable
 * message built from the exception and the server error header resource. That message is shown as
 * a toast only when both a message and a UI handler exist.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

/**
 * Handles a category follow / unfollow failure: resets the follow state and
 * shows the error message, if any, as a toast.
 */
public final class FollowErrorHandler extends Lambda implements Function1 {
    public final CommunityFollowBinder binder;
    public final CommunityCategoryEntity category;

    public FollowErrorHandler(CommunityFollowBinder binder, CommunityCategoryEntity category) {
        super(1);
        this.binder = binder;
        this.category = category;
    }

    @Override
    public final Object invoke(Object obj) {
        ZDPortalException exception = (ZDPortalException) obj;
        exception.getClass();
        // Passes the negation of the entity's flag; for example, isFollowing true gives
        // updateFollowState(false).
        this.binder.updateFollowState(!this.category.isFollowing());
        String checkAndGetErrorMsg = this.binder.getZdpCommonUtil().checkAndGetErrorMsg(exception, this.binder.getServerErrorHeaderRes());
        if (checkAndGetErrorMsg != null) {
            ZPlatformOnUIHandler uiHandler = this.binder.getUiHandler();
            if (uiHandler != null) {
                uiHandler.showToast(checkAndGetErrorMsg);
            }
        }
        return Unit.INSTANCE;
    }
}
