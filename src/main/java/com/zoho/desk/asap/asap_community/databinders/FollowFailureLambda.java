/*
 * Handles a failed follow request on the user dashboard. It clears isFollowApiTriggered, inverts
 * isFollowing and calls updateFollow. It then shows a toast with the derived error message when
 * there is one and a UI handler exists.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowFailureLambda extends Lambda implements Function1 {
    public final UserDashboardParentBinder binder;

    public FollowFailureLambda(UserDashboardParentBinder userDashboardParentBinder) {
        super(1);
        this.binder = userDashboardParentBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        // The flag is reset before anything else, so it ends false even when no toast is shown.
        this.binder.isFollowApiTriggered = false;
        UserDashboardParentBinder userDashboardParentBinder = this.binder;
        userDashboardParentBinder.isFollowing = !userDashboardParentBinder.isFollowing;
        userDashboardParentBinder.updateFollow();
        // The message is built from the exception and the binder's server error header resource; a
        // null result means no toast.
        String checkAndGetErrorMsg = this.binder.getZdpCommonUtil().checkAndGetErrorMsg(zDPortalException, this.binder.getServerErrorHeaderRes());
        // Returns Unit.a only when a toast was shown. It returns null when there is no message or
        // no UI handler.
        if (checkAndGetErrorMsg != null) {
            ZPlatformOnUIHandler uiHandler = this.binder.getUiHandler();
            if (uiHandler != null) {
                uiHandler.showToast(checkAndGetErrorMsg);
                return Unit.a;
            }
            return null;
        }
        return null;
    }
}
