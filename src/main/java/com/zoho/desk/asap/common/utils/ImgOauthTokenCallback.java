/*
 * Token callback that builds request headers for an image URL and delivers the resulting URL
 * object to the wrapped ImgURLCallback on the main thread. The headers are Authorization when a
 * token is present, plus user-agent and referer. The same header builder is reused whether
 * delivery happens inline or through a posted runnable.
 */
package com.zoho.desk.asap.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zoho.desk.asap.api.util.APIProviderUtil;

import unnamed.l63;
import unnamed.yh4;

public final class ImgOauthTokenCallback extends DeskCommonUtil.ImgOauthCallback {
    public final String url;
    public final DeskCommonUtil.ImgURLCallback callback;

    public ImgOauthTokenCallback(String url, DeskCommonUtil.ImgURLCallback imgURLCallback) {
        this.url = url;
        this.callback = imgURLCallback;
    }

    @Override
    public final void onTokenCallCompleted(String token) {
        yh4 headersBuilder = new yh4();
        // A null or empty token means the request carries no Authorization header.
        if (!TextUtils.isEmpty(token)) {
            headersBuilder.a("Authorization", "Zoho-oauthtoken " + token);
        }
        // The user agent and referer are added whether or not a token was present.
        headersBuilder.a("user-agent", DeskCommonUtil.getUserAgentToSend());
        headersBuilder.b();
        headersBuilder.a("referer", APIProviderUtil.getReferer());
        // On the main thread the callback runs synchronously, before this method returns.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            l63 imgUrl = new l63(this.url, headersBuilder.b());
            this.callback.onImgURLConstructed(imgUrl);
            return;
        }
        // Deliver the URL on the main thread when called from a background thread
        new Handler(Looper.getMainLooper()).post(new ImgUrlPostRunnable(this, headersBuilder));
    }
}
