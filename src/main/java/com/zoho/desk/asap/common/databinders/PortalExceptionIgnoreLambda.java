package com.zoho.desk.asap.common.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.jvm.internal.Lambda;

import unnamed.gs8;
import unnamed.j03;

public final class PortalExceptionIgnoreLambda extends Lambda implements j03 {
    public static final PortalExceptionIgnoreLambda INSTANCE = new PortalExceptionIgnoreLambda();

    public PortalExceptionIgnoreLambda() {
        super(1);
    }

    /**
     * Error handler that does nothing; only the cast can throw, for a non-ZDPortalException
     * argument.
     */
    @Override
    public final Object invoke(Object obj) {
        ZDPortalException exception = (ZDPortalException) obj;
        return gs8.a;
    }
}
