/*
 * Runnable that ImgOauthTokenCallback posts to the main looper. When it runs, it builds the URL
 * object from the parent's url and the headers collected there, then hands it to the parent's
 * callback.
 */
package com.zoho.desk.asap.common.utils;

import unnamed.l63;
import unnamed.yh4;

public final class ImgUrlPostRunnable implements Runnable {
    public final ImgOauthTokenCallback parent;
    public final yh4 token;

    public ImgUrlPostRunnable(ImgOauthTokenCallback imgOauthTokenCallback, yh4 headersBuilder) {
        this.parent = imgOauthTokenCallback;
        this.token = headersBuilder;
    }

    @Override
    public final void run() {
        ImgOauthTokenCallback imgOauthTokenCallback = this.parent;
        // The headers are finalized here on the main thread rather than when the runnable was
        // posted.
        l63 imgUrl = new l63(imgOauthTokenCallback.url, this.token.b());
        imgOauthTokenCallback.callback.onImgURLConstructed(imgUrl);
    }
}
