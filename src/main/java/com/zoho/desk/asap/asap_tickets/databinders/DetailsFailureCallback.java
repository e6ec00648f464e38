/*
 * Failure path for a ticket-details request. It ignores the exception, calls the optional caller
 * callback with null in place of a result, and then leaves the details binder's dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class DetailsFailureCallback extends Lambda implements Function1 {
    public final Function1 callback;
    public final TicketDetailsBinder ticketDetailsBinder;

    public DetailsFailureCallback(TicketDetailsBinder ticketDetailsBinder, Function1 function1) {
        super(1);
        this.callback = function1;
        this.ticketDetailsBinder = ticketDetailsBinder;
    }

    @Override
    public final Object invoke(Object o) {
        ZDPortalException zDPortalException = (ZDPortalException) o;
        // The callback may be absent. In that case only the group is left.
        if (this.callback != null) {
            this.callback.invoke(null);
        }
        // leave() runs on every failure, whether or not a callback was supplied.
        this.ticketDetailsBinder.dispatcherGrp.leave();
        return Unit.INSTANCE;
    }
}
