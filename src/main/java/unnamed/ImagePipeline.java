/*
 * execute does the whole lookup on the calling thread, and enqueue wraps it: the four-thread pool
 * runs execute, then the main-thread handler gives the result to the transition that
 * defaults.transitionFactory builds. Both caches are optional and are read through their LazyValue
 * on each load. A bitmap decoded from disk or from the network is also put in the memory cache. An
 * IOException or bytes that cannot be decoded end as a Request with no drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images by URL through the memory cache, then the disk cache, then the URL itself, and
 * hands them to targets through the defaults' transition.
 */
public final class ImagePipeline {
    public final Context context;
    public final RequestDefaults defaults;
    public final LazyValue memoryCache;
    public final LazyValue diskCache;
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImagePipeline(Context context, RequestDefaults defaults, LazyValue memoryCache, LazyValue diskCache) {
        this.context = context;
        this.defaults = defaults;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
    }

    /**
     * Loads url off the main thread, then runs the transition to target on it.
     */
    public final void enqueue(String url, Target target) {
        this.executor.execute(() -> {
            Request result = execute(url);
            this.mainHandler.post(() -> this.defaults.transitionFactory.create(target, result).transition());
        });
    }

    /**
     * Loads url on the calling thread. A failed load gives a plain Request with no drawable.
     */
    public final Request execute(String url) {
        // A null supplier, or one that returns null, skips that cache.
        MemoryStore memory = this.memoryCache != null ? (MemoryStore) this.memoryCache.invoke() : null;
        DiskStore disk = this.diskCache != null ? (DiskStore) this.diskCache.invoke() : null;
        if (memory != null) {
            Bitmap cached = memory.get(url);
            if (cached != null) {
                return new ResourceRequest(new BitmapDrawable(this.context.getResources(), cached), CacheKind.MEMORY_CACHE);
            }
        }
        // The URL string alone identifies the disk entry.
        DiskKey key = () -> url;
        try {
            byte[] data;
            CacheKind cacheKind;
            // getFileFor returning null counts as a disk miss.
            File file = disk != null ? disk.getFileFor(key) : null;
            if (file != null) {
                data = Files.readAllBytes(file.toPath());
                cacheKind = CacheKind.DISK;
            } else {
                data = download(url);
                cacheKind = CacheKind.NETWORK;
                if (disk != null) {
                    // The bytes are held in an effectively final local so that the writer lambda
                    // can capture them.
                    byte[] fetched = data;
                    // The downloaded bytes go to the disk cache before decoding, so data that
                    // later fails to decode is still handed to it.
                    disk.onResourceReady(key, entry -> writeTo(entry, fetched));
                }
            }
            Bitmap bitmap = decode(data);
            // Bytes that cannot be decoded give a plain Request and never reach the memory cache.
            if (bitmap == null) {
                return new Request(null);
            }
            if (memory != null) {
                memory.put(url, bitmap);
            }
            return new ResourceRequest(new BitmapDrawable(this.context.getResources(), bitmap), cacheKind);
        } catch (IOException e) {
            return new Request(null);
        }
    }

    public final Bitmap decode(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // HARDWARE is chosen only on API 26 and later and only when allowHardware is exactly TRUE.
        // A null or false value, or an older device, falls back to defaults.bitmapConfig.
        options.inPreferredConfig = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Boolean.TRUE.equals(this.defaults.allowHardware)
                ? Bitmap.Config.HARDWARE : this.defaults.bitmapConfig;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream; each chunk of up to 8192 bytes is appended
            // in order.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }

    /**
     * Reports a failed write as false instead of throwing.
     */
    public static boolean writeTo(File file, byte[] data) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
