/*
 * Related-articles list for an article detail screen that loads its items from KBAPIRepo using the
 * article id, locale and category given at construction. A click on a related article runs the
 * parent's handling first, then openDetailAction, then a KB article click event tagged with the
 * article detail screen and the related-articles source.
 */
package com.zoho.desk.asap.kb.databinders;

import android.content.Context;

import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder;
import com.zoho.desk.asap.common.utils.ZDPEvents;
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;

import kotlin.jvm.functions.Function1;

public final class RelatedArticlesBinder extends RelatedArticlesBaseBinder {
    public final KBAPIRepo kbApiRepo;
    public final String articleId;
    public final String articleLocale;
    public final boolean hideSideMenu;
    public final String categoryId;
    public final ArticleTogglePlaybackAction openDetailAction;

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        if (action.equals("openArticleDetail")) {
            openDetailAction.invoke();
            triggerAnEvent(ZDPEvents.EventName.KB_ARTICLE_CLICK, ZDPEvents.EventScreen.ARTICLE_DETAIL, ZDPEvents.EventSource.RELATED_ARTICLES, null);
        }
    }

    @Override
    public void fetchRelatedArticles(String queryId, Function1 onError, Function1 onSuccess) {
        // The side-menu flag and the last-pattern name are applied before the request is made.
        setHideSideMenu(hideSideMenu);
        setLastArticlePattern("lastArticlePattern");
        kbApiRepo.getRelatedArticles(articleId, articleLocale, categoryId, onError, onSuccess);
    }

    public RelatedArticlesBinder(Context context, String articleId, String articleLocale, boolean hideSideMenu, String categoryId, ArticleTogglePlaybackAction openDetailAction, RelatedArticleViewUpdater setList) {
        // setList goes to the parent, and the repository is built from the same context after the
        // fields are set.
        super(context, null, setList, 2, null);
        this.articleId = articleId;
        this.articleLocale = articleLocale;
        this.hideSideMenu = hideSideMenu;
        this.categoryId = categoryId;
        this.openDetailAction = openDetailAction;
        this.kbApiRepo = new KBAPIRepo(context);
    }
}
