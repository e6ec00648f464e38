/*
 * A shared no-argument task that performs no work and returns Unit. It is reused through its
 * static INSTANCE.
 */
package com.zoho.desk.asap.asap_community.databinders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class NoOpUnitTask extends Lambda implements Function0 {
    public static final NoOpUnitTask INSTANCE = new NoOpUnitTask();

    public NoOpUnitTask() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
