/*
 * Forwards each WebView loading-progress update (0 to 100) to the web screen's progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.syvinor.activities.global.UWWebViewActivity;

/** Shows a page's loading progress in the web screen's progress bar. */
public final class BrowserChromeClient extends WebChromeClient {
    public final UWWebViewActivity activity;

    public BrowserChromeClient(UWWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // With no bar the update is simply dropped; nothing is kept for a bar that appears later.
        if (activity.webProgressBar != null) {
            activity.webProgressBar.setProgress(newProgress);
        }
    }
}
