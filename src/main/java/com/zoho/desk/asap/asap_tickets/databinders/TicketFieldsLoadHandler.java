/*
 * Handles the loaded list of ticket fields for the add/edit binder. It looks for a field named
 * "secondaryContacts" that is editable while the user is signed in. It gives that field its name
 * as both id and API name, stores it as the binder's ccField, and then leaves the captured
 * dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class TicketFieldsLoadHandler extends Lambda implements Function1 {
    public final ASAPDispatcherGroup dispatcherGroup;
    public final AddEditTicketBinder addEditTicketBinder;

    public TicketFieldsLoadHandler(AddEditTicketBinder addEditTicketBinder, ASAPDispatcherGroup aSAPDispatcherGroup) {
        super(1);
        this.dispatcherGroup = aSAPDispatcherGroup;
        this.addEditTicketBinder = addEditTicketBinder;
    }

    @Override
    public final Object invoke(Object o) {
        ArrayList<TicketField> list = (ArrayList<TicketField>) o;
        // A null list fails here with NullPointerException, before the group is left.
        list.getClass();
        Iterator<TicketField> it = list.iterator();

        while (it.hasNext()) {
            TicketField next = it.next();
            if (Intrinsics.areEqual(next.getName(), "secondaryContacts") && this.addEditTicketBinder.getPrefUtil().isUserSignedIn() && !next.isReadOnly()) {
                next.setId(next.getName());
                next.setApiName(next.getName());

                // If several fields match, the last one wins. If none match, ccField is left as it
                // was.
                this.addEditTicketBinder.ccField = next;
            }
        }
        // The group is left even when the list is empty or nothing matched.
        this.dispatcherGroup.leave();
        return Unit.INSTANCE;
    }
}
