package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

/**
 * Opens the screen the routing splash chose and finishes the splash 500 ms later.
 */
public final class DelayedNavigationAction implements Runnable {
    public final Activity activity;
    public final Class<?> target;
    public final int kind;

    public DelayedNavigationAction(Activity activity, Class<?> target, int kind) {
        this.activity = activity;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, target));
        new Handler().postDelayed(activity::finish, 500);
    }
}
