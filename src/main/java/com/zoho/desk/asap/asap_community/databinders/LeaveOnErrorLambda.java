/*
 * On error, leaves the ASAPDispatcherGroup it was built with and returns Unit.a, ignoring the
 * exception beyond a getClass null check. The group is left once per call, so invoking it twice
 * leaves it twice.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class LeaveOnErrorLambda extends Lambda implements Function1 {
    public final ASAPDispatcherGroup dispatcherGroup;

    public LeaveOnErrorLambda(ASAPDispatcherGroup asapDispatcherGroup) {
        super(1);
        this.dispatcherGroup = asapDispatcherGroup;
    }

    @Override
    public final Object invoke(Object obj) {
        ((ZDPortalException) obj).getClass();
        this.dispatcherGroup.leave();
        return Unit.a;
    }
}
