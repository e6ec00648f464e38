package unnamed;

/**
 * Told when a task finishes, successfully or not.
 */
public interface CompletionListener {

    void runTask(TaskResult task);
}
