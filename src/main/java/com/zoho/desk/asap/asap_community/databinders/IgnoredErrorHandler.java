/*
 * Shared failure callback that only checks its argument. A null value or a value that is not a
 * ZDPortalException throws; anything else is ignored.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoredErrorHandler extends Lambda implements Function1 {
    public static final IgnoredErrorHandler INSTANCE = new IgnoredErrorHandler();

    public IgnoredErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        ((ZDPortalException) it).getClass();
        return Unit.a;
    }
}
