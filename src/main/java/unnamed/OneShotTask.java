/*
 * Abstract task with an execute method, plus a static flag and reference shared by every subclass,
 * starting as false and null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class OneShotTask {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicReference initializerRef = new AtomicReference();

    public abstract void execute();
}
