/*
 * Search-result callback for the tickets list. It receives the results, the load-more flag and the
 * search text the results were fetched for, and renders them only if that text still equals the
 * binder's current search string. For example, results for "ab" that arrive after the search
 * string became "abc" are dropped.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class TicketsListSearchHandler extends Lambda implements Function3 {
    public final TicketsListBinder binder;
    public final Function1 onResult;

    public TicketsListSearchHandler(TicketsListBinder ticketsListBinder, Function1 onResult) {
        super(3);
        this.binder = ticketsListBinder;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object result, Object loadMoreAvailable, Object searchString) {
        List list = (List) result;
        boolean isLoadMoreAvailable = ((Boolean) loadMoreAvailable).booleanValue();
        // A null search text makes the equals call below throw NullPointerException.
        String searchText = (String) searchString;
        // Only render results that belong to the current search
        if (searchText.equals(this.binder.getSearchString())) {
            // false is passed as the loading-more argument here, whatever the caller's state.
            this.binder.renderTicketData(this.onResult, list, isLoadMoreAvailable, false);
        }
        return Unit.a;
    }
}
