/*
 * Two-argument callback that appends a received list of accounts to the filter binder's
 * accountsList and then leaves the dispatcher group; the second argument is never read.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import unnamed.Unit;

public final class AccountsListHandler extends Lambda implements Function2 {
    public final TicketFilterBinder binder;
    public final ASAPDispatcherGroup group;

    public AccountsListHandler(TicketFilterBinder ticketFilterBinder, ASAPDispatcherGroup group) {
        super(2);
        this.binder = ticketFilterBinder;
        this.group = group;
    }

    @Override
    public final Object invoke(Object accounts, Object ignored) {
        // Any argument that is not an ArrayList makes this cast throw ClassCastException, and then
        // leave() is not reached.
        ArrayList list = (ArrayList) accounts;
        this.binder.accountsList.addAll(list);
        this.group.leave();
        return Unit.a;
    }
}
