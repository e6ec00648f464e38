/*
 * Shows the topic types from the community repository as a list and marks the row whose unique id
 * equals the filter passed in. A tap hands that row's id back to the previous screen under the
 * "topicFilter" result key and closes this screen. initialize must run before rows are bound so
 * that selectedFilter is set. Rows reach the list through TopicsFilterLambda, which receives this
 * binder and a callback that forwards rows unchanged.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The topic filter: all topics, the topics of one type, or (where allowed) those without replies.
 * The filter picked goes back to the topics list.
 */
public class TopicsFilterBinder extends ZDPortalListBinder {

    public final CommunityAPIRepo communityRepository;
    public boolean isStatusAllowed = true;
    /**
     * Defaults to true, and initialize replaces it from the bundle's "isUnrepliedStatusAllowed"
     * when a bundle is given.
     */
    public boolean isUnrepliedStatusAllowed = true;
    /**
     * Unique id of the filter in force; it stays null without a bundle, and then no row shows its
     * marker.
     */
    private String selectedFilter;

    public TopicsFilterBinder(Context context) {
        super(context, ZDPCommonConstants.Companion.getCOMMUNITY_ID());
        this.communityRepository = CommunityAPIRepo.Companion.getInstance(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            // Defaults to "ALLTOPICS" when the caller passes no filter.
            selectedFilter = bundle.getString("filterType", "ALLTOPICS");
            isUnrepliedStatusAllowed = bundle.getBoolean("isUnrepliedStatusAllowed", isUnrepliedStatusAllowed);
        }
        // Success is reported at once, because nothing is read before the list is asked for.
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        // Search text and load-more are ignored, so each call reads the full list of types again;
        // failures go straight to onFail.
        communityRepository.getTopicTypes(new TopicsFilterLambda(this, rows -> onListSuccess.invoke(rows)), onFail);
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpListItemTitle")) {
                // String.valueOf renders a row without data as the text "null".
                item.setData(String.valueOf(data.getData()), null);
            } else if (item.getKey().equals("zpListItemDescription")) {
                // The description has no text and serves only as a marker. For example, with
                // selectedFilter "ALLTOPICS" only the row whose id is "ALLTOPICS" shows it.
                item.setData(null, null).setHide(!data.getUniqueId().equals(selectedFilter));
            }
        }
        return items;
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        // The base class handles the action first, and then the tap is handled here.
        super.doPerform(action, data);
        if (action.equals("onListItemClick") && data != null && getNavHandler() != null) {
            Bundle result = new Bundle();
            result.putString("filterType", data.getUniqueId());
            // The result is set before going back so the previous screen receives it;
            // TopicsListBinder.onResultData reads this key.
            getNavHandler().setResult("topicFilter", result);
            getNavHandler().onBackPressed();
        }
    }
}
