/*
 * Merges the lock flag of a freshly fetched category into the stored category and hands the stored
 * object to the callback. The stored category ends up locked if either copy is locked. Example:
 * stored unlocked and fetched locked gives locked; both unlocked stays unlocked.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryLockUpdater extends Lambda implements Function1 {
    public final Function1 callback;
    public final CommunityCategoryEntity category;

    public CategoryLockUpdater(Function1 function1, CommunityCategoryEntity categoryEntity) {
        super(1);
        this.callback = function1;
        this.category = categoryEntity;
    }

    @Override
    public final Object invoke(Object o) {
        CommunityCategoryEntity it = (CommunityCategoryEntity) o;
        it.getClass();
        CommunityCategoryEntity communityCategoryEntity = this.category;
        communityCategoryEntity.setLocked(it.isLocked() || this.category.isLocked());
        this.callback.invoke(communityCategoryEntity);
        return Unit.a;
    }
}
