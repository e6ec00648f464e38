// Stand-in for the deep-link attribution SDK's main class (inlined under a short name; the SDK's
// version that the app uses is not served): the one instance the app builds at start with its key,
// and the deferred-init flag. Nothing is sent anywhere.
package unnamed;

import android.content.Context;

public final class kc0 {
    public static kc0 q;
    public static boolean deferInit;

    public final Context context;
    public final String key;

    kc0(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public static void d(boolean defer) {
        deferInit = defer;
    }

    public static kc0 k(Context context, String key) {
        return new kc0(context.getApplicationContext(), key);
    }
}
