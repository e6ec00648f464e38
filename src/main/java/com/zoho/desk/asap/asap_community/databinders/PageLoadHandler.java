/*
 * Receives a loaded page for a paged list binder and stores it as the binder's loaded list. It
 * then renders the page against the list held in the shared object reference, handing the callback
 * on to renderPage. The second argument, a has-more flag, is only null-checked.
 */
package com.zoho.desk.asap.asap_community.databinders;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class PageLoadHandler extends Lambda implements Function3 {
    public final Function1 callback;
    public final Ref.ObjectRef listRef;
    public final PagedListBinder binder;

    public PageLoadHandler(PagedListBinder binder, Ref.ObjectRef objectHolder, Function1 function1) {
        super(3);
        this.binder = binder;
        this.listRef = objectHolder;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        List data = (List) p1;
        ((Boolean) p2).getClass();
        boolean isSearch = (Boolean) p3;
        data.getClass();
        this.binder.loadedList = data;
        // Only non-search loads advance the offset, by a fixed page size of 25: fromIdx 1 becomes
        // 26.
        if (!isSearch) {
            this.binder.setFromIdx(this.binder.getFromIdx() + 25);
        }
        this.binder.renderPage(data, (ArrayList) this.listRef.element, this.callback);
        return Unit.a;
    }
}
