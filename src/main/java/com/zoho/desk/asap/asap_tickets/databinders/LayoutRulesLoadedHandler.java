/*
 * Callback that replaces the add/edit binder's layout rules with the loaded list and then leaves
 * the captured dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutRulesLoadedHandler extends Lambda implements Function1 {
    public final AddEditTicketBinder wrapper;
    public final ASAPDispatcherGroup group;

    public LayoutRulesLoadedHandler(AddEditTicketBinder addEditTicketBinder, ASAPDispatcherGroup dispatcherGroup) {
        super(1);
        this.wrapper = addEditTicketBinder;
        this.group = dispatcherGroup;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        // The old rules are cleared first, so a null result leaves the list empty rather than
        // holding earlier rules. The group is left in either case.
        this.wrapper.layoutRulesList.clear();
        if (arrayList != null) {
            this.wrapper.layoutRulesList.addAll(arrayList);
        }
        this.group.leave();
        return Unit.a;
    }
}
