// Stand-in for com.mapbox.maps.OfflineManager of the Mapbox Maps SDK, which Maven Central does not
// serve: the device's style packs, kept by style URI, and the tileset descriptors of a style. A
// lookup answers with the kept pack or an error; a load keeps the pack with its options (nothing is
// fetched: there is no style server here) and reports its one resource, the style, and the end on
// the main thread; a cancelled load ends with an error.
package com.mapbox.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.Cancelable;
import com.mapbox.common.TilesetDescriptor;

import java.util.HashMap;
import java.util.Map;

public final class OfflineManager {
    private static final Map<String, StylePack> STYLE_PACKS = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void getStylePack(String styleURI, StylePackCallback callback) {
        handler.post(() -> {
            StylePack pack = STYLE_PACKS.get(styleURI);
            callback.run(pack != null ? new Expected<>(null, pack)
                    : new Expected<>("Style pack " + styleURI + " not found", null));
        });
    }

    public Cancelable loadStylePack(String styleURI, StylePackLoadOptions options,
            StylePackLoadProgressCallback onProgress, StylePackCallback onFinished) {
        Runnable load = () -> {
            onProgress.run(new StylePackLoadProgress(1, 1));
            StylePack pack = new StylePack(styleURI, options);
            STYLE_PACKS.put(styleURI, pack);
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
