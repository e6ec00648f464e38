/*
 * Forwards a list to a two-argument callback, always with true as the second argument, but only
 * when the list is non-null and non-empty; null or empty lists are dropped without any call.
 */
package com.zoho.desk.asap.asap_community.repositorys;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NonEmptyListForwarder extends Lambda<Unit> implements Function1<List<?>, Unit> {
    public final Function2<? super List<?>, ? super Boolean, Unit> callback;

    @Override
    public Unit invoke(List<?> list) {
        if (list != null && !list.isEmpty()) {
            callback.invoke(list, true);
        }
        return Unit.INSTANCE;
    }

    public NonEmptyListForwarder(Function2<? super List<?>, ? super Boolean, Unit> callback) {
        super(1);
        this.callback = callback;
    }
}
