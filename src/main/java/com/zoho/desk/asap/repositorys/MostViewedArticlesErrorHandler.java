/*
 * When the MOST_VIEWED_ARTICLES request fails, removes that widget's stored articles from
 * articlesStore and then calls leave on the dispatcher group that MostViewedArticlesCallback also
 * leaves.
 */
package com.zoho.desk.asap.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class MostViewedArticlesErrorHandler extends Lambda implements Function1 {
    public final PortalWidgetRepository repository;
    public final ASAPDispatcherGroup dispatcherGroup;

    public MostViewedArticlesErrorHandler(ASAPDispatcherGroup dispatcherGroup,
                                   PortalWidgetRepository repository) {
        super(1);
        this.repository = repository;
        this.dispatcherGroup = dispatcherGroup;
    }

    @Override
    public final Object invoke(Object p1) {
        ZDPortalException exception = (ZDPortalException) p1;
        // Articles widgets use articlesStore; the topic widgets' handlers clear topicsStore
        // instead.
        repository.articlesStore.deleteWidgetArticles("MOST_VIEWED_ARTICLES");
        // Not reached if deleteWidgetArticles throws.
        this.dispatcherGroup.leave();
        return Unit.a;
    }
}
