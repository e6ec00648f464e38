// Stand-in for com.mapbox.maps.MapView of the Mapbox Maps SDK, which Maven Central does not serve:
// a plain FrameLayout that draws no map; it holds the map (camera state), its plugins by id and its
// view annotations (as child views).
package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mapbox.maps.viewannotation.ViewAnnotationManager;

import java.util.HashMap;
import java.util.Map;

public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap = new MapboxMap();
    private final Map<String, Object> plugins = new HashMap<>();
    private final ViewAnnotationManager viewAnnotationManager = new ViewAnnotationManager(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    public ViewAnnotationManager getViewAnnotationManager() {
        return viewAnnotationManager;
    }

    @SuppressWarnings("unchecked")
    public <T> T getPlugin(String id) {
        return (T) plugins.get(id);
    }

    public void putPlugin(String id, Object plugin) {
        plugins.put(id, plugin);
    }
}
