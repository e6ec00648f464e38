/*
 * Handle for an asynchronous task: completion, failure, context, awaiting and joining.
 */
package unnamed;

public interface TaskHandle2 {
    Throwable getFailure();

    void fail(Throwable cause);

    Object await(Resumption continuation);

    TaskContext getContext();

    Object join(Resumption continuation);

    boolean isCompleted();
}
