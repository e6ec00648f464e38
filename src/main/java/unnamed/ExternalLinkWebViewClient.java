/*
 * Intercepts navigation in a web view. When ut3.i returns false for the request host and the
 * current page host, the URL is launched through host.startActivity with a custom-tab intent and
 * options built by LifecycleObserverHandle and DiffDispatcher. It then returns true so the web
 * view does not load the URL itself. Any other request falls through to false and loads in place,
 * including one made while the web view has no current URL.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;

public final class ExternalLinkWebViewClient extends WebViewClientCompat {
    public final androidx.fragment.app.t host;

    public ExternalLinkWebViewClient(androidx.fragment.app.t host) {
        this.host = host;
    }

    @Override // androidx.webkit.WebViewClientCompat
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri url;
        // A null page URL or request URL skips the host check, so the web view handles the load.
        String pageUrl = webView.getUrl();
        if (pageUrl != null && (url = webResourceRequest.getUrl()) != null) {
            Uri uri = Uri.parse(pageUrl);
            // Links to another host open in a custom tab instead of the web view
            if (!ut3.i(url.getHost(), uri.getHost())) {
                LifecycleObserverHandle lifecycleObserverHandle = new LifecycleObserverHandle();
                Intent intent = (Intent) lifecycleObserverHandle.c;
                lifecycleObserverHandle.a = 2;
                // Standard custom-tab extras: no share menu item, and a visible page title.
                intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false);
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                DiffDispatcher dispatcher = lifecycleObserverHandle.b();
                Intent viewIntent = (Intent) dispatcher.b_2;
                viewIntent.setData(url);
                androidx.fragment.app.t host = this.host;
                // The dispatcher's Bundle is passed as the activity start options, alongside the
                // intent that carries the URL.
                Bundle bundle = (Bundle) dispatcher.c;
                host.startActivity(viewIntent, bundle);
                return true;
            }
        }
        return false;
    }
}
