/*
 * Single-argument callback that ignores its argument, leaves the given dispatcher group and
 * returns Unit.
 */
package com.zoho.desk.asap.kb.databinders;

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
    public final Object invoke(Object o) {
        // The group is left whatever the argument holds.
        group.leave();
        return Unit.INSTANCE;
    }
}
