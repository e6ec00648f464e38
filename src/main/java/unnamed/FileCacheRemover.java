/*
 * No-argument callback that removes one file's entry, keyed by its absolute path, from the shared
 * TypeKeyHolder.instances map. It holds TypeKeyHolder.LOCK while doing so, so it cannot interleave
 * with other code that synchronizes on that lock.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import java.io.File;

public final class FileCacheRemover extends Lambda implements Function0 {
    final File $file;

    public FileCacheRemover(File file) {
        super(0);
        this.$file = file;
    }

    @Override
    public Object invoke() {
        removeInstance();
        return Unit.INSTANCE;
    }

    public final void removeInstance() {
        Object lock = TypeKeyHolder.LOCK;
        File file = this.$file;
        synchronized (lock) {
            TypeKeyHolder.instances.remove(file.getAbsolutePath());
        }
    }
}
