/*
 * Wraps a Play services Task; forResult makes one already completed with the given result, and the
 * getters read the task's state directly without waiting for it.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A Play services task, handed on to the library.
 */
public final class PendingTask {
    public final Task task;

    public PendingTask(Task task) {
        this.task = task;
    }

    public static PendingTask forResult(Object result) {
        return new PendingTask(Tasks.forResult(result));
    }

    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    public Object getResult() {
        return task.getResult();
    }

    public Exception getException() {
        return task.getException();
    }
}
