/*
 * Callback that replaces the add/edit binder's currentValidationRules with a received list and
 * then leaves the dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class ValidationRulesHandler extends Lambda implements Function1 {
    public final AddEditTicketBinder binder;
    public final ASAPDispatcherGroup group;

    public ValidationRulesHandler(AddEditTicketBinder addEditTicketBinder, ASAPDispatcherGroup group) {
        super(1);
        this.binder = addEditTicketBinder;
        this.group = group;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList validationRules = (ArrayList) obj;
        // The old rules are cleared even when the argument is null, so a null result leaves the
        // binder with no rules; the group is left in both cases.
        this.binder.currentValidationRules.clear();
        if (validationRules != null) {
            this.binder.currentValidationRules.addAll(validationRules);
        }
        this.group.leave();
        return Unit.a;
    }
}
