/*
 * Error callback that leaves the dispatcher group without looking at the ZDPortalException, so a
 * failed request still counts as done for whatever waits on the group.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class GroupLeaveOnError extends Lambda implements Function1 {
    public final ASAPDispatcherGroup group;

    public GroupLeaveOnError(ASAPDispatcherGroup group) {
        super(1);
        this.group = group;
    }

    @Override
    public final Object invoke(Object it) {
        // The cast throws ClassCastException for any argument that is neither a ZDPortalException
        // nor null.
        ZDPortalException zDPortalException = (ZDPortalException) it;
        this.group.leave();
        return Unit.INSTANCE;
    }
}
