/*
 * Runs as the callback for a style pack result, then starts an offline download for one map
 * region. It builds style pack options: plain defaults when the result carries a value, and
 * otherwise locally rasterized ideograph glyphs plus metadata derived from a SHA-1 of the region
 * id. The download area is a rectangle from the sitemap boundaries when present, otherwise the
 * current camera center. It then shows the offline container and starts the style pack load and a
 * tile region load, storing both cancelables on the fragment.
 */
package unnamed;

import android.view.View;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.Value;
import com.mapbox.common.NetworkRestriction;
import com.mapbox.common.TileRegionLoadOptions;
import com.mapbox.common.TileStore;
import com.mapbox.common.TilesetDescriptor;
import com.mapbox.geojson.BoundingBox;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.maps.GlyphsRasterizationMode;
import com.mapbox.maps.MapView;
import com.mapbox.maps.OfflineManager;
import com.mapbox.maps.StylePackCallback;
import com.mapbox.maps.StylePackLoadOptions;
import com.mapbox.maps.TilesetDescriptorOptions;
import com.syvinor.R;
import com.syvinor.uwcore.ktx.database.entities.Sitemap;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public final class OfflineRegionDownloader implements StylePackCallback {
    public final String regionId;
    public final MapFragment fragment;
    public final String styleUrl;
    public final OfflineManager offlineManager;
    public final Sitemap sitemap;

    public OfflineRegionDownloader(String regionId, MapFragment fragment, String styleUrl,
            OfflineManager offlineManager, Sitemap sitemap) {
        this.regionId = regionId;
        this.fragment = fragment;
        this.styleUrl = styleUrl;
        this.offlineManager = offlineManager;
        this.sitemap = sitemap;
    }

    @Override
    public void run(Expected stylePackResult) {
        try {
            Geometry fromPolygon;
            StylePackLoadOptions build;
            TileStore create;
            // When the result carries a value, default options with no glyph mode and no metadata
            // are used.
            if (stylePackResult.getValue() != null) {
                build = new StylePackLoadOptions.Builder().build();
            } else {
                StylePackLoadOptions.Builder glyphsRasterizationMode = new StylePackLoadOptions.Builder()
                        .glyphsRasterizationMode(GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY);
                // The metadata tag comes from a SHA-1 digest of the region id's UTF-8 bytes, so
                // the same id always gives the same tag.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                messageDigest.update(this.regionId.getBytes(StandardCharsets.UTF_8));
                byte[] digest = messageDigest.digest();
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    Bytes.checkRadix(16);
                    // Each byte is printed in base 16 after adding 256, and the first character is
                    // dropped; e.g. byte 10 gives 266, printed as 10a and appended as 0a.
                    String num = Integer.toString(b + 256, 16);
                    sb.append(num.substring(1));
                }
                build = glyphsRasterizationMode.metadata(new Value(JsonUtils.hashMapOf(
                        new SelectionResult[]{new SelectionResult("cache-map", new Value(sb.toString()))}))).build();
            }
            MapFragment mapFragment = this.fragment;
            mapFragment.getString(R.string.mapbox_access_token);
            MapView mapView = mapFragment.mapboxView;
            Point center = mapView.getMapboxMap().getCameraState().getCenter();
            // The fallback geometry is the camera center as a point, with 6.0 passed as the third
            // coordinate, which the GeoJSON Point factory takes as altitude.
            Geometry geometry = Point.fromLngLat(center.longitude(), center.latitude(), 6.0);
            Sitemap.Boundaries boundaries = this.sitemap.boundaries;
            // With boundaries, the area becomes a rectangle polygon over them in place of the
            // camera point.
            if (boundaries != null) {
                BoundingBox fromPoints = BoundingBox.fromPoints(
                        Point.fromLngLat(boundaries.getSouthWest().getLongitude(), boundaries.getSouthWest().getLatitude()),
                        Point.fromLngLat(boundaries.getNorthEast().getLongitude(), boundaries.getNorthEast().getLatitude()));
                // The ring runs southwest, southeast, northeast, northwest and back to southwest,
                // repeating the first point to close it as GeoJSON requires; the bounding box is
                // attached to the polygon.
                fromPolygon = Polygon.fromLngLats(CollectionUtils2.listOf(new List[]{Arrays.asList(
                        fromPoints.southwest(), Point.fromLngLat(fromPoints.east(), fromPoints.south()),
                        fromPoints.northeast(), Point.fromLngLat(fromPoints.west(), fromPoints.north()),
                        fromPoints.southwest())}), fromPoints);
                geometry = fromPolygon;
            }
            View mapboxOfflineContainer = mapFragment.binding.mapboxOfflineContainer;
            // The offline container is made visible before either load starts.
            mapboxOfflineContainer.setVisibility(View.VISIBLE);
            // In loadStylePack the first callback receives progress and the second the completion;
            // the returned cancelable is kept in locationCancelable.
            mapFragment.locationCancelable = this.offlineManager.loadStylePack(this.styleUrl, build,
                    new OfflineLoadCallback(mapFragment, 1), new OfflineLoadCallback(mapFragment, 2));
            create = TileStore.create();
            // Tiles are described from a fixed outdoors style URI, not from styleUrl, for zoom
            // levels 12 to 20.
            TilesetDescriptor createTilesetDescriptor = this.offlineManager.createTilesetDescriptor(new TilesetDescriptorOptions.Builder()
                    .styleURI("mapbox://styles/mapbox/outdoors-v12").minZoom((byte) 12).maxZoom((byte) 20).build());
            // The region is stored under regionId, accepts expired tiles and disallows expensive
            // networks; UWLogger(15) receives progress and the OfflineLoadCallback built with 3
            // receives completion.
            mapFragment.poiQueryCancelable = create.loadTileRegion(this.regionId,
                    new TileRegionLoadOptions.Builder().geometry(geometry).descriptors(CollectionUtils2.singletonList(createTilesetDescriptor)).acceptExpired(true)
                            .networkRestriction(NetworkRestriction.DISALLOW_EXPENSIVE).build(),
                    new UWLogger(15), new OfflineLoadCallback(mapFragment, 3));
        } catch (Throwable thrown) {
            // Any failure, including the checked exception getInstance can throw, leaves run as
            // the same throwable, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions, such as a missing digest algorithm, without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
