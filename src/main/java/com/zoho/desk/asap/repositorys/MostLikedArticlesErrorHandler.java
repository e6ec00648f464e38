/*
 * On a failed MOST_LIKED_ARTICLES request, deletes that widget's articles from the repository's
 * articlesStore, not topicsStore, then calls leave on the dispatcher group shared with
 * MostLikedArticlesCallback.
 */
package com.zoho.desk.asap.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class MostLikedArticlesErrorHandler extends Lambda implements Function1 {
    public final PortalWidgetRepository repository;
    public final ASAPDispatcherGroup dispatcherGroup;

    public MostLikedArticlesErrorHandler(ASAPDispatcherGroup dispatcherGroup,
                                  PortalWidgetRepository repository) {
        super(1);
        this.repository = repository;
        this.dispatcherGroup = dispatcherGroup;
    }

    @Override
    public final Object invoke(Object p1) {
        ZDPortalException exception = (ZDPortalException) p1;
        // Clearing the stored articles keeps a failed widget from showing earlier results.
        repository.articlesStore.deleteWidgetArticles("MOST_LIKED_ARTICLES");
        // Skipped if the delete throws, because it comes after it.
        this.dispatcherGroup.leave();
        return Unit.a;
    }
}
