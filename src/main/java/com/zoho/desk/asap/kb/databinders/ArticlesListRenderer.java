/*
 * Adapts a three-argument list result, the articles plus two flags, into a call to the articles
 * binder's checkAndRenderList with the stored success and failure callbacks.
 */
package com.zoho.desk.asap.kb.databinders;

import java.util.List;

import unnamed.ErrorHandlerFunction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ArticlesListRenderer extends Lambda implements ErrorHandlerFunction {
    public final ArticlesListBinder binder;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public ArticlesListRenderer(ArticlesListBinder binder, Function1 onSuccess, Function1 onFailure) {
        super(3);
        this.binder = binder;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        List articlesList = (List) o;
        // The second argument is read as the search flag and the third as has-more, and they are
        // passed on in that order.
        boolean isSearch = ((Boolean) o2).booleanValue();
        boolean hasMore = ((Boolean) o3).booleanValue();
        this.binder.checkAndRenderList(articlesList, isSearch, hasMore, this.onSuccess, this.onFailure);
        return Unit.INSTANCE;
    }
}
