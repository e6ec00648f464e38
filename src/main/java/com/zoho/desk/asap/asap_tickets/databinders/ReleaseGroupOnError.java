/*
 * Error callback that discards the exception and calls leave() on its dispatcher group, so a
 * failed fetch still leaves the group just as the success callbacks here do. It behaves the same
 * as LeaveGroupOnError.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class ReleaseGroupOnError extends Lambda implements Function1 {
    public final ASAPDispatcherGroup group;

    public ReleaseGroupOnError(ASAPDispatcherGroup aSAPDispatcherGroup) {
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
