/*
 * Replaces the ticket details binder's secondaryContacts with the received list. It then passes
 * the updated list to an optional callback and leaves the binder's dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class SecondaryContactsUpdater extends Lambda implements Function1 {
    public final TicketDetailsBinder binder;
    public final Function1 callback;

    public SecondaryContactsUpdater(TicketDetailsBinder ticketDetailsBinder, Function1 function1) {
        super(1);
        this.binder = ticketDetailsBinder;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        List secondaryContacts = (List) obj;
        // Throws NullPointerException for a null list before anything is cleared, so the old
        // contacts stay in place.
        secondaryContacts.getClass();
        binder.secondaryContacts.clear();
        binder.secondaryContacts.addAll(secondaryContacts);
        if (callback != null) {
            callback.invoke(binder.secondaryContacts);
        }
        // The group is left after the callback has run, so its work is done before waiters on the
        // group proceed.
        binder.dispatcherGrp.leave();
        return Unit.INSTANCE;
    }
}
