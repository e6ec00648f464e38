/*
 * One-argument callback that ignores its argument and calls leave() on the stored
 * ASAPDispatcherGroup, so it can fill an error slot and still leave the group.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class LeaveGroupOnErrorHandler extends Lambda implements Function1 {
    public final ASAPDispatcherGroup group;

    public LeaveGroupOnErrorHandler(ASAPDispatcherGroup group) {
        super(1);
        this.group = group;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is never read, so any value, including null, is accepted.
        this.group.leave();
        return Unit.a;
    }
}
