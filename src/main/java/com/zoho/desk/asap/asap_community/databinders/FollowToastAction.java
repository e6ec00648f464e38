/*
 * Runs when a user follow or unfollow call completes: it clears the binder's isFollowApiTriggered
 * flag, then picks the toast text from the binder's isFollowing field, so the message reflects
 * whatever isFollowing holds at invocation time.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Clears the follow-in-progress flag and shows the follow / unfollow toast.
 */
public final class FollowToastAction extends Lambda implements Function0 {
    public final UserDashboardParentBinder binder;

    public FollowToastAction(UserDashboardParentBinder binder) {
        super(0);
        this.binder = binder;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        // Cleared before the handler check, so the flag is reset even when no UI handler is
        // attached; in that case invoke returns null instead of Unit.
        this.binder.isFollowApiTriggered = false;
        ZPlatformOnUIHandler uiHandler = this.binder.getUiHandler();
        if (uiHandler != null) {
            uiHandler.showToast(this.binder.getDeskCommonUtil().getString(this.binder.getContext(), this.binder.isFollowing ? R.string.DeskPortal_Toastmsg_user_follow : R.string.DeskPortal_Toastmsg_user_unfollow));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
