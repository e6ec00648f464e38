/*
 * Adapts a topic-list failure callback. It null-checks the ZDPortalException, then passes it,
 * together with the stored success and failure callbacks, to the topics list binder's
 * handleOnFailure.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FailureHandler extends Lambda implements Function1 {
    public final Function1 onFailure;
    public final Function1 onSuccess;
    public final TopicsListBinder binder;

    public FailureHandler(TopicsListBinder binder, Function1 function1, Function1 function12) {
        super(1);
        this.binder = binder;
        this.onSuccess = function1;
        this.onFailure = function12;
    }

    @Override
    public final Object invoke(Object o) {
        ZDPortalException it = (ZDPortalException) o;
        it.getClass();
        this.binder.handleOnFailure(it, this.onSuccess, this.onFailure);
        return Unit.INSTANCE;
    }
}
