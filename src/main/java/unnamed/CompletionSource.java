package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A Play services task completion source, handed on to the library.
 */
public final class CompletionSource {
    public final TaskCompletionSource source = new TaskCompletionSource();

    public PendingTask getTask() {
        return new PendingTask(source.getTask());
    }

    public boolean trySetResult(Object result) {
        return source.trySetResult(result);
    }

    public boolean trySetException(Exception e) {
        return source.trySetException(e);
    }
}
