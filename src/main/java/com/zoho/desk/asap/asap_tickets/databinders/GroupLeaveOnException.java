/*
 * Leaves the given dispatcher group when an error arrives, discarding the ZDPortalException, so
 * that code waiting on the group can continue after a failure.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class GroupLeaveOnException extends Lambda implements Function1 {
    public final ASAPDispatcherGroup group;

    public GroupLeaveOnException(ASAPDispatcherGroup aSAPDispatcherGroup) {
        super(1);
        this.group = aSAPDispatcherGroup;
    }

    @Override
    public final Object invoke(Object it) {
        // Any argument other than null or a ZDPortalException fails this cast with
        // ClassCastException.
        ZDPortalException zDPortalException = (ZDPortalException) it;
        group.leave();
        return Unit.INSTANCE;
    }
}
