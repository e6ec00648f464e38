// Stand-in for com.mapbox.maps.MapView of the Mapbox Maps SDK, which Maven Central does not serve:
// a plain FrameLayout that draws no map; it holds the map (camera state) and its plugins by id.
package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap = new MapboxMap();
    private final Map<String, Object> plugins = new HashMap<>();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    @SuppressWarnings("unchecked")
    public <T> T getPlugin(String id) {
        return (T) plugins.get(id);
    }

    public void putPlugin(String id, Object plugin) {
        plugins.put(id, plugin);
    }
}
