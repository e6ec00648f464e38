/*
 * Shared no-op callback for a single String. getClass throws NullPointerException on null;
 * otherwise it just returns Unit.
 */
package com.zoho.desk.asap.common.databinders;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class StringIgnoreLambda extends Lambda implements Function1 {
    public static final StringIgnoreLambda INSTANCE = new StringIgnoreLambda();

    public StringIgnoreLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((String) obj).getClass();
        return Unit.a;
    }
}
