/*
 * Marks the shared PortalWidgetRepository as having a refresh requested and then runs its fetch
 * with the given two-argument action and false.
 */
package com.zoho.desk.asap.repositorys;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class FetchRunnable extends Lambda implements Function0 {

    public final PortalWidgetRepository repository;
    public final Function2 action;

    public FetchRunnable(PortalWidgetRepository repository, Function2 action) {
        super(0);
        this.repository = repository;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        PortalWidgetRepository repository = this.repository;
        // Set before fetch so that fetch already sees refreshRequested as true;
        // WidgetFetchRunnable does the same fetch without setting it.
        repository.refreshRequested = true;
        repository.fetch(this.action, false);
        return Unit.a;
    }
}
