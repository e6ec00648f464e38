package com.zoho.desk.asap.asap_community.databinders;

import java.util.List;

import unnamed.gs8;
import unnamed.j03;
import unnamed.pg4;
import unnamed.ut3;
import unnamed.x03;

/**
 * Receives topic results with their hasMore and search flags and the query they were fetched for.
 */
public final class SearchResultsHandler extends pg4 implements x03 {
    public final j03 callback;
    public final TopicsListBinder binder;

    public SearchResultsHandler(TopicsListBinder binder, j03 function1) {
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
        // Hidden even when the check below skips rendering, so every reply ends the progress
        // indicator.
        this.binder.showHideToolbarProgress(false);
        // Render only if the result belongs to the current search text
        if (ut3.i(this.binder.getSearchString(), searchQuery)) {
            this.binder.convertDataAndRenderList(data, this.callback, hasMore, isSearch);
        }
        return gs8.a;
    }
}
