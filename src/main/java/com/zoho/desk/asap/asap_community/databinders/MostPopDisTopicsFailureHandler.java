/*
 * Failure callback for MostPopDisTopicsListBinder: it casts and null-checks the portal exception,
 * then hands it to the binder's handleOnFailure along with both stored callbacks, leaving the
 * choice of reply to the binder.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class MostPopDisTopicsFailureHandler extends Lambda implements Function1 {
    public final Function1 onFailure;
    public final Function1 onSuccess;
    public final MostPopDisTopicsListBinder binder;

    /**
     * The second argument is stored as onSuccess and the third as onFailure.
     */
    public MostPopDisTopicsFailureHandler(MostPopDisTopicsListBinder binder,  Function1 function1,  Function1 function1Var) {
        super(1);
        this.binder = binder;
        this.onSuccess = function1;
        this.onFailure = function1Var;
    }

    @Override
    public final Object invoke(Object obj) {
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        zDPortalException.getClass();
        binder.handleOnFailure(zDPortalException,  this.onSuccess, this.onFailure);
        return Unit.INSTANCE;
    }
}
