/*
 * Supplies Android-specific TLS, certificate, cleartext-policy and leak-tracking behavior for an
 * HTTP client platform layer. At construction it builds a list of socket adapters and keeps only
 * those reporting support on the device. Later TLS calls search that list for the first adapter
 * that matches a given socket and delegate to it. Certificate chain cleaning prefers the platform
 * trust manager extensions and otherwise falls back to an index of accepted issuers. On API 30 and
 * above, close guards come from the platform and are checked through the same type, while older
 * devices defer to the base class.
 */
package unnamed;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.os.StrictMode;
import android.security.NetworkSecurityPolicy;
import android.util.CloseGuard;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidPlatform extends PlatformBase implements TrustProvider {
  /**
   * Evaluated once, when the class is loaded.
   */
  public static final boolean isAtLeastApi29 = Build.VERSION.SDK_INT >= 29;

  public Context context;
  public final ArrayList providers;

  public AndroidPlatform() {
    PlatformSocket api29Provider;
    if(Build.VERSION.SDK_INT >= 29) {
      api29Provider = new Api29SocketProvider();
    } else {
      api29Provider = null;
    }

    // Array order sets priority: later lookups take the first adapter whose matchesSocket returns
    // true. On devices below API 29, slot 0 holds null.
    PlatformSocket[] providerArray = new PlatformSocket[4];
    providerArray[0] = api29Provider;
    providerArray[1] = new SocketProvider(SpecHolder.MODERN);
    providerArray[2] = new SocketProvider(DefaultHolder.DEFAULT);
    providerArray[3] = new SocketProvider(FallbackHolder.FALLBACK);
    ArrayList socket_adapters = nt.l0(providerArray);
    ArrayList result = new ArrayList();
    Iterator socket_adapter = socket_adapters.iterator();

    // Keep only the socket adapters supported on this device.
    while (socket_adapter.hasNext()) {
      Object element = socket_adapter.next();
      PlatformSocket it = (PlatformSocket) element;
      if (it.isSupported()) {
        result.add(element);
      }
    }

    // Only adapters that passed isSupported are kept, in array order; configureTlsExtensions and
    // selectProtocol both read this list.
    this.providers = result;
  }

  @Override
  public final void setContext(Context context) {
    this.context = context;
  }

  @Override
  public final Context getContext() {
    return this.context;
  }

  @Override
  public final CertificateCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
    TrustExtensionsWrapper trustManagerWrapper = null;
    X509TrustManagerExtensions extensions = null;
    // The X509TrustManagerExtensions constructor throws IllegalArgumentException when the trust
    // manager is not one the platform supports.
    try {
      extensions = new X509TrustManagerExtensions(trustManager);
    } catch (IllegalArgumentException exception) {
      // Unsupported trust manager; fall back to the issuer-based cleaner below.
    }
    if (extensions != null) {
      trustManagerWrapper = new TrustExtensionsWrapper(trustManager, extensions);
    }
    if (trustManagerWrapper != null) {
      return trustManagerWrapper;
    }

    // StrictMode is told this may be slow. The issuer array is copied, so the cleaner's list is
    // independent of the array the trust manager returned.
    StrictMode.noteSlowCall("buildTrustRootIndex");
    X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
    X509Certificate[] certs = Arrays.copyOf(acceptedIssuers, acceptedIssuers.length);
    CertificateList list = new CertificateList(certs);
    return new CertificateChainCleaner(list);
  }

  @Override
  public final void configureTlsExtensions(
          SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
    Iterator socket_adapter = this.providers.iterator();
    PlatformSocket match;
    PlatformSocket platform;
    // Finds the first adapter that matches the socket. When none matches, match stays null and the
    // socket is left unconfigured.
    while (true) {
      if (socket_adapter.hasNext()) {
        Object element = socket_adapter.next();
        platform = (PlatformSocket) element;
        if (!platform.matchesSocket(sslSocket)) {
          continue;
        }

        match = (PlatformSocket) element;
        break;
      }
      match = null;
      break;
    }

    if (match != null) {
      platform = match;
      platform.configure(sslSocket, hostname, protocols);
    }
  }

  @Override
  public final String selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
    Iterator iterator = this.providers.iterator();
    Object element;
    // The same first-match search as configureTlsExtensions; with no matching adapter the method
    // returns null.
    do {
      if (!iterator.hasNext()) {
        element = null;
        break;
      }
      element = iterator.next();
    } while (!((PlatformSocket) element).matchesSocket(sslSocket));

    PlatformSocket platform = (PlatformSocket) element;
    if (platform != null) {
      return platform.getProtocol(sslSocket);
    }
    return null;
  }

  @Override
  public final SSLContext newSslContext() {
    try {
      StrictMode.noteSlowCall("newSSLContext");
      // Any failure, including the checked NoSuchAlgorithmException, is thrown unchanged through
      // rethrow, so the method needs no throws clause and adds no wrapper.
      return SSLContext.getInstance("TLS");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable, checked or not, without wrapping it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  @Override
  public final boolean isCleartextTrafficPermitted(String hostname) {
    // The answer comes from the app's network security policy for this host name.
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
  }

  @Override
  public final void logWarning(int level, String message) {
    if(level == 5) {
      boolean enabled = DebugSettings.enabled;
      return;
    }
    boolean enabled = DebugSettings.enabled;
  }

  @Override
  public final Object createCloseGuard() {
    // On API 30 and above the guard is opened as soon as it is created, and logCloseableLeak takes
    // the same API branch on the same device, so each guard goes back to the code that made it.
    if(Build.VERSION.SDK_INT >= 30) {
      CloseGuard guard = CloseGuardHelper.create();
      CloseGuardHelper.open(guard);
      return guard;
    }
    return super.createCloseGuard();
  }

  @Override
  public final void logCloseableLeak(Object closer, String message) {
    // The cast relies on closer having come from createCloseGuard on this API level.
    if(Build.VERSION.SDK_INT >= 30) {
      ((CloseGuard) closer).warnIfOpen();
      return;
    }
    super.logCloseableLeak(closer, message);
  }
}
