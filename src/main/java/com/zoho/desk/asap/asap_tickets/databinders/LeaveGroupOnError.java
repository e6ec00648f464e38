/*
 * Error callback that ignores the exception and only calls leave() on the dispatcher group, so a
 * failed request leaves the group just as success callbacks like DeptListCallback do.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class LeaveGroupOnError extends Lambda implements Function1 {
    public final ASAPDispatcherGroup group;

    public LeaveGroupOnError(ASAPDispatcherGroup aSAPDispatcherGroup) {
        super(1);
        this.group = aSAPDispatcherGroup;
    }

    @Override
    public Object invoke(Object obj) {
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        this.group.leave();
        return Unit.INSTANCE;
    }
}
