/*
 * Holds one process-wide AtomicBoolean, initially false, that callers can read and set atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ResourceFlags {

  public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
