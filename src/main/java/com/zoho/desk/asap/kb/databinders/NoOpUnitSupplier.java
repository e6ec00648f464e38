/*
 * Zero-argument callback with no effect that returns Unit; a shared INSTANCE is available.
 */
package com.zoho.desk.asap.kb.databinders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class NoOpUnitSupplier extends Lambda implements Function0 {
    public static final NoOpUnitSupplier INSTANCE = new NoOpUnitSupplier();

    public NoOpUnitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
