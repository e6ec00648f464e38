/*
 * Exposed to page JavaScript: each @JavascriptInterface method passes its arguments unchanged to
 * the matching function field on the web view binder. Android calls these methods on a WebView
 * background thread, not on the main thread, so the binder callbacks have to cope with that.
 */
package com.zoho.desk.asap.common.databinders;

import android.webkit.JavascriptInterface;

public final class WebViewJsBridge {
   public final ZDPortalWebViewBinder webViewBinder;

   @JavascriptInterface
   public final void onContentLoaded() {
      this.webViewBinder.onContentLoadedCallback.invoke();
   }

   @JavascriptInterface
   public final void totalWordCount(int x, int y) {
      this.webViewBinder.totalWordCount.invoke(x, y);
   }

   @JavascriptInterface
   public final void wordCoordinates(int start, int end, String para) {
      this.webViewBinder.corrdinates.invoke(start, end, para);
   }

   @JavascriptInterface
   public final void onPlainTextFetched(String key, String text) {
      this.webViewBinder.plainTextCallback.invoke(key, text);
   }

   @JavascriptInterface
   public final void onContentChangeAfterTagRemoval(String content) {
      this.webViewBinder.onContentChangeAfterTagRemoval.invoke(content);
   }

   public WebViewJsBridge(ZDPortalWebViewBinder webViewBinder) {
      this.webViewBinder = webViewBinder;
   }
}
