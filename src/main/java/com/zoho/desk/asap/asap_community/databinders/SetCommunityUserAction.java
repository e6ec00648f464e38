/*
 * Stores a loaded community user on the dashboard binder, then signals onLoaded with a placeholder
 * content item that has an empty key and no data.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.response.ASAPCommunityUser;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class SetCommunityUserAction extends Lambda implements Function1 {
    public final UserDashboardParentBinder userDashboardParentBinder;
    public final Function1 onLoaded;

    public SetCommunityUserAction(UserDashboardParentBinder binder, Function1 onLoaded) {
        super(1);
        this.userDashboardParentBinder = binder;
        this.onLoaded = onLoaded;
    }

    @Override
    public final Object invoke(Object p1) {
        ASAPCommunityUser user = (ASAPCommunityUser) p1;
        // The user is stored before onLoaded fires, so anything the callback triggers can already
        // read communityUser.
        this.userDashboardParentBinder.communityUser = user;
        this.onLoaded.invoke(new ZPlatformContentPatternData("", null, null, null, 14, null));
        return Unit.INSTANCE;
    }
}
