/*
 * Adapts a ResourceHandle to Closeable so try-with-resources can close it; close forwards straight
 * to the handle.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceCloser implements Closeable {
    public final ResourceHandle source;

    public ResourceCloser(ResourceHandle resourceHandle) {
        this.source = resourceHandle;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.source.close();
    }
}
