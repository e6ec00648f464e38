/*
 * Failure callback tied to a dispatcher group: it casts and null-checks the portal exception, then
 * calls leave() on the group. The exception is not used in any other way.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class DispatcherLeaveHandler extends Lambda implements Function1 {
    public final ASAPDispatcherGroup group;

    public DispatcherLeaveHandler(ASAPDispatcherGroup aSAPDispatcherGroup) {
        super(1);
        this.group = aSAPDispatcherGroup;
    }

    @Override
    public final Object invoke(Object obj) {
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        zDPortalException.getClass();
        group.leave();
        return Unit.INSTANCE;
    }
}
