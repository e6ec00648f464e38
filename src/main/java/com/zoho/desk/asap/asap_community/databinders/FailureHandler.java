package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import unnamed.gs8;
import unnamed.j03;
import unnamed.pg4;

/**
 * Passes a failure and both stored callbacks to handleOnFailure.
 */
public final class FailureHandler extends pg4 implements j03 {
    public final j03 onFailure;
    public final j03 onSuccess;
    public final TopicsListBinder binder;

    public FailureHandler(TopicsListBinder binder, j03 function1, j03 function12) {
        super(1);
        this.binder = binder;
        this.onSuccess = function1;
        this.onFailure = function12;
    }

    @Override
    public final Object invoke(Object o) {
        ZDPortalException it = (ZDPortalException) o;
        // A null exception throws here, so handleOnFailure never sees null.
        it.getClass();
        this.binder.handleOnFailure(it, this.onSuccess, this.onFailure);
        return gs8.a;
    }
}
