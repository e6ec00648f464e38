/*
 * Failure callback for ticket details that ignores the exception and only leaves the details
 * binder's dispatcher group. No caller callback is involved.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class TicketDetailsErrorHandler extends Lambda implements Function1 {
    public final TicketDetailsBinder ticketDetailsBinder;

    public TicketDetailsErrorHandler(TicketDetailsBinder ticketDetailsBinder) {
        super(1);
        this.ticketDetailsBinder = ticketDetailsBinder;
    }

    @Override
    public final Object invoke(Object o) {
        ZDPortalException zDPortalException = (ZDPortalException) o;
        this.ticketDetailsBinder.dispatcherGrp.leave();
        return Unit.INSTANCE;
    }
}
