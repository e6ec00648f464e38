/*
 * Receives a page of topics along with hasMore and isSearch flags. It hides the toolbar progress
 * and hands the list, the stored callback and both flags to the binder's convertDataAndRenderList.
 */
package com.zoho.desk.asap.asap_community.databinders;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

public final class TopicsListResultLambda extends Lambda implements Function3 {
    public final TopicsListBinder binder;
    public final Function1 callback;

    public TopicsListResultLambda(TopicsListBinder topicsListBinder, Function1 callback) {
        super(3);
        this.binder = topicsListBinder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        boolean hasMore = ((Boolean) obj2).booleanValue();
        boolean isSearch = ((Boolean) obj3).booleanValue();
        // A null list fails here, before the progress indicator is touched.
        list.getClass();
        this.binder.showHideToolbarProgress(false);
        // The arguments arrive as list, hasMore, isSearch, but the binder call takes the callback
        // between the list and the flags.
        this.binder.convertDataAndRenderList(list, this.callback, hasMore, isSearch);
        return Unit.INSTANCE;
    }
}
