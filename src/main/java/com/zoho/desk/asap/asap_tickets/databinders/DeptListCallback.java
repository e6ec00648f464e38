/*
 * Appends a fetched department list to the ticket filter binder's deptList, then leaves the
 * dispatcher group. Because it uses addAll, repeated calls add to the existing entries instead of
 * replacing them.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.ArrayList;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class DeptListCallback extends Lambda implements Function1 {
    public final TicketFilterBinder binder;
    public final ASAPDispatcherGroup group;

    public DeptListCallback(TicketFilterBinder ticketFilterBinder, ASAPDispatcherGroup aSAPDispatcherGroup) {
        super(1);
        this.binder = ticketFilterBinder;
        this.group = aSAPDispatcherGroup;
    }

    @Override
    public Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        this.binder.deptList.addAll(arrayList);
        // The group is left only after deptList holds the new departments.
        this.group.leave();
        return Unit.INSTANCE;
    }
}
