/*
 * Abstract me1 context backed by an Executor. Its static Key combines me1.Key with a
 * DispatchFunction4 built with 23.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ExecutorContext extends me1 implements Closeable, AutoCloseable {
    public static final fg2 Key;

    static {
        Key = new fg2(me1.Key, new DispatchFunction4(23));
    }

    public abstract Executor getExecutor();
}
