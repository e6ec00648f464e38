/*
 * Failure callback whose only effect is to leave its dispatcher group. The exception content is
 * dropped, so a failed call is treated like a finished one for group waiting.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class GroupLeaveOnFailure extends Lambda implements Function1 {
    public final ASAPDispatcherGroup group;

    public GroupLeaveOnFailure(ASAPDispatcherGroup aSAPDispatcherGroup) {
        super(1);
        this.group = aSAPDispatcherGroup;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-null argument of another type throws ClassCastException here, before the group is
        // left.
        ZDPortalException it = (ZDPortalException) obj;
        this.group.leave();
        return Unit.INSTANCE;
    }
}
