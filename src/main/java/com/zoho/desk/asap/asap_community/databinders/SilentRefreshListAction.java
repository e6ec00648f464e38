/*
 * A three-argument callback that ignores all of its arguments and just runs the topics list
 * binder's handleSilentRefresh, so any result leads to the same refresh step.
 */
package com.zoho.desk.asap.asap_community.databinders;

import unnamed.ErrorHandlerFunction;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class SilentRefreshListAction extends Lambda implements ErrorHandlerFunction {
    public final TopicsListBinder topicsListBinder;

    public SilentRefreshListAction(TopicsListBinder binder) {
        super(3);
        this.topicsListBinder = binder;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        this.topicsListBinder.handleSilentRefresh();
        return Unit.INSTANCE;
    }
}
