/*
 * Shows knowledge base categories: at the root, the top categories followed by short recent and
 * popular article lists; below it, one category's sections. getZPlatformListData resets the paging
 * state, turns the toolbar progress on and reads the categories. CategoryListLoadHandler and
 * CategoryErrorHandler receive the result. checkAndFetchSubList reads the two sub lists in
 * parallel, joined by a dispatcher group, and checkAndInsertSubList appends them and hides the
 * progress. Clicks open a deeper category list, a category's article list, an article's details or
 * the full recent or popular list.
 */
package com.zoho.desk.asap.kb.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.asap.kb.R;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo;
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
 * The knowledge base's categories: the root categories (with the recent and popular articles
 * under them), or the sections of one category. A category without sections opens its articles.
 */
public class CategoriesListBinder extends BaseKBListBinder {

    /** How many recent and popular articles the root categories show; "show more" lists them all. */
    public static final int SUB_LIST_SIZE = 3;

    /**
     * Shared repository from KBAPIRepo's companion, built on the first call with the application
     * context.
     */
    public KBAPIRepo kbRepository;
    /**
     * Category whose sections are listed; null means the root, which is also the only case that
     * reads the recent and popular sub lists.
     */
    public String categoryId;
    public String categoryPermaLink;
    /**
     * Category of the screen that opened this one; getBundle passes the current categoryId on
     * under this key.
     */
    public String parentCategoryId;
    /**
     * Category last clicked; getBundle reads it to fill the next screen's arguments, so it must be
     * set before getBundle is called.
     */
    public KBCategoryEntitiy selectedCategory;
    /**
     * Read by checkAndInsertSubList, which appends the recent rows before the popular ones.
     */
    public final ArrayList<ZPlatformContentPatternData> recentArticlesData = new ArrayList<>();
    public final ArrayList<ZPlatformContentPatternData> popularArticlesData = new ArrayList<>();
    /**
     * Set once the sub lists are requested so a load reads them at most once; a fresh load clears
     * it.
     */
    private boolean subListFetched;

    public CategoriesListBinder(Context context) {
        super(context);
        this.kbRepository = KBAPIRepo.Companion.getInstance(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            // Each key falls back to the field's current value when the bundle lacks it.
            categoryId = bundle.getString("categoryId", categoryId);
            parentCategoryId = bundle.getString("parentCategoryId", parentCategoryId);
            categoryPermaLink = bundle.getString("categoryPermaLink", categoryPermaLink);
        }
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        // A fresh load restarts paging and allows the sub lists to be read again; a load-more
        // keeps both.
        if (!isLoadMore) {
            setFromIdx(1);
            subListFetched = false;
        }
        // The progress stays on through the category read and is turned off by
        // checkAndFetchSubList or checkAndInsertSubList.
        showHideToolbarProgress(true);
        // With categoryId null the repo reads the root categories; with an id it reads that
        // category's tree. Failures go to CategoryErrorHandler, which wraps the list's own failure
        // handler.
        kbRepository.getCategories(categoryId, categoryId == null, new CategoryListLoadHandler(this, onListSuccess),
                new CategoryErrorHandler(this, new CategoriesListFailureHandler(this, onFail)));
    }

    /**
     * A category without sections is not listed: its articles open in place of this screen.
     */
    public boolean checkAndPassOn(int sectionCount, String categoryId) {
        // A category with 2 sections returns false and is listed as usual; one with 0 opens its
        // article list and finishes this screen.
        if (sectionCount > 0) {
            return false;
        }
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        if (navHandler != null) {
            // The article list gets the parent's bundle for openArticlesList with this category id
            // added.
            Bundle bundle = getBundle("openArticlesList");
            bundle.putString("categoryId", categoryId);
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("kbArticleListScreen")
                    .passData(bundle).finishCurrentScreen().build());
        }
        // True is returned even without a navigation handler, in which case nothing opens.
        return true;
    }

    public void checkAndFetchCategories(Function1 onCategoriesFetched, Function1 onSubListFetched, boolean fetchSubCategories) {
        kbRepository.getCategories(categoryId, categoryId == null, new CategoryListLoadHandler(this, onCategoriesFetched),
                new CategoryErrorHandler(this, onSubListFetched));
    }

    /**
     * Under the root categories, the recent and the popular articles are read once the
     * categories are shown; both lists go in when the two reads have ended.
     */
    public void checkAndFetchSubList() {
        // Sections under a category never get sub lists, and a load reads them at most once; both
        // early exits still end the toolbar progress.
        if (categoryId != null || subListFetched) {
            showHideToolbarProgress(false);
            return;
        }
        subListFetched = true;
        // The group is entered once per read before that read starts, and both the loader and
        // GroupLeaveOnFailure get it; notify registers CategoriesSubListInserter to run when the
        // group is done.
        ASAPDispatcherGroup group = new ASAPDispatcherGroup();
        group.enter();
        // With limit SUB_LIST_SIZE from index 1 and sort createdTime, this reads the three newest
        // articles across all categories; the next read sorts by viewCount to get the three most
        // viewed.
        kbRepository.getArticles(null, 1, SUB_LIST_SIZE, "createdTime", new RecentArticlesLoader(this, group), new GroupLeaveOnFailure(group));
        group.enter();
        kbRepository.getArticles(null, 1, SUB_LIST_SIZE, "viewCount", new PopularArticlesLoader(this, group), new GroupLeaveOnFailure(group));
        group.notify(new CategoriesSubListInserter(this));
    }

    public void checkAndInsertSubList() {
        showHideToolbarProgress(false);
        ZPlatformOnListUIHandler uiHandler = getUiHandler();
        // Each row goes into the shared list and is then inserted in the UI at its new last index;
        // after 5 categories, the first recent row lands at index 5.
        List<ZPlatformContentPatternData> rows = new ArrayList<>(recentArticlesData);
        rows.addAll(popularArticlesData);
        for (ZPlatformContentPatternData row : rows) {
            getCurrentListData().add(row);
            if (uiHandler != null) {
                uiHandler.insertData(row, getCurrentListData().size() - 1);
            }
        }
    }

    /** Article rows of a sub list (recent or popular articles). */
    public List<ZPlatformContentPatternData> getAsDataList(List articles, boolean hasMore) {
        // Each row is keyed by the article id and holds the entity itself, which bindListItem and
        // doPerform read back.
        List<ZPlatformContentPatternData> rows = new ArrayList<>();
        for (Object article : articles) {
            KBArticleEntity entity = (KBArticleEntity) article;
            rows.add(new ZPlatformContentPatternData(entity.getId(), entity, null, null));
        }
        return rows;
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        // Rows hold a category, an article or a plain string; a string fills only a section title
        // or show-more view, so header rows share this list.
        Object value = data.getData();
        for (ZPlatformViewData item : items) {
            String key = item.getKey();
            if (value instanceof KBCategoryEntitiy) {
                KBCategoryEntitiy category = (KBCategoryEntitiy) value;
                if (key.equals("zpListItemTitle")) {
                    item.setData(category.getName(), null);
                } else if (key.equals("zpListItemDescription")) {
                    item.setData(category.getDescription(), null);
                }
            } else if (value instanceof KBArticleEntity) {
                KBArticleEntity article = (KBArticleEntity) value;
                if (key.equals("zpListItemTitle")) {
                    item.setData(article.getTitle(), null);
                } else if (key.equals("zpListItemDescription")) {
                    item.setData(article.getSummary(), null);
                }
            } else if (value instanceof String && (key.equals("zpSectionTitle") || key.equals("zpShowMore"))) {
                item.setData((String) value, null);
            }
        }
        return items;
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        Object value = data != null ? data.getData() : null;
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        if (action.equals("zpShowMoreActionClicked") && data != null && navHandler != null) {
            // Any unique id other than recentArticles opens the popular list sorted by viewCount,
            // titled from the matching string resource.
            boolean recent = data.getUniqueId().equals("recentArticles");
            Bundle bundle = getBundle(action);
            bundle.putString("sortBy", recent ? "createdTime" : "viewCount");
            bundle.putString("screenTitle", getDeskCommonUtil().getString(getContext(), recent
                    ? R.string.DeskPortal_Helpcenter_articles_recent_articles : R.string.DeskPortal_Helpcenter_articles_popular_articles));
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("kbArticleListScreen").passData(bundle).build());
            return;
        }
        // Past this point only row clicks with a navigation handler do anything.
        if (!action.equals("onListItemClick") || navHandler == null) {
            return;
        }
        if (value instanceof KBCategoryEntitiy) {
            selectedCategory = (KBCategoryEntitiy) value;
            String sectionsCount = selectedCategory.getSectionsCount();
            // A missing count opens the article list, and a present count must parse as an
            // integer; "3" opens another category list for the sections, "0" opens the category's
            // articles.
            boolean hasSections = sectionsCount != null && Integer.parseInt(sectionsCount) > 0;
            // getBundle reads the selectedCategory set just above, so this call must stay after
            // that assignment.
            Bundle bundle = getBundle(action);
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke()
                    .setNavigationKey(hasSections ? "kbCategoryListScreen" : "kbArticleListScreen").passData(bundle).build());
        } else if (value instanceof KBArticleEntity) {
            // The article is selected first because getBundle("openArticleDetail") reads it for
            // the permalink.
            setSelectedArticle((KBArticleEntity) value);
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke()
                    .setNavigationKey("openArticleDetail").passData(getBundle("openArticleDetail")).build());
        }
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        // parentCategoryId gets this screen's category, null at the root, and the opened screen
        // reads it back in initialize.
        if (action.equals("onListItemClick") && selectedCategory != null) {
            bundle.putString("categoryId", selectedCategory.getId());
            bundle.putString("parentCategoryId", categoryId);
            bundle.putString("screenTitle", selectedCategory.getName());
        } else if (action.equals("openArticleDetail") && getSelectedArticle() != null) {
            bundle.putString("permalink", getSelectedArticle().getPermalink());
        }
        return bundle;
    }
}
