package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * Aggregates the completion status of {@code totalTasks} tasks and sets the result of an underlying
 * completion target accordingly.
 */
public final class TaskCompletionAggregator implements SuccessListener, FailureListener, CancelListener {
  public final int totalTasks;
  public final CompletionTarget completionSource;
  public final Object lock = new Object();

  public int successCount;
  public int failureCount;
  public Exception lastException;
  public int cancelCount;
  public boolean hasCancelled;

  /**
   * Initializes with total task count and the target whose result should be set by the
   * aggregated task completion.
   */
  public TaskCompletionAggregator(int totalTasks, CompletionTarget completionSource) {
    this.totalTasks = totalTasks;
    this.completionSource = completionSource;
  }

  @Override
  public void onSuccess(Object o) {
    synchronized (lock) {
      successCount++;
      checkComplete();
    }
  }

  @Override
  public void onFailure(Exception e) {
    synchronized (lock) {
      failureCount++;
      // Only the latest failure is kept as the cause, while the message reports how many failed.
      lastException = e;
      checkComplete();
    }
  }

  @Override
  public void onCanceled() {
    synchronized (lock) {
      cancelCount++;
      hasCancelled = true;
      checkComplete();
    }
  }

  /**
   * Called only while holding lock. It settles the target once all counts sum to totalTasks. A
   * failure outranks a cancellation, and a cancellation outranks success. With totalTasks of 0 no
   * callback runs, so nothing is set.
   */
  public void checkComplete() {
    if (successCount + failureCount + cancelCount == totalTasks) {
      if (lastException != null) {
        completionSource.setException(new ExecutionException(
            failureCount + " out of " + totalTasks + " underlying tasks failed", lastException));
      }
      else if (hasCancelled) {
        completionSource.setCanceled();
      }
      else {
        completionSource.setResult(null);
      }
    }
  }
}
