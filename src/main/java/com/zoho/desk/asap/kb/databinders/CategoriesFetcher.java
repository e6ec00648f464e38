/*
 * Fetches categories from the binder's KB repository for the binder's category id, or for the
 * given default when that id is null. It passes along the callbacks stored in the two holders.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.asap.kb.repositorys.KBAPIRepo;

import unnamed.ErrorHandlerFunction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.ObjectHolder;
import unnamed.Unit;

public final class CategoriesFetcher extends Lambda implements ErrorHandlerFunction {
    public final CategoriesListBinder binder;
    public final String defaultCategoryId;
    public final ObjectHolder onSuccess;
    public final ObjectHolder onFailure;

    public CategoriesFetcher(CategoriesListBinder binder, String defaultCategoryId, ObjectHolder onSuccess, ObjectHolder onFailure) {
        super(3);
        this.binder = binder;
        this.defaultCategoryId = defaultCategoryId;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        ((Boolean) o2).booleanValue();
        ((Boolean) o3).booleanValue();
        KBAPIRepo kBAPIRepo = this.binder.kbRepository;
        String categoryId = this.binder.categoryId;
        // The default id is used only when the binder has none of its own.
        if (categoryId == null) {
            categoryId = this.defaultCategoryId;
        }
        // The second flag is true only when both the permalink and the parent category id are
        // null. The holder elements are read here, at call time, not at construction.
        kBAPIRepo.getCategories(categoryId, this.binder.categoryPermaLink == null && this.binder.parentCategoryId == null, (ErrorHandlerFunction) this.onSuccess.element, (Function1) this.onFailure.element);
        return Unit.INSTANCE;
    }
}
