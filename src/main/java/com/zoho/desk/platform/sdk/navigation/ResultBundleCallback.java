package com.zoho.desk.platform.sdk.navigation;

import android.app.Activity;
import android.os.Bundle;

import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;

import kotlin.jvm.functions.Function2;

import unnamed.ActivityResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result callback adapter for processing activity results
 *
 * This class adapts activity results to Bundle format.
 * Encapsulates the result data in the "ZPlatformResultIntent" key and provides it through
 * the configured callback function.
 */
public final class ResultBundleCallback extends Lambda implements Function1 {

    /**
     * Callback function for result processing
     *
     * Called with the request key and the processed result Bundle.
     */
    public final Function2 callback;

    /**
     * Navigation configuration data
     */
    public final ZPlatformNavigationData data;

    /**
     * Processes activity result and executes callback
     *
     * Converts ActivityResult to Bundle format and calls the configured callback.
     * Only processes results for successful activities (RESULT_OK).
     */
    @Override
    public final Object invoke(Object o) {
        ActivityResult activityResult = (ActivityResult) o;
        // Any result other than RESULT_OK, including a cancel, never reaches the callback, but
        // Unit is still returned.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            Bundle bundle = new Bundle();
            // Receivers read the returned intent under this exact key.
            bundle.putParcelable("ZPlatformResultIntent", activityResult.data);
            String requestKey = data.getRequestKey();
            // A null request key becomes the empty string, so the callback always gets a non-null
            // key.
            callback.invoke(requestKey == null ? "" : requestKey, bundle);
        }
        return Unit.INSTANCE;
    }

    public ResultBundleCallback(Function2 callback, ZPlatformNavigationData data) {
        // The arity passed to the base class is 1, which matches invoke taking a single argument.
        super(1);
        this.callback = callback;
        this.data = data;
    }
}
