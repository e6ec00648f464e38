/*
 * Handles a topics search result. It hides the toolbar progress, then renders the data through
 * convertDataAndRenderList. It renders only when the query the result was made for still equals
 * the binder's current search string.
 */
package com.zoho.desk.asap.asap_community.databinders;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Intrinsics;
import kotlin.jvm.functions.Function4;

public final class SearchResultsHandler extends Lambda implements Function4 {
    public final Function1 callback;
    public final TopicsListBinder binder;

    public SearchResultsHandler(TopicsListBinder binder, Function1 function1) {
        super(4);
        this.binder = binder;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        List data = (List) p1;
        boolean hasMore = (Boolean) p2;
        boolean isSearch = (Boolean) p3;
        String searchQuery = (String) p4;
        data.getClass();
        searchQuery.getClass();
        // Progress is hidden even for a stale result, so an outdated reply still stops the toolbar
        // progress.
        this.binder.showHideToolbarProgress(false);
        // Render only if the result belongs to the current search text
        if (Intrinsics.areEqual(this.binder.getSearchString(), searchQuery)) {
            this.binder.convertDataAndRenderList(data, this.callback, hasMore, isSearch);
        }
        return Unit.INSTANCE;
    }
}
