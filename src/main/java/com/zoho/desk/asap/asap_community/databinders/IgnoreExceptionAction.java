/*
 * A shared one-argument callback that accepts any value, does nothing and returns Unit. The static
 * INSTANCE lets every caller reuse one object.
 */
package com.zoho.desk.asap.asap_community.databinders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class IgnoreExceptionAction extends Lambda implements Function1 {
    public static final IgnoreExceptionAction INSTANCE = new IgnoreExceptionAction();

    public IgnoreExceptionAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        return Unit.INSTANCE;
    }
}
