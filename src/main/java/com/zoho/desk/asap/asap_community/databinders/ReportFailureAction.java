/*
 * Routes a portal exception from the add/edit topic flow to the captured failure callback through
 * ZDPCommonUtil.invokeOnFail. The util instance comes from the binder's context, and Boolean.FALSE
 * is passed as the third argument.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.ZDPCommonUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ReportFailureAction extends Lambda implements Function1 {
    public final AddEditTopicBinder addEditTopicBinder;
    public final Function1 onFailure;

    public ReportFailureAction(AddEditTopicBinder binder, Function1 onFailure) {
        super(1);
        this.addEditTopicBinder = binder;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object p1) {
        ZDPortalException it = (ZDPortalException) p1;
        ZDPCommonUtil.Companion.getInstance(this.addEditTopicBinder.getContext()).invokeOnFail(this.onFailure, it, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
