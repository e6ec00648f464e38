/*
 * Runs scheduled runnables in order, one at a time, on the given executor. wip counts schedule
 * calls not yet handled. Only the call that raises it from zero submits this worker, and run
 * drains the queue until the count falls back to zero. Disposal is checked before and after each
 * task, and when set it empties the queue.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the scheduled tasks one after another on the given executor.
 */

public final class SerialExecutorWorker extends BaseScheduler implements Runnable {

    public final Executor executor;
    public final TaskQueue taskQueue;
    public volatile boolean disposed;

    public final AtomicInteger wip = new AtomicInteger();
    public final TaskSet tasks = new TaskSet();

    public SerialExecutorWorker(Executor executor) {
        this.executor = executor;
        this.taskQueue = new TaskQueue(29);
    }

    @Override
    public final TaskHandle schedule(Runnable run) {
        if (disposed) {
            return EmptyTaskHandle.INSTANCE;
        }
        ExecutorTask task = new ExecutorTask(run);
        taskQueue.offer(task);
        // A rejected submission disposes the worker and drops the queue, this task included, and
        // the empty handle is returned.
        if (wip.getAndIncrement() == 0) {
            try {
                executor.execute(this);
            } catch (RejectedExecutionException ex) {
                disposed = true;
                taskQueue.clear();
                ErrorReporter.onError(ex);
                return EmptyTaskHandle.INSTANCE;
            }
        }
        return task;
    }

    @Override
    public final TaskHandle schedule(Runnable run, TimeUnit unit) {
        // The time unit is ignored; the task is queued at once like any other.
        return schedule(run);
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        tasks.dispose();
        if (wip.getAndIncrement() == 0) {
            taskQueue.clear();
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final void run() {
        TaskQueue tasks = taskQueue;
        // Starts at 1 for the schedule that submitted this run. If two more arrive during a drain,
        // wip is 3 and addAndGet(-1) gives 2, so the loop drains again and then reaches 0.
        int missed = 1;
        for (;;) {
            if (disposed) {
                tasks.clear();
                return;
            }
            for (;;) {
                Runnable serial = (Runnable) tasks.poll();
                if (serial == null) {
                    break;
                }
                serial.run();
                if (disposed) {
                    tasks.clear();
                    return;
                }
            }
            if (disposed) {
                tasks.clear();
                return;
            }
            missed = wip.addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }
}
