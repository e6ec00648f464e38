/*
 * Receives a downloaded tickets page as three values: the tickets, whether more are available, and
 * a third flag. Hands the first two to TicketsListBinder.renderTicketData along with the callback
 * and the load-more flag captured when the fetch began. The third value is not read.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import java.util.List;

import unnamed.ErrorHandlerFunction;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a downloaded page of tickets, as a next page when the list asked for more.
 */
public final class TicketsFetchedAction extends Lambda implements ErrorHandlerFunction {
    public final TicketsListBinder binder;
    public final Function1 onResult;
    public final boolean isLoadMore;

    public TicketsFetchedAction(TicketsListBinder ticketsListBinder, Function1 onResult, boolean isLoadMore) {
        // Arity 3 matches the three arguments that invoke takes.
        super(3);
        this.binder = ticketsListBinder;
        this.onResult = onResult;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public final Object invoke(Object tickets, Object loadMoreAvailable, Object fetchInProgress) {
        this.binder.renderTicketData(this.onResult, (List) tickets, (Boolean) loadMoreAvailable, this.isLoadMore);
        return Unit.INSTANCE;
    }
}
