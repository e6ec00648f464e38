/*
 * Stores a fetched ticket resolution on the details binder, then leaves dispatcherGrp to mark this
 * fetch as finished in that group.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.response.TicketResolution;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class TicketResolutionCallback extends Lambda implements Function1 {
    public final TicketDetailsBinder binder;

    public TicketResolutionCallback(TicketDetailsBinder ticketDetailsBinder) {
        super(1);
        this.binder = ticketDetailsBinder;
    }

    @Override
    public final Object invoke(Object o) {
        TicketResolution it = (TicketResolution) o;
        this.binder.ticketRes = it;
        // leave comes after the store, so ticketRes is already set when the group's count drops.
        this.binder.dispatcherGrp.leave();
        return Unit.INSTANCE;
    }
}
