/*
 * Receives a list result, replaces the binder's current templates with it, then leaves the
 * dispatcher group to mark this task in the group as finished.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class CurrentTemplatesUpdater extends Lambda implements Function1 {
    public final AddEditTicketBinder binder;
    public final ASAPDispatcherGroup group;

    public CurrentTemplatesUpdater(AddEditTicketBinder addEditTicketBinder, ASAPDispatcherGroup group) {
        super(1);
        this.binder = addEditTicketBinder;
        this.group = group;
    }

    @Override
    public final Object invoke(Object response) {
        ArrayList value = (ArrayList) response;
        binder.currentTemplatesList.clear();
        // A null result leaves the list empty rather than keeping the previous templates.
        if (value != null) {
            binder.currentTemplatesList.addAll(value);
        }
        // The group is left on the null path too, so waiters are not held up by an empty response.
        group.leave();
        return Unit.INSTANCE;
    }
}
