/*
 * Zero-argument callback that asks the categories binder to check and insert its sub list, then
 * returns Unit.
 */
package com.zoho.desk.asap.kb.databinders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class CategoriesSubListInserter extends Lambda implements Function0 {
    public final CategoriesListBinder binder;

    public CategoriesSubListInserter(CategoriesListBinder binder) {
        super(0);
        this.binder = binder;
    }

    @Override
    public final Object invoke() {
        binder.checkAndInsertSubList();
        return Unit.INSTANCE;
    }
}
