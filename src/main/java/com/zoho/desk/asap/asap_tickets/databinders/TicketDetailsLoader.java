/*
 * Loads a ticket's details for the details binder. If the binder already holds a ticketResponse,
 * it goes straight to onTicketFetchSucc with onSuccess. Otherwise it requests the details by
 * ticketId through ZDPortalTicketsAPI with include=products, wrapping TicketFetchCallback and
 * TicketDetailsFailureAction in a PortalDataHandler.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.api.localdata.PortalDataHandler;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;

import java.util.HashMap;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class TicketDetailsLoader extends Lambda implements Function0 {
    public final TicketDetailsBinder binder;
    public final Function1 onSuccess;
    public final Function1 onError;

    public TicketDetailsLoader(TicketDetailsBinder ticketDetailsBinder, Function1 onSuccess, Function1 onError) {
        super(0);
        this.binder = ticketDetailsBinder;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        Ticket ticket = this.binder.ticketResponse;
        // unit becomes null only when no ticket is held, and that null is what selects the request
        // below, so exactly one of the two paths runs per call.
        Object unit = Unit.a;
        if (ticket != null) {
            this.binder.onTicketFetchSucc(ticket, this.onSuccess);
        } else {
            unit = null;
        }
        if (unit == null) {
            // No cached ticket, so fetch the details including products
            TicketsAPIRepo apiRepository = this.binder.apiRepository;
            String ticketId = this.binder.ticketId;
            TicketFetchCallback onFetched = new TicketFetchCallback(this.binder, this.onSuccess);
            TicketDetailsFailureAction onFailed = new TicketDetailsFailureAction(this.binder, this.onError);
            HashMap<String, String> params = new HashMap<>();
            // This parameter asks for products to be included with the ticket details.
            params.put("include", "products");
            ZDPortalTicketsAPI.getTicketDetails(new PortalDataHandler(2, onFailed, apiRepository, onFetched), ticketId, params);
        }
        return Unit.a;
    }
}
