/*
 * Zero-argument action that defers a send. It captures the request params, the success and failure
 * callbacks and the extras map at construction, and calls the add/edit binder's triggerSendAPI
 * with them when invoked.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import java.util.HashMap;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class TriggerSendAction extends Lambda implements Function0 {
    public final AddEditTicketBinder binder;
    public final HashMap params;
    public final Function1 onSuccess;
    public final Function1 onFailure;
    public final HashMap extras;

    public TriggerSendAction(AddEditTicketBinder addEditTicketBinder, HashMap params, Function1 onSuccess, Function1 onFailure, HashMap extras) {
        super(0);
        this.binder = addEditTicketBinder;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.extras = extras;
    }

    @Override
    public final Object invoke() {
        // The maps are held by reference, so any changes made to them after construction and
        // before invocation are included in the call.
        this.binder.triggerSendAPI(this.params, this.onSuccess, this.onFailure, this.extras);
        return Unit.a;
    }
}
