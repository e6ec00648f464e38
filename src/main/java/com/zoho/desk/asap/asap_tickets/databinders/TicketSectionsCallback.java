/*
 * Stores the ticket's sections on the details binder and works out canEnableCC from them, then
 * leaves the dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.api.response.TicketSection;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.ArrayList;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class TicketSectionsCallback extends Lambda implements Function1 {
    public final TicketDetailsBinder binder;
    public final ASAPDispatcherGroup group;

    public TicketSectionsCallback(TicketDetailsBinder ticketDetailsBinder, ASAPDispatcherGroup aSAPDispatcherGroup) {
        super(1);
        this.binder = ticketDetailsBinder;
        this.group = aSAPDispatcherGroup;
    }

    @Override
    public Object invoke(Object obj) {
        ArrayList<TicketSection> sections = (ArrayList) obj;
        // The list is assigned even when null, and in that case the scan below is skipped.
        this.binder.ticketSectionsList = sections;
        if (sections != null) {
            // CC can be enabled only when an editable secondary contacts field exists
            for (TicketSection section : sections) {
                for (TicketField ticketField : section.getFields()) {
                    if ("secondaryContacts".equals(ticketField.getFieldName()) && !ticketField.isReadOnly()) {
                        // This callback only ever sets the flag to true and never clears it, so
                        // one matching field is enough and an earlier true value stays true.
                        this.binder.canEnableCC = true;
                    }
                }
            }
        }
        this.group.leave();
        return Unit.INSTANCE;
    }
}
