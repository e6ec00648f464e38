// Stand-in for androidx.activity's edge-to-edge set-up step (inlined under another name): tells
// dark mode from the view's resources and styles the activity's window with it.
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public final class ApplyBarStylesTask implements Runnable {
    public final BarStylerImpl strategy;
    public final BarStyle statusBarStyle;
    public final BarStyle navigationBarStyle;
    public final Activity activity;
    public final View view;
    public final int kind;

    public ApplyBarStylesTask(BarStylerImpl strategy, BarStyle statusBarStyle, BarStyle navigationBarStyle,
                              Activity activity, View view, int kind) {
        this.strategy = strategy;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        Resources resources = view.getResources();
        strategy.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), view,
                statusBarStyle.detectDarkMode.apply(resources), navigationBarStyle.detectDarkMode.apply(resources));
    }
}
