package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.syvinor.activities.worldwide.UWLoginEnrollActivity;

/**
 * Sends the routing splash's user, who has to log in, to the login screen and finishes the splash
 * 500 ms later.
 */
public final class DelayedRoutingAction implements Runnable {
    public final Activity activity;
    public final int kind;

    public DelayedRoutingAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, UWLoginEnrollActivity.class));
        new Handler().postDelayed(activity::finish, 500);
    }
}
