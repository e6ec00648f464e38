/*
 * Turns a failure into the locked-category error screen for the topic add/edit binder. It fills in
 * the no-data description, the label, and the light and dark images. It then passes the exception
 * to the shared common util's invokeOnFail, along with the stored callback.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.common.utils.ZDPCommonUtil;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class LockedCategoryErrorHandler extends Lambda implements Function1 {
    public final AddEditTopicBinder binder;
    public final Function1 callback;

    public LockedCategoryErrorHandler(AddEditTopicBinder binder, Function1 function1) {
        super(1);
        this.binder = binder;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object o) {
        ZDPortalException it = (ZDPortalException) o;
        it.getClass();
        String string = this.binder.getDeskCommonUtil()
                .getString(this.binder.getContext(), R.string.DeskPortal_Label_locked_category_error_description);
        // The texts and images are all set before invokeOnFail, so they are already on the binder
        // when the callback runs.
        string.getClass();
        this.binder.setNoDataErrorDesc(string);
        this.binder.setNoDataErrorRes(R.string.DeskPortal_Label_locked_category_error_label);
        this.binder.setNoDataErrorImg(R.drawable.zdp_ic_locked_category_error);
        this.binder.setNoDataErrorImgDark(R.drawable.zdp_ic_locked_category_error_night);
        ZDPCommonUtil.Companion.getInstance(this.binder.getContext()).invokeOnFail(this.callback, it, false);
        return Unit.a;
    }
}
