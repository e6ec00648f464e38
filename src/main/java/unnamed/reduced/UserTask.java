// Reduced copy of unnamed/UserTask.java (a multi-role task, first commit), with only the roles the built
// code starts: 2 (cancel a pending job), 17 (show the keyboard), 25 (turn a fragment's tracking on) and
// 26 (refresh the passport dashboard); kind 24 (stamp upload) is StampUploader's. The full class needs
// about 70 types not written. Goes when that file comes into the build.
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;

import kotlinx.coroutines.Job;

public final class UserTask implements Runnable {
    public final int taskType;
    public final Object target;

    /**
     * The target must have the type that the branch for taskType casts it to, or run() throws
     * ClassCastException.
     */
    public UserTask(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskType;
        switch (i) {
            case 2:
                Job pendingJob = (Job) this.target;
                if (pendingJob != null) {
                    pendingJob.cancel(null);
                    return;
                }
                return;
            case 17:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 25:
                ((UWBaseFragment) this.target).trackingEnabled = true;
                return;
            case 26:
                ((PassportDashboardFragment) this.target).refreshDashboard();
                return;
            default:
                return;
        }
    }
}
