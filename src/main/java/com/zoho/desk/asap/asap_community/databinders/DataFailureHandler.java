/*
 * Wraps a failure callback so that a request exception goes through the binder's
 * checkDataAndInvokeOnFail together with the original callback, and the binder decides what the
 * caller finally receives.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

/**
 * Passes a request failure on to {@code checkDataAndInvokeOnFail}.
 */
public final class DataFailureHandler extends Lambda implements Function1 {
    public final TopicCommentsListBinder binder;
    public final Function1 callback;

    public DataFailureHandler(TopicCommentsListBinder binder, Function1 function1) {
        super(1);
        this.binder = binder;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any other argument type, and getClass() then
        // throws NullPointerException on null before the binder is reached.
        ZDPortalException exception = (ZDPortalException) obj;
        exception.getClass();
        this.binder.checkDataAndInvokeOnFail(this.callback, exception);
        return Unit.INSTANCE;
    }
}
