// Reduced copy of unnamed/UserTask.java (a multi-role task, first commit), with only the roles the built
// code starts: 2 (cancel a pending job) and 26 (refresh the passport dashboard); kind 24 (stamp upload)
// is StampUploader's. The full class needs about 70 types not written. Goes when that file comes into
// the build.
package unnamed;

import kotlinx.coroutines.Job;

public final class UserTask implements Runnable {
    public final int taskType;
    public final Object target;

    /**
     * The target must have the type that the branch for taskType casts it to, or run() throws
     * ClassCastException.
     */
    public UserTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 2:
                Job pendingJob = (Job) this.target;
                if (pendingJob != null) {
                    pendingJob.cancel(null);
                    return;
                }
                return;
            case 26:
                ((PassportDashboardFragment) this.target).refreshDashboard();
                return;
            default:
                return;
        }
    }
}
