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
public class TopicsListBinder extends ZDPortalListBinder {

    public final CommunityAPIRepo communityRepository;
    private String categoryId;
    private String widgetType;
    public TopicEntity selectedTopic;

    public TopicsListBinder(Context context) {
        super(context, ZDPCommonConstants.Companion.getCOMMUNITY_ID());
        this.communityRepository = CommunityAPIRepo.Companion.getInstance(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            categoryId = bundle.getString("categoryId", categoryId);
            widgetType = bundle.getString("widgetType", widgetType);
        }
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        if (!isLoadMore) {
            setFromIdx(1);
        }
        showHideToolbarProgress(true);
        setSearchString(searchString != null && !searchString.trim().isEmpty() ? searchString.trim() : null);
        FailureHandler onFailure = new FailureHandler(this, onListSuccess, onFail);
        if (getSearchString() != null) {
            communityRepository.searchTopics(getSearchString(), getFromIdx(), new SearchResultsHandler(this, onListSuccess), onFailure);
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
        if (getFromIdx() == 1) {
            getOldListData().clear();
            getOldListData().addAll(getCurrentListData());
            getCurrentListData().clear();
        }
        List<ZPlatformContentPatternData> page = new ArrayList<>();
        for (Object topic : topics) {
            TopicEntity entity = (TopicEntity) topic;
            page.add(new ZPlatformContentPatternData(entity.getId(), entity, null, null));
        }
        getCurrentListData().addAll(page);
        setListHasData(!getCurrentListData().isEmpty());
        setFromIdx(getFromIdx() + page.size());
        isLoadMoreAvailable = hasMore;
        if (getUiHandler() != null) {
            getUiHandler().enableLoadMore(hasMore);
        }
        onListSuccess.invoke(page);
    }

    /**
     * No more topics after a page already shown only ends the paging; any other failure goes
     * to the list's error handling.
     */
    public void handleOnFailure(ZDPortalException exception, Function1 onListSuccess, Function1 onFail) {
        showHideToolbarProgress(false);
        if (exception.getErrorCode() == 104 && getListHasData() && getFromIdx() > 1) {
            isLoadMoreAvailable = false;
            if (getUiHandler() != null) {
                getUiHandler().enableLoadMore(false);
            }
            onListSuccess.invoke(new ArrayList<ZPlatformContentPatternData>());
        } else {
            handleListError(onFail, exception);
        }
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        Object value = data.getData();
        if (!(value instanceof TopicEntity)) {
            return items;
        }
        TopicEntity topic = (TopicEntity) value;
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpListItemTitle")) {
                item.setData(topic.getSubject(), null);
            } else if (item.getKey().equals("zpListItemDescription")) {
                item.setData(getContext().getString(com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_replies_count,
                        topic.getCommentCount() != null ? topic.getCommentCount() : "0"), null);
            }
        }
        return items;
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        if (action.equals("onListItemClick") && navHandler != null && data != null && data.getData() instanceof TopicEntity) {
            selectedTopic = (TopicEntity) data.getData();
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke()
                    .setNavigationKey("communityTopicDetailViewScreen").passData(getBundle(action)).build());
        }
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        if (selectedTopic != null) {
            bundle.putString("topicId", selectedTopic.getId());
            bundle.putString("screenTitle", selectedTopic.getSubject());
        }
        return bundle;
    }
}
