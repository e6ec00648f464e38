package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * A Play services task, under the name the callbacks take it by.
 */
public abstract class TaskResult<TResult> extends Task<TResult> {
}
