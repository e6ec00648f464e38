/*
 * When the RECENT_ARTICLES request fails, deletes that widget's articles from articlesStore, then
 * calls leave on the dispatcher group that RecentArticlesCallback also leaves.
 */
package com.zoho.desk.asap.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class RecentArticlesErrorHandler extends Lambda implements Function1 {
    public final PortalWidgetRepository repository;
    public final ASAPDispatcherGroup dispatcherGroup;

    public RecentArticlesErrorHandler(ASAPDispatcherGroup dispatcherGroup,
                               PortalWidgetRepository repository) {
        super(1);
        this.repository = repository;
        this.dispatcherGroup = dispatcherGroup;
    }

    @Override
    public final Object invoke(Object p1) {
        ZDPortalException exception = (ZDPortalException) p1;
        // Clearing here means a failed request leaves no stored articles for this widget.
        repository.articlesStore.deleteWidgetArticles("RECENT_ARTICLES");
        // If the delete throws, this line is never reached.
        this.dispatcherGroup.leave();
        return Unit.a;
    }
}
