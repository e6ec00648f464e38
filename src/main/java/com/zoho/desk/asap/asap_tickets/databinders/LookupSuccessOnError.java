/*
 * Error callback for the lookup bottom sheet binder that turns a ZDPortalException into a call to
 * invokeSuccess. It passes the flag true, a new empty list and the stored success and failure
 * callbacks, and the exception's details are dropped.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class LookupSuccessOnError extends Lambda implements Function1 {
    public final AddEditTicketLookupBottomSheetBinder binder;
    public final Function1 onFailure;
    public final Function1 onSuccess;

    /**
     * Argument order matters: the first function is kept as onSuccess and the second as onFailure,
     * and they are passed to invokeSuccess in that order.
     */
    public LookupSuccessOnError(AddEditTicketLookupBottomSheetBinder addEditTicketLookupBottomSheetBinder, Function1 function1, Function1 function12) {
        super(1);
        this.binder = addEditTicketLookupBottomSheetBinder;
        this.onSuccess = function1;
        this.onFailure = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        ZDPortalException it = (ZDPortalException) obj;
        AddEditTicketLookupBottomSheetBinder addEditTicketLookupBottomSheetBinder = this.binder;
        addEditTicketLookupBottomSheetBinder.invokeSuccess(true, new ArrayList(), this.onSuccess, this.onFailure);
        return Unit.INSTANCE;
    }
}
