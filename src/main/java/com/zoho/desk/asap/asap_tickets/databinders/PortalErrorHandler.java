/*
 * Callback that ignores its argument and only calls leave on the captured dispatcher group, so the
 * group is still left when this path runs.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class PortalErrorHandler extends Lambda implements Function1 {
    public final ASAPDispatcherGroup group;

    public PortalErrorHandler(ASAPDispatcherGroup dispatcherGroup) {
        super(1);
        this.group = dispatcherGroup;
    }

    @Override
    public final Object invoke(Object obj) {
        this.group.leave();
        return Unit.a;
    }
}
