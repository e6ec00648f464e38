package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import unnamed.LambdaBase;
import kotlin.jvm.functions.Function1;
import unnamed.UnitValue;

/**
 * Failure callback that ignores the exception and only leaves the details dispatcher group, so a
 * failed request still leaves it.
 */
public final class TicketDetailsErrorHandler extends LambdaBase implements Function1 {
    public final TicketDetailsBinder ticketDetailsBinder;

    public TicketDetailsErrorHandler(TicketDetailsBinder ticketDetailsBinder) {
        super(1);
        this.ticketDetailsBinder = ticketDetailsBinder;
    }

    @Override
    public final Object invoke(Object o) {
        ZDPortalException zDPortalException = (ZDPortalException) o;
        this.ticketDetailsBinder.dispatcherGrp.leave();
        return UnitValue.INSTANCE;
    }
}
