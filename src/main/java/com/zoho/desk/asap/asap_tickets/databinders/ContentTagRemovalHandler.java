/*
 * Error callback for the reply binder: it ignores the exception and calls
 * checkForContentTagRemoval, so that check still runs when the request fails.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class ContentTagRemovalHandler extends Lambda implements Function1 {
    public final TicketReplyBinder ticketReplyBinder;

    public ContentTagRemovalHandler(TicketReplyBinder ticketReplyBinder) {
        super(1);
        this.ticketReplyBinder = ticketReplyBinder;
    }

    @Override
    public final Object invoke(Object o) {
        ZDPortalException zDPortalException = (ZDPortalException) o;
        this.ticketReplyBinder.checkForContentTagRemoval();
        return Unit.INSTANCE;
    }
}
