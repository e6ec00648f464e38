/*
 * Handles a category load failure. When the binder reports a changed locale, it first fires a
 * category-not-available event for the sections list. It then hands the exception and the failure
 * callback to the binder's list error handling.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ZDPEvents;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class CategoryErrorHandler extends Lambda implements Function1 {
    public final CategoriesListBinder binder;
    public final Function1 onFailure;

    public CategoryErrorHandler(CategoriesListBinder binder, Function1 onFailure) {
        super(1);
        this.binder = binder;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object o) {
        ZDPortalException e = (ZDPortalException) o;
        if (this.binder.isLocaleChanged()) {
            binder.triggerAnEvent(ZDPEvents.EventName.KB_CATEGORY_NOT_AVAILABLE, ZDPEvents.EventScreen.SECTIONS_LIST, null, null);
        }
        // The event, if fired, always comes before this error handling.
        this.binder.handleListError(this.onFailure, e);
        return Unit.INSTANCE;
    }
}
