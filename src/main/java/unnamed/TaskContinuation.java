package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Runs after a task finishes and gives the value the continuing task completes with.
 */
public interface TaskContinuation {

    Object removeKey(Task task);
}
