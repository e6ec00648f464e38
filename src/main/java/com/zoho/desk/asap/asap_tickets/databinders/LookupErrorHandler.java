package com.zoho.desk.asap.asap_tickets.databinders;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import unnamed.gs8;
import unnamed.j03;

/**
 * Turns a lookup failure into a success with an empty list, so the sheet shows no results rather
 * than an error.
 */
public final class LookupErrorHandler extends Lambda implements j03 {
    public final AddEditTicketLookupBottomSheetBinder binder;
    public final j03 onSuccess;
    public final j03 onFail;

    public LookupErrorHandler(AddEditTicketLookupBottomSheetBinder addEditTicketLookupBottomSheetBinder, j03 onSuccess, j03 onFail) {
        super(1);
        this.binder = addEditTicketLookupBottomSheetBinder;
        this.onSuccess = onSuccess;
        this.onFail = onFail;
    }

    @Override
    public final Object invoke(Object obj) {
        this.binder.invokeSuccess(true, new ArrayList(), this.onSuccess, this.onFail);
        return gs8.a;
    }
}
