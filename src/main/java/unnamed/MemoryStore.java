package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps by key, least recently used dropped first once their bytes pass maxSize.
 */
public final class MemoryStore extends LruCache<String, Bitmap> {
    public MemoryStore(int maxSizeBytes) {
        super(maxSizeBytes);
    }

    @Override
    protected final int sizeOf(String key, Bitmap value) {
        return value.getAllocationByteCount();
    }
}
