/*
 * Callback for a loaded related-articles result. It rebuilds the binder's current list data from
 * the articles and may retag the last entry. It then passes the list to the given callback and
 * fires the binder's onLoaded hook. A null result, null data or an empty list leaves the current
 * list untouched, skips both callbacks and returns null.
 */
package com.zoho.desk.asap.common.databinders;

import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import unnamed.KotlinCollections;
import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class RelatedArticlesLoadedLambda extends Lambda implements Function1 {
    public final RelatedArticlesBaseBinder binder;
    public final Function1 onLoadedCallback;

    public RelatedArticlesLoadedLambda(RelatedArticlesBaseBinder relatedArticlesBaseBinder, Function1 callback) {
        super(1);
        this.binder = relatedArticlesBaseBinder;
        this.onLoadedCallback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList<KBArticle> data;
        ArrayList<KBArticle> articles;
        KBArticlesList articlesList = (KBArticlesList) obj;
        if (articlesList != null && (data = articlesList.getData()) != null && (articles = data.isEmpty() ? null : data) != null) {
            RelatedArticlesBaseBinder articlesBinder = this.binder;
            Function1 callback = this.onLoadedCallback;
            // Clearing first makes each load replace the previous list rather than append to it.
            articlesBinder.getCurrentListData().clear();
            for (KBArticle article : articles) {
                // Each article's id becomes the pattern data's unique id. A null id throws
                // NullPointerException partway through the loop, leaving the list only partly
                // rebuilt.
                articlesBinder.getCurrentListData().add(new ZPlatformContentPatternData(Objects.requireNonNull(article.getId()), article, null, null, 12, null));
            }
            if (articlesBinder.getLastArticlePattern() != null) {
                // Runs only when a last-article pattern is configured, and only on the list just
                // filled, which is non-empty here.
                ZPlatformContentPatternData patternData = (ZPlatformContentPatternData) KotlinCollections.x0(articlesBinder.getCurrentListData());
                patternData.setPatternKey(articlesBinder.getLastArticlePattern());
            }
            // The callback receives the finished list before onLoaded fires.
            callback.invoke(articlesBinder.getCurrentListData());
            articlesBinder.onLoaded.invoke();
            return Unit.a;
        }
        return null;
    }
}
