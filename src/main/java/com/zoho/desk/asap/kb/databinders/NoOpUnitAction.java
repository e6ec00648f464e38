/*
 * Zero-argument callback that does nothing and returns Unit; a shared INSTANCE is provided.
 */
package com.zoho.desk.asap.kb.databinders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class NoOpUnitAction extends Lambda implements Function0 {
    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    public NoOpUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
