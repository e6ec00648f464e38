// Stand-in for com.mapbox.maps.OfflineManager of the Mapbox Maps SDK, which Maven Central does not
// serve: style pack loads and the tileset descriptors of a style. A load makes the pack with its
// options (nothing is fetched: there is no style server here) and reports its one resource, the
// style, and the end on the main thread; a cancelled load ends with an error.
package com.mapbox.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.Cancelable;
import com.mapbox.common.TilesetDescriptor;

public final class OfflineManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Cancelable loadStylePack(String styleURI, StylePackLoadOptions options,
            StylePackLoadProgressCallback onProgress, StylePackCallback onFinished) {
        Runnable load = () -> {
            onProgress.run(new StylePackLoadProgress(1, 1));
            StylePack pack = new StylePack(styleURI, options);
            onFinished.run(new Expected<>(null, pack));
        };
        handler.post(load);
        return () -> {
            if (handler.hasCallbacks(load)) {
                handler.removeCallbacks(load);
                handler.post(() -> onFinished.run(new Expected<>("Canceled", null)));
            }
        };
    }

    public TilesetDescriptor createTilesetDescriptor(TilesetDescriptorOptions options) {
        return new TilesetDescriptor(options.styleURI, options.minZoom, options.maxZoom);
    }
}
