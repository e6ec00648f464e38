/*
 * Callback that stores the loaded layout rules on the properties binder and then leaves the
 * captured dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class TicketLayoutRulesHandler extends Lambda implements Function1 {
    public final ASAPDispatcherGroup group;
    public final TicketPropertiesBinder wrapper;

    public TicketLayoutRulesHandler(TicketPropertiesBinder ticketPropertiesBinder, ASAPDispatcherGroup dispatcherGroup) {
        super(1);
        this.group = dispatcherGroup;
        this.wrapper = ticketPropertiesBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        if (arrayList != null) {
            // The binder takes the list object itself, not a copy. A null result keeps whatever
            // rules the binder already had.
            this.wrapper.layoutRulesList = arrayList;
        }
        this.group.leave();
        return Unit.a;
    }
}
