// Stand-in for com.mapbox.maps.plugin.annotation.generated.PointAnnotation of the Mapbox Maps SDK,
// which Maven Central does not serve: a marker at a point with the JSON data it was given.
package com.mapbox.maps.plugin.annotation.generated;

import com.google.gson.JsonElement;
import com.mapbox.geojson.Point;

public class PointAnnotation {
    private final Point point;
    private JsonElement data;

    public PointAnnotation(Point point, JsonElement data) {
        this.point = point;
        this.data = data;
    }

    public Point getPoint() {
        return point;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
