package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A result that arrives later; listeners added before or after it arrives run once it has.
 */
public final class ListenableResult {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    public Object value;
    public Throwable error;

    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        boolean runNow;
        synchronized (this) {
            runNow = done;
            if (!runNow) {
                listeners.add(task);
            }
        }
        if (runNow) {
            task.run();
        }
    }

    /** Sets the outcome once; later calls are ignored. Returns whether this call set it. */
    public boolean finish(Object value, Throwable error) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            this.error = error;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    public synchronized boolean isDone() {
        return done;
    }
}
