/*
 * Turns a GlideUrl into load data backed by an HTTP fetcher. It first swaps the url for an equal
 * one already held in the shared model cache, so repeated models resolve to one cached instance.
 */
package unnamed;

import java.util.ArrayDeque;

public final class CachedUrlModelLoader implements ModelLoader {

  /**
   * Timeout in milliseconds, read per request from the options, with 2500 used when the option is
   * unset.
   */
  public static final Option timeoutOption = Option.memory(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
  public final PickerHost modelCache;

  public CachedUrlModelLoader(PickerHost pickerHost) {
    this.modelCache = pickerHost;
  }

  @Override
  public final LoadData buildLoadData(Object model, int width, int height, Options options) {
    GlideUrl url = (GlideUrl) model;
    PickerHost cache = this.modelCache;

    if (cache != null) {
      LruCache lruCache = (ModelCacheImpl) cache.cache;
      ModelKey key = ModelKey.get(url);
      Object cached = lruCache.get(key);
      // The lookup key goes back to the shared pool after the lookup, so the put below takes a
      // fresh key from ModelKey.get.
      ArrayDeque keyPool = ModelKey.KEY_POOL;
      synchronized (keyPool) {
        keyPool.offer(key);
      }
      GlideUrl glideUrl = (GlideUrl) cached;

      if (glideUrl == null) {
        lruCache.put(ModelKey.get(url), url);
      } else {
        url = glideUrl;
      }
    }

    int timeout = (Integer) options.get(timeoutOption);
    return new LoadData(url, new HttpUrlFetcher(url, timeout));
  }

  @Override
  public final boolean handles(Object model) {
    GlideUrl url = (GlideUrl) model;
    return true;
  }
}
