/*
 * Cancels the pending certificate error when its prompt is dismissed without a choice, so the
 * WebView does not go on loading the page.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/** A dismissed certificate prompt stops the page. */
public final class SslCancelListener implements DialogInterface.OnCancelListener {
    public final SslErrorHandler handler;

    public SslCancelListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        handler.cancel();
    }
}
