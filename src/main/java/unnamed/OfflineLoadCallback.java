package unnamed;

import android.view.View;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.TileRegionCallback;
import com.mapbox.maps.StylePackCallback;
import com.mapbox.maps.StylePackLoadProgress;
import com.mapbox.maps.StylePackLoadProgressCallback;
import com.syvinor.databinding.FragmentMapBinding;

/**
 * The map's offline download callbacks (OfflineRegionDownloader starts the downloads): kind 1 is
 * the style pack's progress, shown on the map's progress bar; kind 2 the style pack's end, which
 * hides the offline container; kind 3 the tile region's end. An ended download can no longer be
 * cancelled, so its cancelable is let go; a failure is logged.
 */
public final class OfflineLoadCallback implements StylePackLoadProgressCallback, StylePackCallback, TileRegionCallback {
    public final MapFragment fragment;
    public final int kind;

    public OfflineLoadCallback(MapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run(StylePackLoadProgress progress) {
        FragmentMapBinding binding = fragment.binding;
        binding.mapboxProgressBar.setMax((int) progress.getRequiredResourceCount());
        binding.mapboxProgressBar.setProgress((int) progress.getCompletedResourceCount());
    }

    @Override
    public void run(Expected result) {
        if (!result.isValue()) {
            UWLogger.log(result.getError());
        }
        if (kind == 2) {
            fragment.locationCancelable = null;
            fragment.binding.mapboxOfflineContainer.setVisibility(View.GONE);
        } else {
            fragment.poiQueryCancelable = null;
        }
    }
}
