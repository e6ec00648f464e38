/*
 * Keeps one Typeface per asset path in a static map, so later calls for the same path reuse the
 * first one made.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads typefaces from the app's assets, each path once.
 */
public final class FontLoader {
    public static final HashMap<String, Typeface> cache = new HashMap<>();

    public static Typeface loadTypeface(AssetManager assets, String path) {
        // Locking the map makes concurrent first calls for one path create the typeface only once;
        // entries are never removed.
        synchronized (cache) {
            Typeface typeface = cache.get(path);
            if (typeface == null) {
                // Should creation throw, nothing is stored and the next call for that path tries
                // again.
                typeface = Typeface.createFromAsset(assets, path);
                cache.put(path, typeface);
            }
            return typeface;
        }
    }
}
