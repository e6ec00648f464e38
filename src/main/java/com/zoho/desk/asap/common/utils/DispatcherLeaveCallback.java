/*
 * Callback that ignores its argument and calls leave() on the captured ASAPDispatcherGroup once
 * per invocation.
 */
package com.zoho.desk.asap.common.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DispatcherLeaveCallback extends Lambda implements Function1 {
    public final ASAPDispatcherGroup $dispatcherGroup;

    public DispatcherLeaveCallback(ASAPDispatcherGroup $dispatcherGroup) {
        super(1);
        this.$dispatcherGroup = $dispatcherGroup;
    }

    @Override
    public final Object invoke(Object it) {
        // Each call leaves the group once, so a duplicate invocation leaves it twice.
        this.$dispatcherGroup.leave();
        return Unit.INSTANCE;
    }
}
