/*
 * Abstract base for community screens that list users, built on the portal list binder. Subclasses
 * supply triggerDataFetch. getZPlatformListData either replays the list already held or wraps
 * onResult and onFailure in handler objects and calls that fetch. Items are bound as participants.
 * A click on an item or on its info button navigates with the user serialized to JSON under the
 * "userData" bundle key. The repository comes from CommunityAPIRepo at construction, and the users
 * list starts empty.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.response.ASAPUser;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import unnamed.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.PlatformUtils;

public abstract class CommunityUsersListBinder extends ZDPortalListBinder {
    /**
     * Shared API repository instance; it can be replaced through setCommunityRepository, which
     * rejects null.
     */
    private CommunityAPIRepo communityRepository;
    /**
     * Starts as an empty list, so getUsersList does not return null before a fetch sets it.
     */
    private List<? extends ASAPUser> usersList;

    public CommunityUsersListBinder(Context context, String screenName) {
        super(context, screenName);
        CommunityAPIRepo.Companion companion=CommunityAPIRepo.Companion;
        screenName.getClass();
        communityRepository = companion.getInstance(context);
        usersList = EmptyList.INSTANCE;
    }

    /**
     * Subclasses run the actual request, calling fetch on success and onError on failure.
     */
    public abstract void triggerDataFetch(Function2 fetch, Function1 onError);

    @Override
    public int getLoadMoreOffset() {
        // Load-more offset handed to the list framework.
        return 25;
    }

    @Override
    public void initialize(Bundle bundle, Function0 onInitialLoad, Function1 onItemAction,
            ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        // Rejects null callbacks and handlers before the base class stores them.
        PlatformUtils.requireNonNulls(onInitialLoad, onItemAction, uiHandler, navigationHandler);
        super.initialize(bundle, onInitialLoad, onItemAction, uiHandler, navigationHandler);

        // Search is turned off, empty-state images are set for the light and dark themes, and the
        // description is left empty.
        setSearchAvailale(false);
        setNoDataErrorImg(R.drawable.zdp_ic_no_users_error);
        setNoDataErrorImgDark(R.drawable.zdp_ic_no_users_error_night);
        setNoDataErrorDescRes("");

        // Asks the UI handler to render the top bar, then the list items, then the bottom bar;
        // each call is skipped when no handler is attached.
        ZPlatformOnUIHandler topBarHandler = getUiHandler();
        if (topBarHandler != null) {
            topBarHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
        }
        ZPlatformOnUIHandler listHandler = getUiHandler();
        if (listHandler != null) {
            listHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem);
        }
        ZPlatformOnUIHandler bottomBarHandler = getUiHandler();
        if (bottomBarHandler != null) {
            bottomBarHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar);
        }
    }

    @Override
    public void getZPlatformListData(Function1 onResult, Function1 onFailure, String searchQuery, boolean forceRefresh) {
        onResult.getClass();
        onFailure.getClass();
        // Without a forced refresh and with data already held, the held list is returned without a
        // request and load-more is disabled; an empty list or forceRefresh=true always goes to the
        // fetch.
        if (!forceRefresh && !getCurrentListData().isEmpty()) {
            onListLoaded();
            onResult.invoke(getCurrentListData());
            ZPlatformOnListUIHandler uiHandler = getUiHandler();
            if (uiHandler != null) {
                uiHandler.enableLoadMore(false);
            }
            return;
        }

        // The success handler receives onResult as a method reference and the failure handler
        // wraps onFailure; both are bound to this binder.
        Function2 LoadUsersListAction2 = new LoadUsersListAction(this, onResult::invoke);
        UsersListFailureHandler onFailureHandler = new UsersListFailureHandler(this, onFailure);
        triggerDataFetch(LoadUsersListAction2, onFailureHandler);
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData patternData, ArrayList<ZPlatformViewData> viewDataList) {
        // Pattern data that does not hold an ASAPUser is bound as a null user.
        Object result=PlatformUtils.getPatternData(patternData, viewDataList);
        ASAPUser user;
        if(result instanceof ASAPUser){
            user=(ASAPUser)result;
        }else{
            user=null;
        }
        getZdpCommonUtil().bindParticipantsListItem(user, viewDataList);
        return viewDataList;
    }

    @Override
    public void doPerform(String actionId, ZPlatformPatternData patternData) {
        actionId.getClass();
        // The base class handles the action first; the two click actions then add navigation on
        // top.
        super.doPerform(actionId, patternData);
        if(actionId.equals("onInfoClick") || actionId.equals("onItemClick")){
            patternData.getClass();
            Object contentData=((ZPlatformContentPatternData)patternData).getData();
            ASAPUser user;
            if(contentData instanceof ASAPUser){
                user=(ASAPUser)contentData;
            }else{
                user=null;
            }
            ZPlatformOnNavigationHandler navigationHandler=getNavHandler();
            if(navigationHandler==null) {
                return;
            }
            ZPlatformNavigationData.Builder builder = ZPlatformNavigationData.Companion.invoke().add();
            Bundle bundle = new Bundle();
            // A payload that is not a user is serialized as null here.
            bundle.putString("userData",getGson().toJson(user));
            ZPlatformNavigationData navigationData = builder.passData(bundle).build();
            navigationHandler.startNavigation(navigationData);
        }

    }
    /**
     * Hook called just before a held list is delivered; it does nothing unless a subclass
     * overrides it.
     */
    public void onListLoaded() {

    }

    @Override
    public void retryAction() {
        // Retry asks the list UI to refresh and does nothing when no UI handler is attached.
        ZPlatformOnListUIHandler uiHandler=getUiHandler();
        if(uiHandler!=null){
            uiHandler.refresh();
        }
    }

    public final CommunityAPIRepo getCommunityRepository() {
        return communityRepository;
    }

    public final void setCommunityRepository(CommunityAPIRepo repo) {
        repo.getClass();
        communityRepository=repo;
    }

    public final List<ASAPUser> getUsersList() {
        return (List<ASAPUser>) usersList;
    }

    public final void setUsersList(List<? extends ASAPUser> list) {
        list.getClass();
        usersList=list;
    }

}
