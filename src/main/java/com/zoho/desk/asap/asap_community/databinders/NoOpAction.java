/*
 * Shared zero-argument action that does nothing and returns at once. INSTANCE lets every caller
 * reuse the one object.
 */
package com.zoho.desk.asap.asap_community.databinders;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import unnamed.Unit;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.a;
    }
}
