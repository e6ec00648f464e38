// Stand-in for the Mapbox Maps SDK's AnimationThreadController (the SDK is not served): runs
// camera animation work on the main thread, at once when already there.
package com.mapbox.maps.threading;

import android.os.Handler;
import android.os.Looper;

public final class AnimationThreadController {
    public static final AnimationThreadController INSTANCE = new AnimationThreadController();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void postOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
