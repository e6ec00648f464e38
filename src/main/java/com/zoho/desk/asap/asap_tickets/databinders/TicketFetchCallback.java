/*
 * Receives a fetched ticket, stores it on the details binder as ticketResponse, then passes it
 * with the caller's onSuccess to onTicketFetchSucc.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.response.Ticket;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class TicketFetchCallback extends Lambda implements Function1 {
    public final TicketDetailsBinder binder;
    public final Function1 onSuccess;

    public TicketFetchCallback(TicketDetailsBinder ticketDetailsBinder, Function1 function1) {
        super(1);
        this.binder = ticketDetailsBinder;
        this.onSuccess = function1;
    }

    @Override
    public final Object invoke(Object o) {
        Ticket it = (Ticket) o;
        // The ticket is stored first, so binder.ticketResponse already holds it while
        // onTicketFetchSucc runs.
        this.binder.ticketResponse = it;
        this.binder.onTicketFetchSucc(it, this.onSuccess);
        return Unit.INSTANCE;
    }
}
