/*
 * Exception callback that does nothing: it accepts a ZDPortalException and returns Unit. It holds
 * no state, so the one shared INSTANCE can be reused anywhere.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class NoOpExceptionHandler2 extends Lambda implements Function1 {
    public static final NoOpExceptionHandler2 INSTANCE = new NoOpExceptionHandler2();

    public NoOpExceptionHandler2() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        return Unit.INSTANCE;
    }
}
