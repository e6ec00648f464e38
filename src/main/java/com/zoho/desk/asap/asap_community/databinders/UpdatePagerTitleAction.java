/*
 * Ignores its argument and recomputes whether the dashboard may show the pager title. It then
 * emits a placeholder content item with an empty key and data to the callback, and finally
 * refreshes tab bar visibility.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class UpdatePagerTitleAction extends Lambda implements Function1 {
    public final CommunityDashboardBinder communityDashboardBinder;
    public final Function1 callback;

    public UpdatePagerTitleAction(CommunityDashboardBinder binder, Function1 callback) {
        super(1);
        this.communityDashboardBinder = binder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        CommunityDashboardBinder communityDashboardBinder = this.communityDashboardBinder;
        // The title is allowed for every landing page preference except exactly "ALLCATEGORY". A
        // null preference also allows it, since areEqual(null, "ALLCATEGORY") is false.
        communityDashboardBinder.canShowPagerTitle = !Intrinsics.areEqual(communityDashboardBinder.communityRepository.getLandingPagePreference(), "ALLCATEGORY");
        this.callback.invoke(new ZPlatformContentPatternData("", "", null, null, 12, null));
        // Runs last, after canShowPagerTitle is set and the callback has been called.
        this.communityDashboardBinder.changeTabBarVisibility();
        return Unit.INSTANCE;
    }
}
