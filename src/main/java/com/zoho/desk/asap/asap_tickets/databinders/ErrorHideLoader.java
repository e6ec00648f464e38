/*
 * One-argument callback that ignores the value it receives and only asks the ticket form binder to
 * hide its loader.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ErrorHideLoader extends Lambda implements Function1 {
    public final AddEditTicketBinder binder;

    public ErrorHideLoader(AddEditTicketBinder addEditTicketBinder) {
        super(1);
        this.binder = addEditTicketBinder;
    }

    @Override
    public final Object invoke(Object o) {
        this.binder.hideLoader();
        return Unit.INSTANCE;
    }
}
