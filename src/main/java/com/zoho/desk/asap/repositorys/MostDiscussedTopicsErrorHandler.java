/*
 * On failure of the MOST_DISCUSSED_TOPICS request, removes that widget's stored topics from
 * topicsStore, then calls leave on the dispatcher group shared with MostDiscussedTopicsCallback.
 */
package com.zoho.desk.asap.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class MostDiscussedTopicsErrorHandler extends Lambda implements Function1 {
    public final PortalWidgetRepository repository;
    public final ASAPDispatcherGroup dispatcherGroup;

    public MostDiscussedTopicsErrorHandler(ASAPDispatcherGroup dispatcherGroup, PortalWidgetRepository repository) {
        super(1);
        this.repository = repository;
        this.dispatcherGroup = dispatcherGroup;
    }

    @Override
    public final Object invoke(Object p1) {
        ZDPortalException exception = (ZDPortalException) p1;
        // Deleting first means this widget has no stored topics left once a request for it has
        // failed.
        repository.topicsStore.deleteWidgetTopics("MOST_DISCUSSED_TOPICS");
        // Skipped if deleteWidgetTopics throws.
        this.dispatcherGroup.leave();
        return Unit.a;
    }
}
