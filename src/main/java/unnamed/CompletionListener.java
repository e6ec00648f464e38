package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Told when a task finishes, successfully or not.
 */
public interface CompletionListener {

    void runTask(Task task);
}
