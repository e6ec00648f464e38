/*
 * Error callback for a list fetch. It ignores the exception, empties both the old and the current
 * list data, and resets isSearchingShown, so the next SearchingPlaceholderCoroutine run sends its
 * searching row again.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class ClearListDataOnError extends Lambda implements Function1 {
    public final ListBinder binder;

    public ClearListDataOnError(ListBinder listBinder) {
        super(1);
        this.binder = listBinder;
    }

    @Override
    public Object invoke(Object obj) {
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        this.binder.getOldListData().clear();
        this.binder.getCurrentListData().clear();
        this.binder.isSearchingShown = false;
        return Unit.INSTANCE;
    }
}
