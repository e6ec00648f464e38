/*
 * Receives a four-argument article result: the list, two flags, and the search word it was fetched
 * for. It renders the result through the binder only while that word matches the binder's current
 * search string.
 */
package com.zoho.desk.asap.kb.databinders;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class FilteredArticlesListener extends Lambda implements Function4 {
    public final ArticlesListBinder binder;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public FilteredArticlesListener(ArticlesListBinder binder, Function1 onSuccess, Function1 onFailure) {
        super(4);
        this.binder = binder;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        List articles = (List) o;
        boolean hasMore = ((Boolean) o1).booleanValue();
        boolean isSearch = ((Boolean) o2).booleanValue();
        String searchWord = (String) o3;
        // Ignore results that belong to an outdated search
        if (Intrinsics.areEqual(this.binder.getSearchString(), searchWord)) {
            // The flags go to checkAndRenderList in the order received, second argument then
            // third.
            this.binder.checkAndRenderList(articles, hasMore, isSearch, this.onSuccess, this.onFailure);
        }
        return Unit.INSTANCE;
    }
}
