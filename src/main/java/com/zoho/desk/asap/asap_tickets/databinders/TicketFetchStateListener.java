/*
 * Three-argument listener that wraps another one. It records on the tickets list binder whether a
 * fetch is in progress, taken from the third Boolean, then forwards the same three arguments
 * unchanged to onChanged.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import java.util.List;

import unnamed.ErrorHandlerFunction;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class TicketFetchStateListener extends Lambda implements ErrorHandlerFunction {
    public final ErrorHandlerFunction onChanged;
    public final TicketsListBinder binder;

    public TicketFetchStateListener(TicketsListBinder ticketsListBinder, TicketsFetchedAction onChanged) {
        super(3);
        this.binder = ticketsListBinder;
        this.onChanged = onChanged;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        List tickets = (List) o;
        Boolean loadAfter = (Boolean) o2;
        // These unboxing calls throw NullPointerException if either Boolean is null, and getClass
        // below does the same for a null list, all before the binder is changed.
        loadAfter.booleanValue();
        Boolean fetchInfo = (Boolean) o3;
        fetchInfo.booleanValue();
        tickets.getClass();
        // The flag is set before forwarding, so onChanged already sees the updated value.
        binder.isTicketFetchInProgress = fetchInfo.booleanValue();
        this.onChanged.invoke(tickets, loadAfter, fetchInfo);
        return Unit.INSTANCE;
    }
}
