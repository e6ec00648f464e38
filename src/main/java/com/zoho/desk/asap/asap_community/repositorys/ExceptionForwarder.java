/*
 * Wraps an error handler as a one-argument Kotlin lambda: invoking it passes the ZDPortalException
 * straight to the handler and returns Unit.
 */
package com.zoho.desk.asap.asap_community.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExceptionForwarder extends Lambda<Unit> implements Function1<ZDPortalException, Unit> {
    public final Function1<? super ZDPortalException, Unit> onError;

    public ExceptionForwarder(Function1<? super ZDPortalException, Unit> onError) {
        // The Lambda superclass records arity 1 to match Function1.
        super(1);
        this.onError = onError;
    }

    @Override
    public Unit invoke(ZDPortalException zdPortalException) {
        onError.invoke(zdPortalException);
        return Unit.INSTANCE;
    }
}
