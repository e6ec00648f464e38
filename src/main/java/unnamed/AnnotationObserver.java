package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.interactions.FeaturesetFeature;
import com.syvinor.R;
import com.syvinor.databinding.FragmentMapBinding;
import com.syvinor.uwcore.ktx.database.dao.SitemapContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The map tab's sitemaps observer (kind 1): the sitemap at MapFragment.DEFAULT_MODE goes on the
 * map. The map view is made on the first sitemap and kept; its places become the features of the
 * "poi" layer (title, reference-id, category), and the location and POI list buttons show.
 */
public final class AnnotationObserver implements Function1<Object, Unit> {
    public static final String POI_LAYER_ID = "poi";

    public final MapFragment fragment;
    public final int kind;

    public AnnotationObserver(MapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        List sitemaps = (List) value;
        if (sitemaps == null || sitemaps.size() <= MapFragment.DEFAULT_MODE) {
            return Unit.INSTANCE;
        }
        SitemapContent sitemap = (SitemapContent) sitemaps.get(MapFragment.DEFAULT_MODE);
        FragmentMapBinding binding = fragment.binding;
        if (fragment.mapboxView == null) {
            MapView view = new MapView(fragment.requireContext());
            view.setId(R.id.mapbox_view);
            binding.mapboxContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            fragment.mapboxView = view;
        }
        List<FeaturesetFeature<?>> features = new ArrayList<>();
        for (SitemapContent.Menu menu : sitemap.getContent()) {
            Point point = menu.getCoordinate();
            // Places without a coordinate have no spot on the map.
            if (point == null) {
                continue;
            }
            JSONObject properties = new JSONObject();
            try {
                properties.put("title", menu.getTitle());
                properties.put("reference-id", menu.getId());
                if (menu.getType() != null) {
                    properties.put(Constants.POI_CATEGORY_KEY, menu.getType());
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            features.add(new FeaturesetFeature<>(point, properties));
        }
        fragment.mapboxView.getMapboxMap().setLayerFeatures(POI_LAYER_ID, features);
        binding.mapboxMyLocation.setVisibility(View.VISIBLE);
        // The POI list button shows only when there are places.
        binding.mapboxPoiList.setVisibility(features.isEmpty() ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
