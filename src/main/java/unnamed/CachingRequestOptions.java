/*
 * Options object built on RequestOptionsBase: withDiskCacheStrategy returns a new instance on
 * every call, while skipMemoryCacheOptions builds one with skipMemoryCache(true) and autoClone()
 * on first use and returns that same instance afterwards.
 */
package unnamed;

public final class CachingRequestOptions extends RequestOptionsBase {
    public static CachingRequestOptions sharedInstance;

    public static CachingRequestOptions withDiskCacheStrategy(DiskCachePolicy strategy) {
        return (CachingRequestOptions) new CachingRequestOptions().diskCacheStrategy(strategy);
    }

    public static CachingRequestOptions skipMemoryCacheOptions() {
        if (sharedInstance == null) {
            sharedInstance = (CachingRequestOptions) new CachingRequestOptions().skipMemoryCache(true).autoClone();
        }
        return sharedInstance;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof CachingRequestOptions) && super.equals(obj);
    }
}
