/*
 * One-argument callback that hands a TicketThreadEntity to the conversation binder's sendDrat.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class ThreadSendHandler extends Lambda implements Function1 {
    public final TicketConversationBinder binder;

    public ThreadSendHandler(TicketConversationBinder ticketConversationBinder) {
        super(1);
        this.binder = ticketConversationBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a TicketThreadEntity makes this cast throw ClassCastException;
        // null passes the cast and goes on to sendDrat.
        TicketThreadEntity ticketThreadEntity = (TicketThreadEntity) obj;
        this.binder.sendDrat(ticketThreadEntity);
        return Unit.a;
    }
}
