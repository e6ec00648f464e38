/*
 * Drives the community dashboard. The header request reads the community preferences and hands the
 * result to UpdatePagerTitleAction, built with this binder and the header callback; a failure goes
 * through the base invokeOnFail. changeTabBarVisibility shows or hides the tab bar from
 * canShowPagerTitle, so that flag must be set before it is called. doPerform maps each tab action
 * to a screen key and opens it. The popular and discussed tabs also pass a widgetType, which
 * MostPopDisTopicsListBinder reads.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The community's dashboard: its pages (the categories, the most popular and most discussed
 * topics, the user's drafts) as tabs, shown unless the community opens on all its categories.
 */
public class CommunityDashboardBinder extends ZDPortalDetailsBinder {

    public final CommunityAPIRepo communityRepository;
    /**
     * Read by changeTabBarVisibility; false, the default, hides the tab bar.
     */
    public boolean canShowPagerTitle;

    public CommunityDashboardBinder(Context context) {
        super(context, ZDPCommonConstants.Companion.getCOMMUNITY_ID());
        this.communityRepository = CommunityAPIRepo.Companion.getInstance(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnDetailUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        // Success is reported at once; the screen's data comes later through
        // getZPlatformHeaderData.
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformHeaderData(Function1 onHeaderSuccess, Function1 onFail) {
        communityRepository.getCommunityPreferences(new UpdatePagerTitleAction(this, onHeaderSuccess::invoke), new DashboardLoadFailHandler(this, error -> {
            invokeOnFail(onFail, error);
            // The lambda returns Unit, as Kotlin's Function1 requires.
            return kotlin.Unit.INSTANCE;
        }));
    }

    /** Shows the tabs when the pager title may show. */
    public void changeTabBarVisibility() {
        ZPlatformOnDetailUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            // Only the "zpTabBar" item of the container segment changes; setHide takes the negated
            // flag, so true shows the tabs.
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, new ZPlatformViewData("zpTabBar").setHide(!canShowPagerTitle));
        }
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        String screen = null;
        Bundle bundle = new Bundle();
        if (action.equals("zpCategoriesTab")) {
            screen = "communitySubCategoryCollapseListScreen";
        } else if (action.equals("zpPopularTab") || action.equals("zpDiscussedTab")) {
            screen = "communityMostPopDisTopicsScreen";
            // MostPopDisTopicsListBinder checks only for "POPULAR_TOPICS"; any other value, this
            // "MOST_DISCUSSED_TOPICS" included, gives the most discussed list.
            bundle.putString("widgetType", action.equals("zpPopularTab") ? "POPULAR_TOPICS" : "MOST_DISCUSSED_TOPICS");
        } else if (action.equals("zpDraftsTab")) {
            screen = "communityDraftsScreen";
        }
        // An unknown action leaves screen null, so nothing opens. The categories and drafts tabs
        // pass an empty bundle.
        if (screen != null && getNavHandler() != null) {
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().add().setNavigationKey(screen).passData(bundle).build());
        }
    }
}
