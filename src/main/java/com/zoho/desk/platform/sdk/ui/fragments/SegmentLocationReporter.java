/*
 * Answers a location query given as a triple of segment type, view data and result callback. Only
 * the container segment type is handled. For it, the callback receives the window y coordinate of
 * the view in the fragment's container whose key matches the view data. It receives 0 when the
 * container or a matching view is missing. Other segment types never invoke the callback.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import android.view.View;
import android.view.ViewGroup;

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;
import unnamed.Unit;

public final class SegmentLocationReporter extends Lambda implements Function1 {
    public final AppBarFragment appBarFragment;

    public SegmentLocationReporter(AppBarFragment appBarFragment) {
        super(1);
        this.appBarFragment = appBarFragment;
    }

    @Override
    public final Object invoke(Object o) {
        Triple triple = (Triple) o;
        switch ((ZPlatformUIProtoConstants.ZPSegmentType) triple.getFirst()) {
            case container: {
                Function1 third = (Function1) triple.getThird();
                int i = 0;
                // The one-element array only wraps the container field; index 0 is read straight
                // back.
                ViewGroup[] viewGroupArr = {this.appBarFragment.container};
                ZPlatformViewData second = (ZPlatformViewData) triple.getSecond();
                ViewGroup viewGroup = viewGroupArr[0];
                if (viewGroup != null) {
                    String key = second != null ? second.getKey() : null;
                    // A null view data or null key is replaced by an empty string key before the
                    // search, and the callback still fires either way.
                    View view = ViewFinder.findViewWithKey(viewGroup, key == null ? "" : key);
                    // Report the vertical position of the matching view within the window
                    if (view != null) {
                        int[] location = new int[2];
                        // location[0] receives x and is discarded; only the y value in location[1]
                        // is reported.
                        view.getLocationInWindow(location);
                        i = location[1];
                    }
                }
                third.invoke(Integer.valueOf(i));
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
