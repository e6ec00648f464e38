package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.concurrent.TimeUnit;

import unnamed.Cache;
import unnamed.HttpLoggingInterceptor;
import unnamed.Level;
import unnamed.Logger4;
import unnamed.OkHttpClientBuilder;
import unnamed.Util;

public class ZohoNetworkProvider {


    /**
     * Builds a client with two-minute connect, write and read timeouts, and a disk cache only when
     * a network cache directory is set.
     */
    public static OkHttpClientBuilder getClientBuilder() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        Level level = Level.BASIC;

        Cache cache = null;
        if (level != null) {
            loggingInterceptor.level = level;
            if (ZohoDeskAPIImpl.getNetworkCacheDir() != null)
                cache = new Cache(ZohoDeskAPIImpl.getNetworkCacheDir());

            OkHttpClientBuilder builder = new OkHttpClientBuilder();
            TimeUnit unit = TimeUnit.MINUTES;
            builder.connectTimeout = Util.checkDuration("timeout", 2L, unit);
            builder.writeTimeout(2L, unit);
            builder.readTimeout = Util.checkDuration("timeout", 2L, unit);
            builder.cache = cache;
            builder.interceptors.add(loggingInterceptor);
            // The logging interceptor is added before the network interceptor, which also receives
            // the builder and the same logger.
            builder.interceptors.add(new NetworkInterceptor(builder, loggingInterceptor));
            return builder;
        }
        Logger4.fail("level == null. Use Level.NONE instead.");
        return null;
    }
}
