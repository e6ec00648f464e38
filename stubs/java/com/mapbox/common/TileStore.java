// Stand-in for com.mapbox.common.TileStore of the Mapbox SDK, which Maven Central does not serve:
// the device's store of offline tile regions. A region load counts the tiles its geometry covers
// at each zoom level of its tilesets (nothing is fetched: there is no tile server here), keeps the
// region, and reports progress and the end on the main thread; a cancelled load ends with an error.
package com.mapbox.common;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.bindgen.Expected;
import com.mapbox.geojson.BoundingBox;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;

import java.util.HashMap;
import java.util.Map;

public final class TileStore {
    private static final TileStore DEFAULT = new TileStore();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, TileRegion> regions = new HashMap<>();

    public static TileStore create() {
        return DEFAULT;
    }

    public Cancelable loadTileRegion(String id, TileRegionLoadOptions options,
            TileRegionLoadProgressCallback onProgress, TileRegionCallback onFinished) {
        long required = 0;
        for (TilesetDescriptor descriptor : options.descriptors) {
            required += tileCount(options.geometry, descriptor.minZoom, descriptor.maxZoom);
        }
        long count = required;
        Runnable load = () -> {
            onProgress.run(new TileRegionLoadProgress(count, count));
            TileRegion region = new TileRegion(id, count, count);
            regions.put(id, region);
            onFinished.run(new Expected<>(null, region));
        };
        handler.post(load);
        return () -> {
            if (handler.hasCallbacks(load)) {
                handler.removeCallbacks(load);
                handler.post(() -> onFinished.run(new Expected<>("Canceled", null)));
            }
        };
    }

    /** Web Mercator tiles covering the geometry's bounding box, summed over the zoom levels. */
    static long tileCount(Geometry geometry, int minZoom, int maxZoom) {
        BoundingBox box = geometry.bbox();
        if (box == null) {
            // A point (the only geometry the app hands without a bounding box) covers one tile.
            box = BoundingBox.fromPoints((Point) geometry, (Point) geometry);
        }
        long count = 0;
        for (int zoom = minZoom; zoom <= maxZoom; zoom++) {
            long columns = tileX(box.east(), zoom) - tileX(box.west(), zoom) + 1;
            long rows = tileY(box.south(), zoom) - tileY(box.north(), zoom) + 1;
            count += columns * rows;
        }
        return count;
    }

    private static long tileX(double longitude, int zoom) {
        long tiles = 1L << zoom;
        return Math.min(tiles - 1, (long) Math.floor((longitude + 180.0) / 360.0 * tiles));
    }

    private static long tileY(double latitude, int zoom) {
        long tiles = 1L << zoom;
        double radians = Math.toRadians(latitude);
        double y = (1.0 - Math.log(Math.tan(radians) + 1.0 / Math.cos(radians)) / Math.PI) / 2.0 * tiles;
        return Math.max(0, Math.min(tiles - 1, (long) Math.floor(y)));
    }
}
