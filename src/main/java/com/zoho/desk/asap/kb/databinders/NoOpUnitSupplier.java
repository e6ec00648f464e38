package com.zoho.desk.asap.kb.databinders;

import kotlin.jvm.functions.Function0;
import unnamed.LambdaBase;
import unnamed.Unit;

/**
 * Callback with no side effect that returns the shared Unit.
 */
public final class NoOpUnitSupplier extends LambdaBase implements Function0 {
    public static final NoOpUnitSupplier INSTANCE = new NoOpUnitSupplier();

    public NoOpUnitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
