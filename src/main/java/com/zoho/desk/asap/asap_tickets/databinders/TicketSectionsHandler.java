/*
 * Callback that stores a received list of ticket sections on the properties binder and then leaves
 * the dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class TicketSectionsHandler extends Lambda implements Function1 {
    public final TicketPropertiesBinder binder;
    public final ASAPDispatcherGroup group;

    public TicketSectionsHandler(TicketPropertiesBinder ticketPropertiesBinder, ASAPDispatcherGroup group) {
        super(1);
        this.binder = ticketPropertiesBinder;
        this.group = group;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        // The list is assigned by reference, not copied, and replaces any earlier value. A null
        // argument is stored as null, and the group is still left.
        this.binder.ticketSectionsList = arrayList;
        this.group.leave();
        return Unit.a;
    }
}
