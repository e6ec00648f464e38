/*
 * Callback run with a finished PendingTask, returning a result object.
 */
package unnamed;

public interface OnTaskCompleteListener {
    Object onTaskComplete(PendingTask task);
}
