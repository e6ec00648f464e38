/*
 * Forwards an error message and a show flag to the add/edit binder's enableDisableError. It always
 * targets the binder's ID_TAGS field, so only the tags input's error state changes.
 */
package com.zoho.desk.asap.asap_community.databinders;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class TagsErrorToggleHandler extends Lambda implements Function2 {
    public final AddEditTopicBinder addEditTopicBinder;

    public TagsErrorToggleHandler(AddEditTopicBinder binder) {
        super(2);
        this.addEditTopicBinder = binder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String errorMessage = (String) p1;
        boolean need = ((Boolean) p2).booleanValue();
        AddEditTopicBinder binder = this.addEditTopicBinder;
        binder.enableDisableError(binder.ID_TAGS, errorMessage, need);
        return Unit.INSTANCE;
    }
}
