// Stand-in for androidx.core:core-splashscreen's SplashScreen: the served library's resources need
// a newer framework than this build's aapt knows. Nothing is drawn; the keep-on-screen condition is
// kept for whoever asks.
package androidx.core.splashscreen;

import android.app.Activity;

public final class SplashScreen {
    public interface KeepOnScreenCondition {
        boolean shouldKeepOnScreen();
    }

    public final Activity activity;
    public KeepOnScreenCondition keepOnScreenCondition;

    private SplashScreen(Activity activity) {
        this.activity = activity;
    }

    public static SplashScreen installSplashScreen(Activity activity) {
        return new SplashScreen(activity);
    }

    public void setKeepOnScreenCondition(KeepOnScreenCondition condition) {
        this.keepOnScreenCondition = condition;
    }
}
