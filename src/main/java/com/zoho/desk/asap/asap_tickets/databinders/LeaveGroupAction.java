/*
 * Zero-argument action whose only work is to call leave() on the ASAPDispatcherGroup given at
 * construction. Each invocation leaves once, so invoking it twice leaves twice.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import unnamed.Unit;

public final class LeaveGroupAction extends Lambda implements Function0 {
    public final ASAPDispatcherGroup group;

    public LeaveGroupAction(ASAPDispatcherGroup group) {
        super(0);
        this.group = group;
    }

    @Override
    public final Object invoke() {
        this.group.leave();
        return Unit.a;
    }
}
