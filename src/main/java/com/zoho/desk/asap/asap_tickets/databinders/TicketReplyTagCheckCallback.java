/*
 * Ignores its argument and makes the reply binder run checkForContentTagRemoval each time it is
 * invoked.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class TicketReplyTagCheckCallback extends Lambda implements Function1 {
    public final TicketReplyBinder binder;

    public TicketReplyTagCheckCallback(TicketReplyBinder ticketReplyBinder) {
        super(1);
        this.binder = ticketReplyBinder;
    }

    @Override
    public final Object invoke(Object o) {
        this.binder.checkForContentTagRemoval();
        return Unit.INSTANCE;
    }
}
