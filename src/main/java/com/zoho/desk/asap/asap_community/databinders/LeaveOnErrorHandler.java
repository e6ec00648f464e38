/*
 * Failure callback that leaves the dispatcher group, so the group is still released when a request
 * fails. The exception passed in must be non-null, or the check throws.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class LeaveOnErrorHandler extends Lambda implements Function1 {
    public final ASAPDispatcherGroup group;

    public LeaveOnErrorHandler(ASAPDispatcherGroup asapDispatcherGroup) {
        super(1);
        this.group = asapDispatcherGroup;
    }

    @Override
    public final Object invoke(Object it) {
        ((ZDPortalException) it).getClass();
        this.group.leave();
        return Unit.a;
    }
}
