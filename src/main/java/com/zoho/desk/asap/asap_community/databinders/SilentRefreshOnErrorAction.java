/*
 * Discards its single argument and runs the topics list binder's handleSilentRefresh, the same
 * step SilentRefreshListAction takes for three arguments.
 */
package com.zoho.desk.asap.asap_community.databinders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class SilentRefreshOnErrorAction extends Lambda implements Function1 {
    public final TopicsListBinder topicsListBinder;

    public SilentRefreshOnErrorAction(TopicsListBinder binder) {
        super(1);
        this.topicsListBinder = binder;
    }

    @Override
    public final Object invoke(Object p1) {
        this.topicsListBinder.handleSilentRefresh();
        return Unit.INSTANCE;
    }
}
