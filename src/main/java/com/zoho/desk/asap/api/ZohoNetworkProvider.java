/*
 * Builds the OkHttp client settings the SDK uses: basic request logging, a disk cache when one is
 * available, two-minute connect, write and read timeouts, and a network interceptor. It returns
 * the builder, so callers still have to call build() themselves.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;
import unnamed.UWLogger;

public class ZohoNetworkProvider {


    public static OkHttpClient.Builder getClientBuilder() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        Level level = Level.BASIC;

        Cache cache = null;
        if (level != null) {
            loggingInterceptor.setLevel(level);
            // The cache is attached only when a cache directory is known; otherwise builder.cache
            // receives null and the client runs without a cache.
            if (ZohoDeskAPIImpl.getNetworkCacheDir() != null)
                cache = ZohoDeskAPIImpl.getNetworkCache();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.MINUTES;
            builder.connectTimeout(2L, unit);
            builder.writeTimeout(2L, unit);
            builder.readTimeout(2L, unit);
            builder.cache(cache);
            builder.addInterceptor(loggingInterceptor);
            // Application interceptors run in the order they are added, so the logging interceptor
            // sees each call before NetworkInterceptor, which is also given the builder and the
            // logging interceptor.
            builder.addInterceptor(new NetworkInterceptor(builder, loggingInterceptor));
            return builder;
        }
        UWLogger.fail("level == null. Use Level.NONE instead.");
        return null;
    }
}
