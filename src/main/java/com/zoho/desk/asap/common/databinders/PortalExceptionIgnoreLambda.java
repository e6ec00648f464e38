/*
 * Shared, stateless error callback that takes a ZDPortalException, discards it and returns Unit. A
 * non-exception argument fails at the cast with ClassCastException.
 */
package com.zoho.desk.asap.common.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class PortalExceptionIgnoreLambda extends Lambda implements Function1 {
    public static final PortalExceptionIgnoreLambda INSTANCE = new PortalExceptionIgnoreLambda();

    public PortalExceptionIgnoreLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ZDPortalException exception = (ZDPortalException) obj;
        return Unit.a;
    }
}
