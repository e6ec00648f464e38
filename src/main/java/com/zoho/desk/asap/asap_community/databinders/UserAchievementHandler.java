/*
 * Stores a loaded game achievement on the user dashboard binder, then reports one placeholder row
 * that has an empty id and no data. The achievement itself is held only in the binder's
 * userAchievement field, and a null achievement is stored as it is.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.response.ASAPGameAchievement;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class UserAchievementHandler extends Lambda implements Function1 {
    public final Function1 onResult;
    public final UserDashboardBinder binder;

    public UserAchievementHandler(UserDashboardBinder binder, Function1 function1) {
        super(1);
        this.binder = binder;
        this.onResult = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        ASAPGameAchievement aSAPGameAchievement = (ASAPGameAchievement) obj;
        this.binder.userAchievement = aSAPGameAchievement;
        this.onResult.invoke(new ZPlatformContentPatternData("",null, null, null, 14, null));
        return Unit.INSTANCE;
    }
}
