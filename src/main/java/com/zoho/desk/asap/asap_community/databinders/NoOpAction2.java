/*
 * Provides a zero-argument action whose invoke returns Unit.INSTANCE with no side effects; the
 * shared INSTANCE fits wherever an action is required but nothing should happen.
 */
package com.zoho.desk.asap.asap_community.databinders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

/** Action that does nothing. */
public final class NoOpAction2 extends Lambda implements Function0 {

    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public NoOpAction2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
