/*
 * Failure callback for the lookup bottom sheet. It ignores the error and calls invokeSuccess with
 * true and a new empty ArrayList, passing on the stored onSuccess and onFail callbacks.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class LookupErrorHandler extends Lambda implements Function1 {
    public final AddEditTicketLookupBottomSheetBinder binder;
    public final Function1 onSuccess;
    public final Function1 onFail;

    public LookupErrorHandler(AddEditTicketLookupBottomSheetBinder addEditTicketLookupBottomSheetBinder, Function1 onSuccess, Function1 onFail) {
        super(1);
        this.binder = addEditTicketLookupBottomSheetBinder;
        this.onSuccess = onSuccess;
        this.onFail = onFail;
    }

    @Override
    public final Object invoke(Object obj) {
        // A new list is created on each call, so no list is shared between failures.
        this.binder.invokeSuccess(true, new ArrayList(), this.onSuccess, this.onFail);
        return Unit.a;
    }
}
