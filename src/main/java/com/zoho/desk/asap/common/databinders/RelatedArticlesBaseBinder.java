/*
 * Lists the articles related to a screen's content and opens an article on its own screen. The
 * list is loaded through the subclass's fetchRelatedArticles, with the results passed through
 * RelatedArticlesLoadedLambda. Opening an article stores it as selectedArticle, calls
 * onArticleOpened if one was given, and navigates with a bundle that getBundle builds from that
 * selection.
 */
package com.zoho.desk.asap.common.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Articles related to what a screen shows, listed inside it; an article opens its own screen. A
 * subclass reads them (fetchRelatedArticles); onLoaded runs once they are listed, and
 * onArticleOpened (if any) when one is opened.
 */
public abstract class RelatedArticlesBaseBinder extends ZDPortalListBinder {

    public final Function0 onArticleOpened;
    public final Function0 onLoaded;
    private String lastArticlePattern;
    /**
     * Set when an article is opened; getBundle reads it, so it must be set before the bundle is
     * built.
     */
    private KBArticle selectedArticle;

    public RelatedArticlesBaseBinder(Context context, Function0 onArticleOpened, Function0 onLoaded) {
        super(context, ZDPCommonConstants.Companion.getKB_ID());
        this.onArticleOpened = onArticleOpened;
        // A null onLoaded becomes a no-op so it can be called without a check; onArticleOpened
        // stays nullable and is checked before use.
        this.onLoaded = onLoaded != null ? onLoaded : () -> Unit.INSTANCE;
    }

    /** The form the files call with Kotlin's default-argument mask: bit 2 leaves onArticleOpened out. */
    public RelatedArticlesBaseBinder(Context context, Function0 onArticleOpened, Function0 onLoaded, int defaults, Object marker) {
        // For example, defaults 2 gives a null onArticleOpened and defaults 0 keeps the one
        // passed; the other bits and marker are ignored.
        this(context, (defaults & 2) != 0 ? null : onArticleOpened, onLoaded);
    }

    /** Reads the related articles: onSuccess gets the portal's article list, onFailure the error. */
    public abstract void fetchRelatedArticles(String query, Function1 onSuccess, Function1 onFailure);

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        // Success is reported at once; the articles are fetched later in getZPlatformListData.
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        // The list's search string is the query, and the loaded rows go through
        // RelatedArticlesLoadedLambda before onListSuccess receives them.
        fetchRelatedArticles(searchString, new RelatedArticlesLoadedLambda(this, rows -> onListSuccess.invoke(rows)), error -> onFail.invoke(error));
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        // Every row's data is cast to KBArticle.
        KBArticle article = (KBArticle) data.getData();
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpRelatedArticleName")) {
                item.setData(article.getTitle(), null);
            }
        }
        return items;
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        if (action.equals("openArticleDetail") && data != null && getNavHandler() != null) {
            // Stored before onArticleOpened and getBundle run, so both see the article that was
            // tapped.
            selectedArticle = (KBArticle) data.getData();
            if (onArticleOpened != null) {
                onArticleOpened.invoke();
            }
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().add()
                    .setNavigationKey("openArticleDetail").passData(getBundle(action)).build());
        }
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        // Without a selection, only the base bundle's contents are returned.
        if (selectedArticle != null) {
            bundle.putString("articleId", selectedArticle.getId());
            // An article with no permalink sends its id in its place.
            bundle.putString("permalink", selectedArticle.getPermalink() != null ? selectedArticle.getPermalink() : selectedArticle.getId());
            bundle.putString("locale", selectedArticle.getLocale());
            bundle.putString("articleTitle", selectedArticle.getTitle());
            bundle.putBoolean("isHideSideMenu", isHideSideMenu());
        }
        return bundle;
    }

    public final String getLastArticlePattern() {
        return lastArticlePattern;
    }

    public final void setLastArticlePattern(String lastArticlePattern) {
        this.lastArticlePattern = lastArticlePattern;
    }
}
