package com.mapbox.maps.viewannotation;

import android.view.View;
import android.view.ViewGroup;

import com.mapbox.maps.MapView;
import com.mapbox.maps.ViewAnnotationOptions;

import kotlin.jvm.functions.Function1;
// The Mapbox Maps SDK's view annotation manager (the SDK is not served); a project class because
// its helper takes the app's callback type. Keeps each annotation view with its options (the
// stand-in manager's bookkeeping).
public final class ViewAnnotationManagerImpl extends ViewAnnotationManager {
    public ViewAnnotationManagerImpl(MapView mapView) {
        super(mapView);
    }

    /**
     * Adds the inflated view to its parent at index, records it with its options and hands it to
     * the callback.
     */
    public static void b(ViewAnnotationManagerImpl manager, ViewAnnotationOptions options, Function1 callback,
            View childView, int index, ViewGroup parentView) {
        parentView.addView(childView, index);
        manager.addViewAnnotation(childView, options);
        callback.invoke(childView);
    }
}
