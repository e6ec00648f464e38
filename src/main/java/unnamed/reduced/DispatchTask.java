// Reduced copy of unnamed/DispatchTask.java (WorkManager's and media3's posted tasks, first commit), with
// only the role the built code starts (kind 7); the full class needs about 50 WorkManager and media3
// internals not written. Goes when that file comes into the build.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;
    public final Object extra;

    public DispatchTask(Object target, int kind, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void run() {
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.target;
        ResultSink resultSink = (ResultSink) this.payload;
        ForegroundUpdater invokable = (ForegroundUpdater) this.extra;
        // When the flag is already set nothing runs and the sink is never completed;
        // otherwise any Throwable goes to fail instead of escaping run.
        if (!atomicBoolean.get()) {
            try {
                invokable.invoke();
                resultSink.complete(null);
            } catch (Throwable thrown) {
                resultSink.fail(thrown);
            }
        }
    }
}
