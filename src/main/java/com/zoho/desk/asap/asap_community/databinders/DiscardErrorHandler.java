/*
 * Shared one-argument callback that accepts any value, null included, and does nothing with it.
 * INSTANCE avoids creating new copies.
 */
package com.zoho.desk.asap.asap_community.databinders;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscardErrorHandler extends Lambda implements Function1 {
    public static final DiscardErrorHandler INSTANCE = new DiscardErrorHandler();

    public DiscardErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return Unit.a;
    }
}
