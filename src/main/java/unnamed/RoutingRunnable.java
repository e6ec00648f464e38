/*
 * Two-step routing task for UWRoutingActivity, chosen by mode. Mode 0 opens the login/enroll
 * screen with a VIEW intent and schedules a mode-1 copy of itself 500 ms later. Every other mode
 * finishes the activity, so the routing activity closes half a second after the new screen is
 * launched.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;

import com.syvinor.UWRoutingActivity;
import com.syvinor.activities.worldwide.UWLoginEnrollActivity;

public final class RoutingRunnable implements Runnable {

   public final int mode;
   public final UWRoutingActivity activity;

   public RoutingRunnable(UWRoutingActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      UWRoutingActivity activity = this.activity;
      switch(mode) {
         case 0:
            int defaultMode = UWRoutingActivity.DEFAULT_STATE;
            Intent intent = new Intent(activity, UWLoginEnrollActivity.class).setAction("android.intent.action.VIEW");
            activity.startActivity(intent);
            (new Handler()).postDelayed(new RoutingRunnable(activity, 1), 500L);
            return;
         default:
            activity.finish();
            return;
      }
   }
}
