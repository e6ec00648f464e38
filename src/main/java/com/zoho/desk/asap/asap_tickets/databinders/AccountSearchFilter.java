/*
 * Turns a fetched page of accounts into rows for the ticket lookup bottom sheet, as a two-argument
 * callback given the account list and the search text it was fetched for. Rows go into a results
 * list owned by whoever built this callback, and the stored success and error callbacks are passed
 * straight on to the binder.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.text.TextUtils;

import com.zoho.desk.asap.api.response.ASAPAccount;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class AccountSearchFilter extends Lambda implements Function2 {
    public final AddEditTicketLookupBottomSheetBinder binder;
    public final Function1 errorCallback;
    /**
     * Supplied by the creator and only appended to here, so a list reused across calls keeps
     * earlier rows.
     */
    public final ArrayList results;
    public final Function1 successCallback;

    public AccountSearchFilter(AddEditTicketLookupBottomSheetBinder addEditTicketLookupBottomSheetBinder, ArrayList results, Function1 function1, Function1 function12) {
        super(2);
        this.binder = addEditTicketLookupBottomSheetBinder;
        this.results = results;
        this.successCallback = function1;
        this.errorCallback = function12;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Iterable accounts = (ArrayList) o;
        String accountSearchName = (String) o2;
        // Only deliver results that still belong to the current search text
        if (TextUtils.isEmpty(this.binder.getSearchString()) || Intrinsics.areEqual(this.binder.getSearchString(), accountSearchName)) {
            final AddEditTicketLookupBottomSheetBinder addEditTicketLookupBottomSheetBinder = this.binder;
            for (ASAPAccount accountEntity : (Iterable<ASAPAccount>) accounts) {
                // Each row is keyed by account id with the name as content; accounts the binder
                // reports as selected get the "selectedCell" pattern, others null.
                this.results.add(new ZPlatformContentPatternData(accountEntity.getId(), accountEntity.getAccountName(),
                        addEditTicketLookupBottomSheetBinder.isSelected(accountEntity.getId()) ? "selectedCell" : null, null));
            }
            AddEditTicketLookupBottomSheetBinder binder = this.binder;
            // Reached only when the current search is empty or equals the fetched text; otherwise
            // the page is dropped and neither callback fires.
            binder.invokeSuccess(true, this.results, this.successCallback, this.errorCallback);
        }
        return Unit.INSTANCE;
    }
}
