/*
 * Callback that indexes a loaded list of ticket fields by id into the details binder's
 * ticketFieldsList map, then leaves the captured dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class TicketFieldsCollector extends Lambda implements Function1 {
    public final ASAPDispatcherGroup group;
    public final TicketDetailsBinder wrapper;

    public TicketFieldsCollector(TicketDetailsBinder ticketDetailsBinder, ASAPDispatcherGroup dispatcherGroup) {
        super(1);
        this.group = dispatcherGroup;
        this.wrapper = ticketDetailsBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        TicketDetailsBinder ticketDetailsBinder = this.wrapper;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            TicketField ticketField = (TicketField) it.next();
            // Null fields and fields without an id are skipped. A repeated id overwrites the
            // earlier entry, so the last field with that id wins.
            if (!(ticketField == null || ticketField.getId() == null)) {
                Map ticketFieldsList = ticketDetailsBinder.ticketFieldsList;
                String id = ticketField.getId();
                ticketFieldsList.put(id, ticketField);
            }
        }
        // The group is left only after every field is stored. A null list would throw before
        // reaching this point.
        this.group.leave();
        return Unit.a;
    }
}
