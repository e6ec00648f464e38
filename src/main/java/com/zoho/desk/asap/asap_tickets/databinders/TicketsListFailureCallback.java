package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

/**
 * Hands a failed tickets page on to the list, which fails the screen or tells it in a toast.
 */
public final class TicketsListFailureCallback extends Lambda implements Function1 {
    public final TicketsListBinder binder;
    public final kotlin.jvm.functions.Function1 onFail;

    public TicketsListFailureCallback(TicketsListBinder ticketsListBinder, kotlin.jvm.functions.Function1 onFail) {
        super(1);
        this.binder = ticketsListBinder;
        this.onFail = onFail;
    }

    @Override
    public final Object invoke(Object exception) {
        this.binder.checkDataAndInvokeOnFail(this.onFail, (ZDPortalException) exception);
        return Unit.INSTANCE;
    }
}
