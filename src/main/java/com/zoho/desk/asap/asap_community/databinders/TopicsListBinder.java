/*
 * Runs a paged list of topics. initialize takes the category and widget from the bundle, and
 * getZPlatformListData picks one of four repository queries. The result handlers call back into
 * convertDataAndRenderList or handleOnFailure, which keep the 1-based start index fromIdx in step
 * with the rows shown. Results from child screens arrive in onResultData: a new filter restarts
 * the list, and any other result quietly re-reads the category's first page. getBundle passes the
 * category, the filter and any tapped topic to the next screen.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A category's topics, the topics of a home widget (recent, popular, most discussed, sticky posts,
 * announcements) or the topics found by a search, a page at a time; a topic opens its details.
 */
public class TopicsListBinder extends CommunityFollowBinder {

    /**
     * Null when the list is not a category's, for example a widget list; then the follow category
     * is not looked up, and adding and drafts are hidden.
     */
    private String categoryId;
    /**
     * Used only when categoryId is null and neither a search nor a type filter applies.
     */
    private String widgetType;
    /**
     * Set only from the filter screen's result; null or "ALLTOPICS" means no type filter.
     */
    private String filterType;
    /**
     * The topic last tapped; getBundle adds its id and subject while it is set.
     */
    public TopicEntity selectedTopic;

    public TopicsListBinder(Context context) {
        super(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            // When a key is missing, the current value is kept.
            categoryId = bundle.getString("categoryId", categoryId);
            widgetType = bundle.getString("widgetType", widgetType);
        }
        if (categoryId != null) {
            // Read from the local community database, so the follow button inherited from
            // CommunityFollowBinder has a category to work on.
            followedCategory = communityRepository.getCommunityDatabase().deskCommunityCategoryDAO().findById(categoryId);
        }
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        if (!isLoadMore) {
            // A fresh load starts at index 1, which convertDataAndRenderList takes to mean
            // "replace the list".
            setFromIdx(1);
        }
        showHideToolbarProgress(true);
        // Blank text counts as no search, and other text is trimmed; for example, "  java "
        // searches for "java".
        setSearchString(searchString != null && !searchString.trim().isEmpty() ? searchString.trim() : null);
        // One failure handler serves all four queries.
        FailureHandler onFailure = new FailureHandler(this, onListSuccess, onFail);
        // Precedence runs search, then type filter, then widget, then category. For example,
        // filter "X" on a widget list with no category calls getTopics(null, "X", ...).
        if (getSearchString() != null) {
            communityRepository.searchTopics(getSearchString(), getFromIdx(), new SearchResultsHandler(this, onListSuccess), onFailure);
        } else if (filterType != null && !filterType.equals("ALLTOPICS")) {
            communityRepository.getTopics(categoryId, filterType, getFromIdx(), new TopicsListResultLambda(this, onListSuccess), onFailure);
        } else if (categoryId == null && widgetType != null) {
            communityRepository.getTopicsOfType(widgetType, getFromIdx(), new TopicsListResultLambda(this, onListSuccess), onFailure);
        } else {
            communityRepository.getTopics(categoryId, getFromIdx(), new TopicsListResultLambda(this, onListSuccess), onFailure);
        }
    }

    /**
     * Turns a page of topics (or of search results) into rows: the first page replaces the list,
     * a later one adds to it. The next page starts after the rows shown.
     */
    public void convertDataAndRenderList(List topics, Function1 onListSuccess, boolean hasMore, boolean isSearch) {
        // On the first page the shown rows are copied to the old list and then cleared, so the
        // page replaces them.
        if (getFromIdx() == 1) {
            getOldListData().clear();
            getOldListData().addAll(getCurrentListData());
            getCurrentListData().clear();
        }
        List<ZPlatformContentPatternData> page = new ArrayList<>();
        for (Object topic : topics) {
            TopicEntity entity = (TopicEntity) topic;
            // Each row's unique id is the topic id, and its data is the TopicEntity that
            // bindListItem reads. A list element of another type throws on the cast.
            page.add(new ZPlatformContentPatternData(entity.getId(), entity, null, null));
        }
        getCurrentListData().addAll(page);
        setListHasData(!getCurrentListData().isEmpty());
        // For example, fromIdx 1 with a page of 20 topics makes the next request start at 21; an
        // empty page leaves the index as it is.
        setFromIdx(getFromIdx() + page.size());
        isLoadMoreAvailable = hasMore;
        if (getUiHandler() != null) {
            getUiHandler().enableLoadMore(hasMore);
        }
        // Only the new page is passed on, not the whole list.
        onListSuccess.invoke(page);
    }

    /**
     * No more topics after a page already shown only ends the paging; any other failure goes
     * to the list's error handling.
     */
    public void handleOnFailure(ZDPortalException exception, Function1 onListSuccess, Function1 onFail) {
        // The toolbar progress is turned off for both branches.
        showHideToolbarProgress(false);
        // Error code 104 ends paging only when rows are shown and the request was not for the
        // first page, for example one starting at 21. The same code on the first page goes to
        // handleListError.
        if (exception.getErrorCode() == 104 && getListHasData() && getFromIdx() > 1) {
            isLoadMoreAvailable = false;
            if (getUiHandler() != null) {
                getUiHandler().enableLoadMore(false);
            }
            // An empty page is reported as success, so the list settles without an error state.
            onListSuccess.invoke(new ArrayList<ZPlatformContentPatternData>());
        } else {
            handleListError(onFail, exception);
        }
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        Object value = data.getData();
        // Rows that hold no topic are returned unbound.
        if (!(value instanceof TopicEntity)) {
            return items;
        }
        TopicEntity topic = (TopicEntity) value;
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpListItemTitle")) {
                item.setData(topic.getSubject(), null);
            } else if (item.getKey().equals("zpListItemDescription")) {
                // A missing reply count is shown as "0".
                item.setData(getContext().getString(com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_replies_count,
                        topic.getCommentCount() != null ? topic.getCommentCount() : "0"), null);
            }
        }
        return items;
    }

    @Override
    public ArrayList<ZPlatformViewData> bindTopNavigation(ArrayList<ZPlatformViewData> items) {
        // The parent binds first, so the settings below take precedence for these keys.
        super.bindTopNavigation(items);
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpFollowCategory")) {
                // The follow item copies its text and visibility from the followView() computed by
                // the parent.
                ZPlatformViewData follow = followView();
                item.setData(follow.getData(), null).setHide(follow.isHide());
            } else if (item.getKey().equals("zpAddTopic") || item.getKey().equals("zpDrafts")) {
                // Adding a topic and drafts are shown only on a category list, and only to a
                // signed-in user.
                item.setHide(categoryId == null || !getPrefUtil().isUserSignedIn());
            }
        }
        return items;
    }

    /** The topics read again after a topic was added or changed, while the list stays as shown. */
    public void handleSilentRefresh() {
        if (getUiHandler() != null) {
            // Nothing happens without a UI handler.
            getUiHandler().refresh();
        }
    }

    @Override
    public void onResultData(String requestKey, Bundle data) {
        // A filter result without "filterType" sets the filter to null, which lists all topics
        // again.
        if (requestKey.equals("topicFilter") && data != null) {
            filterType = data.getString("filterType");
            // The index is reset so the reload replaces the list rather than adding to it.
            setFromIdx(1);
            handleSilentRefresh();
        } else if (categoryId != null) {
            // Any other result re-reads page 1 of the category through the silent-refresh actions;
            // lists without a category are not re-read.
            communityRepository.getTopics(categoryId, 1, new SilentRefreshListAction(this), new SilentRefreshOnErrorAction(this));
        }
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        // Only these three actions open a screen, and any other action gets null here.
        String screen = action.equals("zpAddTopic") ? "communityTopicEditorScreen" : action.equals("zpDrafts") ? "communityDraftsScreen"
                : action.equals("zpFilter") ? "communityTopicFilterScreen" : null;
        if (screen != null && navHandler != null) {
            // The tapped topic is cleared so that getBundle adds no topic id to these screens.
            selectedTopic = null;
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().add().setNavigationKey(screen).passData(getBundle(action)).build());
            // Returning here skips the follow and row-tap handling below.
            return;
        }
        if (action.equals("zpFollowCategory")) {
            toggleFollow();
            return;
        }
        // A row opens the details only when the UI has a navigation handler and the row holds a
        // TopicEntity.
        if (action.equals("onListItemClick") && navHandler != null && data != null && data.getData() instanceof TopicEntity) {
            selectedTopic = (TopicEntity) data.getData();
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke()
                    .setNavigationKey("communityTopicDetailViewScreen").passData(getBundle(action)).build());
        }
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        // A null category or filter is stored as null.
        bundle.putString("categoryId", categoryId);
        bundle.putString("filterType", filterType);
        // The topic id and the title are added only after a row tap.
        if (selectedTopic != null) {
            bundle.putString("topicId", selectedTopic.getId());
            bundle.putString("screenTitle", selectedTopic.getSubject());
        }
        return bundle;
    }
}
