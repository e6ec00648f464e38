/*
 * Shared error callback that accepts a ZDPortalException, discards it and returns Unit. An
 * argument of another type fails at the cast with ClassCastException.
 */
package com.zoho.desk.asap.common.utils;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class PortalErrorIgnoreLambda extends Lambda implements Function1 {
    public static final PortalErrorIgnoreLambda INSTANCE = new PortalErrorIgnoreLambda();

    public PortalErrorIgnoreLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ZDPortalException exception = (ZDPortalException) obj;
        return Unit.a;
    }
}
