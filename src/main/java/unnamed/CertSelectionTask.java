/*
 * Answers a WebView client-certificate request with the private key and chain that KeyChain holds
 * under alias. It cancels the request when the activity is gone or the lookup fails. KeyChain's
 * lookups block and must not run on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.security.KeyChain;
import android.security.KeyChainException;
import android.webkit.ClientCertRequest;

import java.lang.ref.WeakReference;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * Answers a page's client certificate request with the key under alias; a key that cannot be
 * read, or a closed activity, cancels the request.
 */
public final class CertSelectionTask implements Runnable {
    public final WeakReference<Activity> activityRef;
    public final ClientCertRequest request;
    public final String alias;

    public CertSelectionTask(WeakReference<? extends Activity> activityRef, ClientCertRequest request, String alias) {
        // Only a new weak reference to the same activity is kept, so a pending task never keeps a
        // closed activity alive.
        this.activityRef = new WeakReference<>(activityRef.get());
        this.request = request;
        this.alias = alias;
    }

    @Override
    public void run() {
        Activity activity = activityRef.get();
        if (activity == null) {
            request.cancel();
            return;
        }
        try {
            PrivateKey key = KeyChain.getPrivateKey(activity, alias);
            X509Certificate[] chain = KeyChain.getCertificateChain(activity, alias);
            request.proceed(key, chain);
        } catch (KeyChainException | InterruptedException e) {
            request.cancel();
        }
    }
}
