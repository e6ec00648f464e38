/*
 * Represents a runnable task ordered by a nanosecond time, which can be placed in a TaskQueue and
 * later disposed. Its _heap field holds either the owning queue or a disposed sentinel. Once the
 * task is disposed, scheduling returns 2 and attaching fails. Scheduling and disposal lock the
 * task first and the queue second, in that fixed order.
 */
package unnamed;

/**
 * A task that is scheduled at a specific time in the future.
 */
public abstract class DelayedTask implements Runnable, Comparable, TaskHandle {

    public long nanos;
    private volatile Object _heap;

    public int index;

    public DelayedTask(long nanos) {
        this.nanos = nanos;
        this.index = -1;
    }

    // Returns 0 once queued, 1 if the dispatcher no longer accepts tasks, 2 if this task is already disposed.
    public final int tryScheduleWith(long start, TaskQueue queueToAddTo, Scheduler dispatcher) {

        synchronized (this) {

            {
                Sentinel sentinel = DelayedSentinels.DISPOSED;

                if (_heap == sentinel) {
                    return 2;
                }
            }

            synchronized (queueToAddTo) {
                DelayedTask[] arr = queueToAddTo.tasks;
                DelayedTask firstTask = arr != null ? arr[0] : null;

                boolean closed = Scheduler.COMPLETED.get(dispatcher) == 1;

                if (closed) {
                    return 1;
                } else {

                    if (firstTask == null) {
                        queueToAddTo.baseNanos = start;
                    } else {
                        long nextStart = firstTask.nanos;

                        // The test uses the sign of the difference, which stays correct if
                        // nanosecond values wrap; start becomes the earlier of itself and the head
                        // task's time.
                        if(nextStart - start < 0) {
                            start = nextStart;
                        }

                        if (start - queueToAddTo.baseNanos > 0L) {
                            queueToAddTo.baseNanos = start;
                        }
                    }

                    // A task never sits earlier than the base. Example: with base 100, head at 150
                    // and start 200, start becomes 150 and base becomes 150, so a task with nanos
                    // 120 is raised to 150.
                    if (nanos - queueToAddTo.baseNanos < 0L) {
                        nanos = queueToAddTo.baseNanos;
                    }

                    queueToAddTo.add(this);
                    return 0;
                }
            }
        }
    }

    public final void attachTo(TaskQueue queue) {

        {
            Sentinel sentinel = DelayedSentinels.DISPOSED;

            if (_heap != sentinel) {
                _heap = queue;
            } else {
                IllegalStateHelper.fail("Failed requirement.");
            }
        }
    }

    @Override
    public final int compareTo(Object other) {
        // Orders tasks by nanos using the same wrap-tolerant difference; equal times compare as 0.
        long diff = nanos - ((DelayedTask) other).nanos;

        if (diff > 0L) {
            return 1;
        } else {
            return diff < 0L ? -1 : 0;
        }
    }

    @Override
    public final void dispose() {

        synchronized (this) {

            {
                Sentinel sentinel = DelayedSentinels.DISPOSED;

                if (_heap == sentinel) {
                    return;
                }
            }

            // Removal passes the stored index as the task's position and happens only when _heap
            // is both a TaskQueue and a TaskHeap; in every case not already disposed, the sentinel
            // is written afterwards.
            TaskQueue owner = _heap instanceof TaskQueue ? (TaskQueue) _heap : null;

            if (owner != null) {
                synchronized (owner) {
                    TaskHeap heapCheck = _heap instanceof TaskHeap ? (TaskHeap) _heap : null;

                    if (heapCheck != null) {
                        owner.removeAt(index);
                    }
                }
            }

            _heap = DelayedSentinels.DISPOSED;
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + nanos + "]";
    }
}
