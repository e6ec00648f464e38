/*
 * Failure callback for department loading. It checks that the exception is not null and hands both
 * the exception and the caller's callback to checkDataAndInvokeOnFail on the departments binder,
 * which decides what happens next.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class DepartmentsFailureHandler extends Lambda implements Function1 {
    public final Function1 callback;
    public final DepartmentsListBinder departmentsListBinder;

    public DepartmentsFailureHandler(DepartmentsListBinder departmentsListBinder, Function1 function1) {
        super(1);
        this.departmentsListBinder = departmentsListBinder;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object o) {
        ZDPortalException zDPortalException = (ZDPortalException) o;
        // Throws NullPointerException on a null exception before the binder is called.
        zDPortalException.getClass();
        this.departmentsListBinder.checkDataAndInvokeOnFail(this.callback, zDPortalException);
        return Unit.INSTANCE;
    }
}
