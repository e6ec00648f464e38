/*
 * Shared error handler that accepts a ZDPortalException and does nothing with it beyond a getClass
 * call, so a null argument throws; it returns Unit.a.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreErrorLambda extends Lambda implements Function1 {
    /**
     * The handler holds no state, so this one instance can be reused by all callers.
     */
    public static final IgnoreErrorLambda INSTANCE = new IgnoreErrorLambda();

    public IgnoreErrorLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((ZDPortalException) obj).getClass();
        return Unit.a;
    }
}
