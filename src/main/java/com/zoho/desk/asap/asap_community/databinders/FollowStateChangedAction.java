/*
 * Syncs the dashboard binder's isFollowing flag with a reported boolean and calls updateFollow
 * only when the value changed.
 */
package com.zoho.desk.asap.asap_community.databinders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class FollowStateChangedAction extends Lambda implements Function1 {
    public final UserDashboardParentBinder userDashboardParentBinder;

    public FollowStateChangedAction(UserDashboardParentBinder binder) {
        super(1);
        this.userDashboardParentBinder = binder;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean following = ((Boolean) p1).booleanValue();
        // Because of this check, reporting true while isFollowing is already true triggers no
        // extra updateFollow call.
        if (following != this.userDashboardParentBinder.isFollowing) {
            this.userDashboardParentBinder.isFollowing = following;
            this.userDashboardParentBinder.updateFollow();
        }
        return Unit.INSTANCE;
    }
}
