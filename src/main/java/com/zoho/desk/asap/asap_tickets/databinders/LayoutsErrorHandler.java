/*
 * Failure callback for the layouts list. It hands the received ZDPortalException, together with
 * the onFailure callback fixed at construction, to the binder's checkDataAndInvokeOnFail.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutsErrorHandler extends Lambda implements Function1 {
    public final LayoutsListBinder binder;
    public final Function1 onFailure;

    public LayoutsErrorHandler(LayoutsListBinder layoutsListBinder, Function1 onFailure) {
        super(1);
        this.binder = layoutsListBinder;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a ZDPortalException makes this cast throw before the binder is
        // reached.
        ZDPortalException exception = (ZDPortalException) obj;
        this.binder.checkDataAndInvokeOnFail(this.onFailure, exception);
        return Unit.a;
    }
}
