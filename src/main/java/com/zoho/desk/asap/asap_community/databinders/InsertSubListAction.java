/*
 * A no-argument callback that holds the categories binder and, when invoked, runs its
 * checkAndInsertSubList. This way the caller decides when that step happens.
 */
package com.zoho.desk.asap.asap_community.databinders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class InsertSubListAction extends Lambda implements Function0 {
    public final CategoriesListBinder categoriesListBinder;

    public InsertSubListAction(CategoriesListBinder binder) {
        super(0);
        this.categoriesListBinder = binder;
    }

    @Override
    public final Object invoke() {
        this.categoriesListBinder.checkAndInsertSubList();
        return Unit.INSTANCE;
    }
}
