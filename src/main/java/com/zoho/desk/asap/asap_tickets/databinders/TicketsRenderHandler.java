/*
 * Three-argument callback that unpacks the ticket list and the load-more and loading-more flags,
 * then forwards them with onResult to the tickets binder's renderTicketData.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class TicketsRenderHandler extends Lambda implements Function3 {
    public final TicketsListBinder binder;
    public final Function1 onResult;

    public TicketsRenderHandler(TicketsListBinder ticketsListBinder, Function1 onResult) {
        super(3);
        this.binder = ticketsListBinder;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object result, Object loadMoreAvailable, Object loadingMore) {
        List list = (List) result;
        // Both flags must be non-null Booleans; unboxing a null throws NullPointerException before
        // anything is rendered.
        boolean isLoadMoreAvailable = ((Boolean) loadMoreAvailable).booleanValue();
        boolean isLoadingMore = ((Boolean) loadingMore).booleanValue();
        this.binder.renderTicketData(this.onResult, list, isLoadMoreAvailable, isLoadingMore);
        return Unit.a;
    }
}
