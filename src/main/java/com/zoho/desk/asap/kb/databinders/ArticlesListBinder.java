/*
 * Lists articles a page at a time, by search text, by tag, or by category with a sort order, and
 * opens the article a row picks. initialize reads the screen's arguments once.
 * getZPlatformListData then picks the query from those fields: search text first, then tag, then
 * category. Pages land in checkAndRenderList, which keeps the shared list data and the next start
 * index in step. doPerform navigates to the article detail once an article is selected, and
 * getBundle adds its permalink and locale.
 */
package com.zoho.desk.asap.kb.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.repositorys.PortalWidgetRepository;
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
 * A category's articles, a page at a time; a row opens the article.
 */
public class ArticlesListBinder extends ArticleSelectionBinder {

    /**
     * Category whose articles are listed; null lists all articles, since KBAPIRepo.getArticles
     * then sends no categoryId.
     */
    public String categoryId;
    /**
     * Sort field sent with a category's articles; a widgetType in the bundle overrides any sortBy
     * the bundle gave.
     */
    public String sortBy;
    /**
     * When set and no search text is typed, the list shows this tag's articles and ignores
     * categoryId and sortBy.
     */
    public String selectedTag;

    public ArticlesListBinder(Context context, String locale) {
        super(context, locale);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            // Each key falls back to the field's current value, so a bundle without that key keeps
            // what was set before.
            categoryId = bundle.getString("categoryId", categoryId);
            sortBy = bundle.getString("sortBy", sortBy);
            selectedTag = bundle.getString("selectedTag", selectedTag);
            // A home widget's list comes in the widget's order (newest, most viewed, most liked).
            if (bundle.getString("widgetType") != null) {
                sortBy = PortalWidgetRepository.getSortBy(bundle.getString("widgetType"));
            }
            // Hands on both the search category from the bundle and the listed category, for
            // searches typed in this list.
            setSearchCategory(bundle.getString("searchCategoryId"), categoryId);
        }
        // Success is reported even without a bundle; the list then loads with whatever the fields
        // already hold.
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        // A fresh load starts at index 1; a load-more keeps the index that checkAndRenderList
        // advanced after the previous page.
        if (!isLoadMore) {
            setFromIdx(1);
        }
        setSearchString(searchString);
        // Blank or whitespace-only text counts as no search, so clearing the field brings back the
        // tag or category list.
        if (searchString != null && !searchString.trim().isEmpty()) {
            getKbRepository().searchArticles(searchString, getCurrentKBSearchCategory(), getFromIdx(),
                    new FilteredArticlesListener(this, onListSuccess, onFail), onFail);
        } else if (selectedTag != null) {
            getKbRepository().getArticlesByTag(selectedTag, getFromIdx(), new ArticlesListRenderer(this, onListSuccess, onFail), onFail);
        } else {
            getKbRepository().getArticles(categoryId, getFromIdx(), sortBy, new ArticlesListRenderer(this, onListSuccess, onFail), onFail);
        }
    }

    @Override
    public void onTextChange(String optionId, String viewKey, String text) {
        ZPlatformOnListUIHandler uiHandler = getUiHandler();
        // Changes to any other field, and changes arriving before a UI handler is set, start no
        // search.
        if (viewKey.equals("zpSearchField") && uiHandler != null) {
            uiHandler.search(text);
        }
    }

    /**
     * Shows a page of articles: a first page without articles is the screen's no-data failure;
     * the next page starts after this one when the server has more.
     */
    public void checkAndRenderList(List articles, boolean hasMore, boolean isPartial, Function1 onSuccess, Function1 onFailure) {
        // A fresh load (fromIdx 1) that comes back empty clears the rows and reports error 104. An
        // empty later page is no failure: it adds nothing and turns load-more off.
        if (articles.isEmpty() && getFromIdx() == 1) {
            getCurrentListData().clear();
            invokeOnFail(onFailure, new ZDPortalException(104, "No data"));
            return;
        }
        // A first page replaces whatever the list held; later pages append to it.
        if (getFromIdx() == 1) {
            getCurrentListData().clear();
        }
        List<ZPlatformContentPatternData> rows = new ArrayList<>();
        for (Object article : articles) {
            KBArticleEntity entity = (KBArticleEntity) article;
            rows.add(new ZPlatformContentPatternData(entity.getId(), entity, null, null));
        }
        // KBAPIRepo reports hasMore when a page is full. So 50 rows read from index 1 move the
        // next start to 51, while a short page leaves the index unchanged.
        if (hasMore) {
            setFromIdx(getFromIdx() + rows.size());
        }
        isLoadMoreAvailable = hasMore;
        getCurrentListData().addAll(rows);
        setListHasData(true);
        onSuccess.invoke(rows);
        ZPlatformOnListUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            uiHandler.enableLoadMore(hasMore);
        }
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        // Every row holds a KBArticleEntity, as checkAndRenderList builds them; views with other
        // keys keep their data.
        KBArticleEntity article = (KBArticleEntity) data.getData();
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpListItemTitle")) {
                item.setData(article.getTitle(), null);
            } else if (item.getKey().equals("zpListItemDescription")) {
                item.setData(article.getSummary(), null);
            }
        }
        return items;
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        // Both actions open the same detail screen, and only once an article is selected and a
        // navigation handler exists.
        if ((action.equals("onListItemClick") || action.equals("openArticleDetail")) && getSelectedArticle() != null && navHandler != null) {
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("openArticleDetail")
                    .passData(getBundle("openArticleDetail")).build());
        }
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        // The extras go in only for the detail action with a selected article; the locale is
        // getArticleLocale(), not the article's own locale field.
        if (action.equals("openArticleDetail") && getSelectedArticle() != null) {
            bundle.putString("permalink", getSelectedArticle().getPermalink());
            bundle.putString("locale", getArticleLocale());
        }
        return bundle;
    }
}
