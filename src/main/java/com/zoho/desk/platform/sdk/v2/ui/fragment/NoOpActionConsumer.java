/*
 * One-argument function that ignores its input and returns Unit. ComponentFactory passes the
 * shared INSTANCE into a consumer slot where no work is wanted.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class NoOpActionConsumer extends Lambda implements Function1 {
    public static final NoOpActionConsumer INSTANCE = new NoOpActionConsumer();

    public NoOpActionConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object zpActionData) {
        return Unit.INSTANCE;
    }
}
