/*
 * Runs tasks on a wrapped Executor behind the TaskScheduler contract, wrapping each task so the
 * caller gets a handle. scheduleDirect submits at once, while schedule2 uses the executor's own
 * zero-delay scheduling when it is a ScheduledExecutorService and otherwise routes through
 * sharedScheduler. On the direct and scheduled paths, a rejected task is reported through
 * SpecialNames and yields EmptyHandle.INSTANCE instead of an exception.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorScheduler2 extends TaskScheduler {
    public static final TaskScheduler sharedScheduler = SchedulerPool.shared;
    public final Executor executor;

    public ExecutorScheduler2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final BaseScheduler createWorker() {
        return new kg2(this.executor);
    }

    @Override
    public final TaskHandle scheduleDirect(Runnable run) {
        Executor executor = this.executor;

        try {
            // An ExecutorService returns a Future, which is stored in the wrapper. A plain
            // Executor returns nothing, so a SimpleTask wraps the run instead.
            if (executor instanceof ExecutorService) {
                ScheduledTask promise = new ScheduledTask(run);
                promise.setFuture(((ExecutorService) executor).submit(promise));
                return promise;
            }

            SimpleTask timedRunnable = new SimpleTask(run);
            executor.execute(timedRunnable);
            return timedRunnable;
        } catch (RejectedExecutionException e) {
            SpecialNames.reportError(e);
            return EmptyHandle.INSTANCE;
        }
    }

    @Override
    public final TaskHandle schedule2(Runnable run) {
        TimeUnit unit = TimeUnit.NANOSECONDS;
        Executor executor = this.executor;
        if (executor instanceof ScheduledExecutorService) {
            try {
                ScheduledTask promise = new ScheduledTask(run);
                promise.setFuture(((ScheduledExecutorService) executor).schedule(promise, 0, unit));
                return promise;
            } catch (RejectedExecutionException e) {
                SpecialNames.reportError(e);
                return EmptyHandle.INSTANCE;
            }
        } else {
            // Plain executors are dispatched through the shared scheduler.
            DelayedTask r = new DelayedTask(run);
            DelegateRunnable task = new DelegateRunnable(this, 1, r, false);
            TaskHandle handle = sharedScheduler.schedule2(task);
            // The shared scheduler's handle goes into r.timed after scheduling, and r, not that
            // handle, is returned to the caller.
            r.timed.replace(handle);
            return r;
        }
    }
}
