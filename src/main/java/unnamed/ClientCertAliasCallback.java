/*
 * Receives the certificate alias chosen through KeyChain for a WebView client-certificate request,
 * and either cancels the request or queues work to answer it.
 */
package unnamed;

import android.security.KeyChainAliasCallback;
import android.webkit.ClientCertRequest;

import java.lang.ref.WeakReference;

public final class ClientCertAliasCallback implements KeyChainAliasCallback {
    public final BrowserWebViewClient owner;
    public final ClientCertRequest request;

    public ClientCertAliasCallback(BrowserWebViewClient owner, ClientCertRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void alias(final String alias) {
        // A null alias means no certificate was chosen, so the request is cancelled and no task is
        // queued.
        if (alias == null) {
            request.cancel();
            return;
        }

        // The activity is passed only as a weak reference, so the queued task does not keep it
        // reachable.
        BrowserWebViewClient.executor.submit(new HideControlsTask(
                new CertSelectionTask(new WeakReference<>(owner.activity), request, alias), 13));
    }
}
