/*
 * Shared no-op callback for two String arguments. Each getClass throws NullPointerException if its
 * argument is null; otherwise nothing happens beyond returning Unit.
 */
package com.zoho.desk.asap.common.databinders;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import unnamed.Unit;

public final class StringPairIgnoreLambda extends Lambda implements Function2 {
    public static final StringPairIgnoreLambda INSTANCE = new StringPairIgnoreLambda();

    public StringPairIgnoreLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((String) p1).getClass();
        ((String) p2).getClass();
        return Unit.a;
    }
}
