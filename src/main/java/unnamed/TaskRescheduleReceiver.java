/*
 * A broadcast receiver that submits its pending task to the owner's executor with no delay once
 * the task reports ready, then unregisters itself.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

public final class TaskRescheduleReceiver extends BroadcastReceiver {
   public PendingTask pendingTask;

   @Override
   public final synchronized void onReceive(Context context, Intent intent) {
      PendingTask task = this.pendingTask;
      if (task != null) {
         if (task.isReady()) {
            task = this.pendingTask;
            ((TaskRunner)task.owner).executor.schedule(task, 0L, TimeUnit.SECONDS);
            // The receiver unregisters and clears pendingTask, so later broadcasts do nothing;
            // while the task is not ready it stays registered and waits for the next broadcast.
            context.unregisterReceiver(this);
            this.pendingTask = null;
         }
      }
   }
}
