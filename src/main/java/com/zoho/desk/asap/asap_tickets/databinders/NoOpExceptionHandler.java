/*
 * One-argument callback that ignores its argument and returns Unit.a. The class keeps no state, so
 * the single shared INSTANCE can be reused anywhere.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpExceptionHandler extends Lambda implements Function1 {
    public static final NoOpExceptionHandler INSTANCE = new NoOpExceptionHandler();

    public NoOpExceptionHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.a;
    }
}
