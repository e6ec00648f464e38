/*
 * Forwards a ZPlatformViewData to the callback of the NavigationActionData held in the view's tag.
 * The tag is read at each invocation, not at construction, so a tag set later is still used. A tag
 * of another type or a null callback makes the call a no-op, and Unit is returned either way.
 */
package com.zoho.desk.platform.sdk.ui.animation;

import android.view.View;

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.sdk.navigation.data.NavigationActionData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Passes a view data object to the NavigationActionData callback stored in the view's tag, if available.
 */
public final class TagCallbackInvoker extends Lambda implements Function1 {
    public final View view;

    public TagCallbackInvoker(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        ZPlatformViewData zPlatformViewData = (ZPlatformViewData) value;
        Object tag = view.getTag();
        NavigationActionData navigationActionData = tag instanceof NavigationActionData ? (NavigationActionData) tag : null;
        if (navigationActionData != null) {
            Function1 callback = navigationActionData.callback;
            if (callback != null) {
                callback.invoke(zPlatformViewData);
            }
        }
        return Unit.INSTANCE;
    }
}
