/*
 * Runnable whose behaviour is chosen by an int kind: kind 10 loads emoji support inside a trace
 * section, 13 sweeps the executor registry, and 0 to 9, 11, 12, 14 and 15 do nothing. Any other
 * kind, including the shared SPAN_END_16 instance, throws IllegalStateException when run.
 * Constructors that take a CallbackHost ignore their other arguments and keep only a kind, either
 * given or fixed.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Trace;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TaskRunnable implements Runnable {
    public static final TaskRunnable SPAN_END_14 = new TaskRunnable(14);
    public static final TaskRunnable SPAN_END_15 = new TaskRunnable(15);
    public static final TaskRunnable SPAN_END_16 = new TaskRunnable(16);
    public final int kind;

    /**
     * Every argument is ignored; only the fixed kind 8 is kept.
     */
    public TaskRunnable(CallbackHost host, int first, int second, int third, int fourth, int fifth, Bundle extras) {
        this.kind = 8;
    }

    public void run() {
        switch (this.kind) {
            case 10: {
                try {
                    final int state = TraceSupport.state;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Loading is skipped when emoji support is not configured, which leaves only
                    // an empty trace section.
                    if (EmojiSupport.isConfigured()) {
                        EmojiSupport.get().load();
                    }
                } finally {
                    // In finally, so the section ends even when load throws, keeping beginSection
                    // and endSection paired.
                    Trace.endSection();
                }
                return;
            }
            case 11:
            case 12:
                return;
            default:
                throw new IllegalStateException("Span was closed by an invalid call to SpanEndSignal.run()");
            case 13: {
                // Drops executors that were shut down and purges cancelled tasks from the rest
                for (ScheduledThreadPoolExecutor scheduledThreadPoolExecutor : new ArrayList<ScheduledThreadPoolExecutor>(((AbstractMap) ExecutorRegistry.executors).keySet())) {
                    if (scheduledThreadPoolExecutor.isShutdown()) {
                        ExecutorRegistry.executors.remove(scheduledThreadPoolExecutor);
                    } else {
                        scheduledThreadPoolExecutor.purge();
                    }
                }
                return;
            }
            // These kinds fall through to the end of the switch and return without doing any work.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 14:
            case 15:
        }
    }

    /**
     * Only kind 11 reports "EmptyRunnable"; every other kind uses Object's default text.
     */
    public String toString() {
        switch (this.kind) {
            case 11:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }

    public TaskRunnable(CallbackHost host, Bundle extras, int kind) {
        this.kind = kind;
    }

    public TaskRunnable(CallbackHost host, String name, Bundle extras, int kind) {
        this.kind = kind;
    }

    public TaskRunnable(CallbackHost host, int code, Bundle extras) {
        this.kind = 1;
    }

    public TaskRunnable(CallbackHost host, int code, Uri uri, boolean flag, Bundle extras) {
        this.kind = 5;
    }

    public TaskRunnable(CallbackHost host, int first, int second, Bundle extras) {
        this.kind = 6;
    }

    public TaskRunnable(int kind) {
        this.kind = kind;
    }
}
