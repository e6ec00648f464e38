/*
 * Failure callback for the tickets list. It checks that the exception is not null and passes both
 * the exception and the caller's callback to checkDataAndInvokeOnFail on the list binder.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class TicketsListFailureHandler extends Lambda implements Function1 {
    public final Function1 callback;
    public final TicketsListBinder ticketsListBinder;

    public TicketsListFailureHandler(TicketsListBinder ticketsListBinder, Function1 function1) {
        super(1);
        this.ticketsListBinder = ticketsListBinder;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object o) {
        ZDPortalException zDPortalException = (ZDPortalException) o;
        // A null exception throws NullPointerException before the list binder is reached.
        zDPortalException.getClass();
        this.ticketsListBinder.checkDataAndInvokeOnFail(this.callback, zDPortalException);
        return Unit.INSTANCE;
    }
}
