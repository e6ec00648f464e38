/*
 * Error callback for the reply binder that ignores the ZDPortalException. It calls triggerSuccess
 * with the list the shared holder contains at that moment, together with the stored callback.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.ObjectHolder;
import unnamed.Unit;

public final class TriggerSuccessOnError extends Lambda implements Function1 {
    public final TicketReplyBinder binder;
    public final ObjectHolder listRef;
    public final Function1 callback;

    public TriggerSuccessOnError(TicketReplyBinder ticketReplyBinder, ObjectHolder objectHolder, Function1 function1) {
        super(1);
        this.binder = ticketReplyBinder;
        this.listRef = objectHolder;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        ZDPortalException it = (ZDPortalException) obj;
        TicketReplyBinder ticketReplyBinder = this.binder;
        // The holder's element is read when the error arrives, not when this object is created, so
        // a list set on the holder later is the one passed. It must be an ArrayList or null for
        // the cast to succeed.
        ticketReplyBinder.triggerSuccess((ArrayList) this.listRef.element, this.callback);
        return Unit.INSTANCE;
    }
}
