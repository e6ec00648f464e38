/*
 * Runs the repository's fetch with a result handler as its two-argument callback and false,
 * without setting refreshRequested.
 */
package com.zoho.desk.asap.repositorys;

import com.zoho.desk.asap.databinders.ASAPHomeListResultHandler;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class WidgetFetchRunnable extends Lambda implements Function0 {
    public final PortalWidgetRepository repository;
    public final Function2 action;

    public WidgetFetchRunnable(PortalWidgetRepository repository,
                        ASAPHomeListResultHandler action) {
        super(0);
        this.repository = repository;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Unlike FetchRunnable, this leaves the repository's refreshRequested flag as it is.
        repository.fetch(action, false);
        return Unit.a;
    }
}
