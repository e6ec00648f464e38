/*
 * Groups an atomic reference, which starts out holding null, with a second shared field built from
 * zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicStateHolder {
    public final AtomicReference pendingRef = new AtomicReference<>();
    public final bt lock = new bt(0);
}
