package unnamed;

/**
 * Runs after a task finishes and gives the value the continuing task completes with.
 */
public interface TaskContinuation {

    Object removeKey(TaskResult task);
}
