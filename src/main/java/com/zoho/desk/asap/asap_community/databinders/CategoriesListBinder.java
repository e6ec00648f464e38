/*
 * Builds the community category list. With no categoryId in the bundle it shows the root
 * categories and, below them, four sub-lists: sticky posts, announcements, most discussed topics
 * and top contributors. With a categoryId it shows that category's sub-categories.
 * getZPlatformListData asks the repository for categories with handlers built on this binder.
 * checkAndFetchSubList starts the four sub-list reads under one dispatcher group and inserts their
 * rows from notify. The sub-list rows stay in four fields so they can be appended again. doPerform
 * records the tapped item in selectedUser, selectedCategory or selectedTopic, and getBundle reads
 * those fields, so the field must be set before getBundle is called.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUser;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.asap.kb.databinders.GroupLeaveOnFailure;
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
 * The community's categories: the root categories (with the most discussed topics under them), or
 * the sub-categories of one category. A category opens its sub-categories when it has any, else
 * its topics.
 */
public class CategoriesListBinder extends ZDPortalListBinder {

    /**
     * Prefix of the unique id of every topic row that getAsDataList builds, whatever its sub-list;
     * e.g. topic id 42 gives "MOST_DISCUSSED_TOPICS_42".
     */
    public final String MOST_DIS_TOPICS = "MOST_DISCUSSED_TOPICS";
    public final String ANNOUNCEMENTS = "ANNOUNCEMENTS";
    public final String STICKY_POSTS = "STICKY_POSTS";
    public final String TOP_CONTRIB = "TOP_CONTRIB";
    /**
     * Rows per sub-list. Sticky posts are requested with a limit of ITEM_COUNT_TO_SHOW + 1 (4),
     * announcements with 5, and most discussed topics and top contributors with 3.
     */
    private static final int ITEM_COUNT_TO_SHOW = 3;

    public final CommunityAPIRepo communityRepository;
    /**
     * Null for the root list. checkAndFetchSubList depends on this to fetch sub-lists only at the
     * root, and getBundle passes the value on as parentCategoryId.
     */
    private String categoryId;
    public boolean passedOnToNext;
    public CommunityCategoryEntity selectedCategory;
    public TopicEntity selectedTopic;
    public final ArrayList<ZPlatformContentPatternData> mostDiscussedTopics = new ArrayList<>();
    public final ArrayList<ZPlatformContentPatternData> announcements = new ArrayList<>();
    public final ArrayList<ZPlatformContentPatternData> stickyPosts = new ArrayList<>();
    public final ArrayList<ZPlatformContentPatternData> topContributor = new ArrayList<>();
    public ASAPUser selectedUser;
    private String showMoreType;
    /**
     * Set once the sub-list reads start. A fresh request resets it, so a refresh fetches the
     * sub-lists again, while a load-more keeps it and only re-inserts the rows already held.
     */
    private boolean subListFetched;

    public String serverErrorDescRes;

    public CategoriesListBinder(Context context) {
        super(context, ZDPCommonConstants.Companion.getCOMMUNITY_ID());
        this.communityRepository = CommunityAPIRepo.Companion.getInstance(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            // The current value is the default, so a bundle without the key keeps the earlier
            // categoryId.
            categoryId = bundle.getString("categoryId", categoryId);
        }
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        if (!isLoadMore) {
            // Only a fresh load lets the sub-lists be read again; a load-more keeps the flag set.
            subListFetched = false;
        }
        showHideToolbarProgress(true);
        communityRepository.getCategories(categoryId, new CategoriesResultHandler(this, onListSuccess), new CategoriesLoadFailHandler(this, onFail));
    }

    public final String getCategoryId() {
        return categoryId;
    }

    public final int getITEM_COUNT_TO_SHOW() {
        return ITEM_COUNT_TO_SHOW;
    }

    /**
     * With the list shown, a failure is only told in a toast (the screen's error header);
     * otherwise the screen fails.
     */
    public void invokeOnFail(Function1 onFail, ZDPortalException exception, boolean listShown) {
        // listShown false means nothing is on screen yet, so the two-argument base invokeOnFail
        // reports the failure on the screen.
        if (!listShown) {
            invokeOnFail(onFail, exception);
        } else if (getUiHandler() != null && getServerErrorHeaderRes() != 0) {
            getUiHandler().showToast(getDeskCommonUtil().getString(getContext(), getServerErrorHeaderRes()));
        }
    }

    /**
     * Under the root categories, the sticky posts, announcements, most discussed topics and top
     * contributors are read once the categories show.
     */
    public void checkAndFetchSubList() {
        // A sub-category list (categoryId set) never gets the sub-lists.
        if (categoryId != null) {
            return;
        }
        if (subListFetched) {
            // The categories were rebuilt after the sub list came: it goes in again below them.
            checkAndInsertSubList();
            return;
        }
        // The flag is set before the reads start, so a call made while they run takes the reinsert
        // branch instead of fetching again.
        subListFetched = true;
        // The group is entered once before each of the four requests, and InsertSubListAction is
        // handed to notify to run after them.
        ASAPDispatcherGroup group = new ASAPDispatcherGroup();
        group.enter();
        // Page 1 with a limit of ITEM_COUNT_TO_SHOW + 1 (4).
        communityRepository.getTopicsOfType("STICKY_POSTS", 1, ITEM_COUNT_TO_SHOW + 1, new StickyPostsLoadedAction(this, group), new LeaveOnErrorLambda(group));
        group.enter();
        // Announcements use a fixed limit of 5 instead of ITEM_COUNT_TO_SHOW.
        communityRepository.getTopicsOfType("COMMUNITY_ANNOUNCEMENTS", 1, 5, new AnnouncementsLoadedAction(this, group), new CategoryErrorLeaveLambda(group));
        group.enter();
        // false asks for the most discussed topics; MostPopDisTopicsListBinder passes true only
        // for POPULAR_TOPICS.
        communityRepository.getMostPopDisTopics(false, 1, ITEM_COUNT_TO_SHOW, new MostDiscussedTopicsUpdater(this, group), new GroupLeaveOnFailure(group));
        group.enter();
        communityRepository.getTopContributors(ITEM_COUNT_TO_SHOW, new TopContributorsUpdater(this, group), new LeaveOnErrorLambda(group));
        group.notify(new InsertSubListAction(this));
    }

    public void checkAndInsertSubList() {
        ZPlatformOnListUIHandler uiHandler = getUiHandler();
        // Sections go on screen in this order: sticky posts, announcements, most discussed topics,
        // top contributors, all after the rows already listed.
        ArrayList<ZPlatformContentPatternData> sections = new ArrayList<>(stickyPosts);
        sections.addAll(announcements);
        sections.addAll(mostDiscussedTopics);
        sections.addAll(topContributor);
        for (ZPlatformContentPatternData row : sections) {
            // The row is added to the list data before insertData, so size minus one is its real
            // index; e.g. with 6 categories, two sticky rows land at indexes 6 and 7.
            getCurrentListData().add(row);
            if (uiHandler != null) {
                uiHandler.insertData(row, getCurrentListData().size() - 1);
            }
        }
    }

    /** Topic rows of a sub list: with more to show, only the first ITEM_COUNT_TO_SHOW. */
    public List<ZPlatformContentPatternData> getAsDataList(List topics, boolean hasMore) {
        List<ZPlatformContentPatternData> rows = new ArrayList<>();
        for (Object topic : topics) {
            // With hasMore, rows stop at ITEM_COUNT_TO_SHOW. For example, 4 topics with hasMore
            // true give 3 rows, while 4 topics with hasMore false give all 4.
            if (hasMore && rows.size() == ITEM_COUNT_TO_SHOW) {
                break;
            }
            // Every element must be a TopicEntity, or the cast throws.
            TopicEntity entity = (TopicEntity) topic;
            rows.add(new ZPlatformContentPatternData(MOST_DIS_TOPICS + "_" + entity.getId(), entity, null, null));
        }
        return rows;
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        Object value = data.getData();
        for (ZPlatformViewData item : items) {
            String key = item.getKey();
            // The kind of row is chosen by the type of its data. Categories and topics fill the
            // title and description, and users are bound by the common util. A String is the
            // show-more label, and an Integer is a string resource for a section title.
            if (value instanceof CommunityCategoryEntity) {
                CommunityCategoryEntity category = (CommunityCategoryEntity) value;
                if (key.equals("zpListItemTitle")) {
                    item.setData(category.getName(), null);
                } else if (key.equals("zpListItemDescription")) {
                    item.setData(category.getDescription(), null);
                }
            } else if (value instanceof TopicEntity) {
                TopicEntity topic = (TopicEntity) value;
                if (key.equals("zpListItemTitle")) {
                    item.setData(topic.getSubject(), null);
                } else if (key.equals("zpListItemDescription")) {
                    item.setData(getContext().getString(com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_replies_count, topic.getCommentCount()), null);
                }
            } else if (value instanceof ASAPUser) {
                getZdpCommonUtil().bindParticipantsListItem((ASAPUser) value, items);
            } else if (value instanceof String && key.equals("zpShowMore")) {
                item.setData((String) value, null);
            } else if (value instanceof Integer && key.equals("zpSectionTitle")) {
                item.setData(getDeskCommonUtil().getString(getContext(), (Integer) value), null);
            }
        }
        return items;
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        // data may be null, so value is null for actions that carry no row.
        Object value = data != null ? data.getData() : null;
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        if (action.equals("zpShowMoreActionClicked") && data != null && navHandler != null) {
            // Only a row whose unique id is exactly "ANNOUNCEMENT" opens announcements; any other
            // show-more row opens sticky posts. The type is stored before getBundle reads it.
            showMoreType = data.getUniqueId().equals("ANNOUNCEMENT") ? "COMMUNITY_ANNOUNCEMENTS" : "STICKY_POSTS";
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().add()
                    .setNavigationKey("communityTopicCollapseListScreen").passData(getBundle(action)).build());
            return;
        }
        // Any other action, or a missing navigation handler, ends here after the base class has
        // handled it.
        if (!action.equals("onListItemClick") || navHandler == null) {
            return;
        }
        if (value instanceof ASAPUser) {
            selectedUser = (ASAPUser) value;
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().add()
                    .setNavigationKey("communityUserDashboardScreen").passData(getBundle("openUser")).build());
            return;
        }
        if (value instanceof CommunityCategoryEntity) {
            selectedCategory = (CommunityCategoryEntity) value;
            // A category with at least one sub-forum opens another category list; otherwise it
            // opens its topic list. Both get the category through getBundle's last branch.
            String screen = selectedCategory.getSubForumCount() >= 1 ? "communitySubCategoryCollapseListScreen" : "communityTopicCollapseListScreen";
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey(screen).passData(getBundle(action)).build());
        } else if (value instanceof TopicEntity) {
            selectedTopic = (TopicEntity) value;
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke()
                    .setNavigationKey("communityTopicDetailViewScreen").passData(getBundle("openTopicDetail")).build());
        }
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        // The branch is chosen by action first. A tapped category comes with "onListItemClick",
        // matches none of the first three branches, and falls to the selectedCategory branch.
        if (action.equals("zpShowMoreActionClicked")) {
            bundle.putString("widgetType", showMoreType);
        } else if (action.equals("openUser") && selectedUser != null) {
            bundle.putString("userId", selectedUser.getId());
            bundle.putString("screenTitle", selectedUser.getName());
        } else if (action.equals("openTopicDetail") && selectedTopic != null) {
            bundle.putString("topicId", selectedTopic.getId());
            bundle.putString("screenTitle", selectedTopic.getSubject());
        } else if (selectedCategory != null) {
            bundle.putString("categoryId", selectedCategory.getId());
            // Null when the tapped category is a root category.
            bundle.putString("parentCategoryId", categoryId);
            bundle.putString("screenTitle", selectedCategory.getName());
        }
        return bundle;
    }
}
