/*
 * Stores a fetched sections list on the add/edit ticket binder, then leaves the dispatcher group.
 * Unlike the accounts callback, it replaces sectionsList with the received list instead of
 * appending to it, so the latest result wins.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.ArrayList;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class SectionsListCallback extends Lambda implements Function1 {
    public final AddEditTicketBinder binder;
    public final ASAPDispatcherGroup group;

    public SectionsListCallback(AddEditTicketBinder addEditTicketBinder, ASAPDispatcherGroup aSAPDispatcherGroup) {
        super(1);
        this.binder = addEditTicketBinder;
        this.group = aSAPDispatcherGroup;
    }

    @Override
    public Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        this.binder.sectionsList = arrayList;
        this.group.leave();
        return Unit.INSTANCE;
    }
}
