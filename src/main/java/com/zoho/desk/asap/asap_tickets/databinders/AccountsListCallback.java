/*
 * Takes a fetched list of accounts, appends it to the add/edit ticket binder's accountsList, then
 * calls leave() on the shared dispatcher group. The second argument, a string, is cast but plays
 * no part in the result.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import unnamed.Unit;
import kotlin.jvm.internal.Lambda;
public final class AccountsListCallback extends Lambda implements Function2 {
    public final AddEditTicketBinder binder;
    public final ASAPDispatcherGroup group;

    public AccountsListCallback(AddEditTicketBinder addEditTicketBinder, ASAPDispatcherGroup aSAPDispatcherGroup) {
        super(2);
        this.binder = addEditTicketBinder;
        this.group = aSAPDispatcherGroup;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ArrayList accounts = (ArrayList) obj;
        String str = (String) obj2;
        this.binder.accountsList.addAll(accounts);
        // leave() comes after addAll, so the list already holds the new accounts by the time this
        // callback has left the group.
        this.group.leave();
        return Unit.INSTANCE;
    }
}
