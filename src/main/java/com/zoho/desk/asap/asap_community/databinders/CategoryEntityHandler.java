/*
 * Adapts a one-argument callback: it casts the incoming object to a category entity, fails fast on
 * null through getClass(), forwards the entity to the stored resolve callback and returns Unit.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class CategoryEntityHandler extends Lambda implements Function1 {
    public final Function1 callback;

    @Override
    public final Object invoke(Object obj) {
        CommunityCategoryEntity communityCategoryEntity = (CommunityCategoryEntity) obj;
        communityCategoryEntity.getClass();
        callback.invoke(communityCategoryEntity);
        return Unit.INSTANCE;
    }

    public CategoryEntityHandler(CategoryResolveLambda categoryResolveLambda) {
        super(1);
        this.callback = categoryResolveLambda;
    }
}
