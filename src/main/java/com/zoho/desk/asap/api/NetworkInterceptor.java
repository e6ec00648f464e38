package com.zoho.desk.asap.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Turns the HTTP log off while the SDK's logs are off, and on (basic) when they are on, before
 * each request goes out.
 */
public final class NetworkInterceptor implements Interceptor {
    public final OkHttpClient.Builder builder;
    public final HttpLoggingInterceptor loggingInterceptor;

    public NetworkInterceptor(OkHttpClient.Builder builder, HttpLoggingInterceptor loggingInterceptor) {
        this.builder = builder;
        this.loggingInterceptor = loggingInterceptor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        loggingInterceptor.setLevel(ZohoDeskPortalSDK.Logger.enabled ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.NONE);
        return chain.proceed(chain.request());
    }
}
