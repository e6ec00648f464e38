/*
 * Builds a new v18 from the constructor's five arguments plus a t18 shared through the static weak
 * reference t18.b. That t18 is created when the reference is unset or has been cleared.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TokenFetcher implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final FirebaseMessaging messaging;
    public final vc0 store;
    public final wg6 listener;

    public TokenFetcher(
            Context context, ScheduledThreadPoolExecutor executor, FirebaseMessaging messaging, vc0 store, wg6 listener) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.store = store;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledThreadPoolExecutor executor = this.executor;
        FirebaseMessaging messaging = this.messaging;
        vc0 store = this.store;
        wg6 listener = this.listener;
        t18 instance;
        // The shared instance is cached through a weak reference
        synchronized (t18.class) {
            Reference reference = t18.b;
            instance = reference != null ? (t18) reference.get() : null;
            if (instance == null) {
                // Mode 0 is Context.MODE_PRIVATE. The preferences and the executor go to xr4.s,
                // whose result becomes the new instance's a.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                t18 created = new t18();
                synchronized (created) {
                    created.a = xr4.s(sharedPreferences, executor);
                }
                t18.b = new WeakReference(created);
                instance = created;
            }
        }
        return new v18(messaging, store, instance, listener, context, executor);
    }
}
