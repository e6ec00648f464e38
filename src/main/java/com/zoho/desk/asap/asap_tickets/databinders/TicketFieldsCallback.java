/*
 * Indexes fetched ticket fields into the properties binder's ticketFieldsList map by id, then
 * leaves the dispatcher group once every field has been stored.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.ArrayList;
import java.util.Map;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class TicketFieldsCallback extends Lambda implements Function1 {
    public final TicketPropertiesBinder binder;
    public final ASAPDispatcherGroup group;

    public TicketFieldsCallback(TicketPropertiesBinder ticketPropertiesBinder, ASAPDispatcherGroup aSAPDispatcherGroup) {
        super(1);
        this.group = aSAPDispatcherGroup;
        this.binder = ticketPropertiesBinder;
    }

    @Override
    public Object invoke(Object obj) {
        ArrayList<TicketField> arrayList = (ArrayList) obj;
        for (TicketField ticketField : arrayList) {
            // Fields without an id are keyed by their name
            String id = ticketField.getId();
            if (id == null) {
                id = ticketField.getName();
            }
            // The fallback is written back onto the field, so the map key always equals the
            // field's id. For example, a field with a null id and the name "priority" ends up with
            // id "priority" and is stored under that key.
            ticketField.setId(id);
            Map map = this.binder.ticketFieldsList;
            String id2 = ticketField.getId();
            // put replaces on duplicate keys, so when two fields share a key the later one in the
            // list wins.
            map.put(id2, ticketField);
        }
        this.group.leave();
        return Unit.INSTANCE;
    }
}
