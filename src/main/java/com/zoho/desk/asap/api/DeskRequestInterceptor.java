/*
 * Rewrites each outgoing OkHttp request with three headers before passing it down the chain.
 */
package com.zoho.desk.asap.api;

import android.content.Context;

import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the org id, the app's package and the device language to every portal request.
 */
public final class DeskRequestInterceptor implements Interceptor {
    public final Context context;

    public DeskRequestInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header replaces any value already set under the same name; the org id and the locale are
        // read on every request, so a change to either applies to the next one.
        Request request = chain.request().newBuilder()
                .header("orgId", String.valueOf(ZohoDeskPrefUtil.getInstance(context).getOrgId()))
                .header("bundleName", context.getPackageName())
                .header("Accept-Language", Locale.getDefault().toLanguageTag())
                .build();
        return chain.proceed(request);
    }
}
