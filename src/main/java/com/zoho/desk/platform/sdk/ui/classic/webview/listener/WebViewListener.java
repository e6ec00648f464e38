package com.zoho.desk.platform.sdk.ui.classic.webview.listener;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * What a RichTextView tells its owner: the editor page loaded, its content loaded or changed, and
 * the page's requests and link taps.
 */
public interface WebViewListener {

    default void onPageFinished() {
    }

    default void onContentLoaded() {
    }

    void onContentChanged(String content);

    /** A response to serve for the request, or null for the WebView's own loading. */
    default WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        return null;
    }

    default boolean shouldOverrideUrlLoading(WebResourceRequest request) {
        return shouldOverrideUrlLoading(request.getUrl().toString());
    }

    default boolean shouldOverrideUrlLoading(String url) {
        return false;
    }
}
