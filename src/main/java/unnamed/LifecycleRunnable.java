/*
 * Runnable that defers a LifecycleUtils call with a fixed context, looper and listener; the mode
 * set at construction picks which of two calls runs.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.mapbox.common.LifecycleUtils;

public final class LifecycleRunnable implements Runnable {
    public final int mode;
    public final Context context;
    public final Looper looper;
    public final DefaultListener observer;

    public LifecycleRunnable(Context context, Looper looper, DefaultListener defaultListener, int mode) {
        this.mode = mode;
        this.context = context;
        this.looper = looper;
        this.observer = defaultListener;
    }

    @Override
    public final void run() {
        // Mode 0 calls d; every other value, negative ones included, falls through to a.
        switch (mode) {
            case 0:
                LifecycleUtils.d(context, looper, observer);
                break;
            default:
                LifecycleUtils.a(context, looper, observer);
        }
    }
}
