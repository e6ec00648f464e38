/*
 * Turns one result of a product search into pattern rows for the lookup bottom sheet. Each product
 * becomes a row keyed by its id and labelled with its name, and the row is styled "selectedCell"
 * when the binder reports that id as selected. The rows are appended to the shared
 * patternDataList, and invokeSuccess then passes them on together with the success and failure
 * callbacks.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.text.TextUtils;

import com.zoho.desk.asap.api.response.Product;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Intrinsics;

public final class ProductSearchCallback extends Lambda implements Function2 {
    public final AddEditTicketLookupBottomSheetBinder binder;
    /**
     * Supplied by the caller and never cleared here, so rows build up across invocations that pass
     * the search check.
     */
    public final ArrayList<ZPlatformContentPatternData> patternDataList;
    public final Function1 onSuccess;
    public final Function1 onFail;

    public ProductSearchCallback(AddEditTicketLookupBottomSheetBinder addEditTicketLookupBottomSheetBinder, ArrayList<ZPlatformContentPatternData> patternDataList, Function1 function1, Function1 function12) {
        super(2);
        this.binder = addEditTicketLookupBottomSheetBinder;
        this.patternDataList = patternDataList;
        this.onSuccess = function1;
        this.onFail = function12;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ArrayList<Product> products = (ArrayList) obj;
        String searchName = (String) obj2;
        // Ignore results that belong to an outdated search
        if (TextUtils.isEmpty(this.binder.getSearchString()) || Intrinsics.areEqual(this.binder.getSearchString(), searchName)) {
            for (Product product : products) {
                String id = product.getId();
                String productName = product.getProductName();
                this.patternDataList.add(new ZPlatformContentPatternData(id, productName, this.binder.isSelected(product.getId()) ? "selectedCell" : null, null));
            }
            // The first argument is true only when the search string is null, not when it is
            // merely empty.
            this.binder.invokeSuccess(this.binder.getSearchString() == null, this.patternDataList, this.onSuccess, this.onFail);
        }
        return Unit.INSTANCE;
    }
}
