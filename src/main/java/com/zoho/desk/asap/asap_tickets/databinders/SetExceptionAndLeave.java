/*
 * Error callback for a grouped fetch on the add/edit ticket binder. It stores the exception in the
 * binder's exception field, then leaves the dispatcher group, so the exception is already recorded
 * by the time the group is left.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class SetExceptionAndLeave extends Lambda implements Function1 {
    public final AddEditTicketBinder binder;
    public final ASAPDispatcherGroup group;

    public SetExceptionAndLeave(AddEditTicketBinder addEditTicketBinder, ASAPDispatcherGroup aSAPDispatcherGroup) {
        super(1);
        this.binder = addEditTicketBinder;
        this.group = aSAPDispatcherGroup;
    }

    @Override
    public Object invoke(Object obj) {
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        this.binder.exception = zDPortalException;
        this.group.leave();
        return Unit.INSTANCE;
    }
}
