/*
 * Replaces the home binder's current list with a newly delivered list, keeps the previous contents
 * as the old list, then asks the UI handler to refresh.
 */
package com.zoho.desk.asap.databinders;

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class HomeListDataRefresher extends Lambda implements Function1 {
    public final ASAPHomeWithHeaderBinder binder;

    public HomeListDataRefresher(ASAPHomeWithHeaderBinder binder) {
        super(1);
        this.binder = binder;
    }

    @Override
    public final Object invoke(Object o) {
        ArrayList items = (ArrayList) o;
        // The old list is refilled from the current list before the current list is overwritten;
        // for example, current [a, b] and items [c] leave old [a, b] and current [c].
        binder.getOldListData().clear();
        binder.getOldListData().addAll(binder.getCurrentListData());
        binder.getCurrentListData().clear();
        binder.getCurrentListData().addAll(items);
        ZPlatformOnListUIHandler uiHandler = binder.getUiHandler();
        if (uiHandler != null) {
            uiHandler.refresh();
        }
        return Unit.INSTANCE;
    }
}
