/*
 * Watches one path for files moved into it and passes each event's path to every registered
 * Function1 listener in list order. The copy-on-write list lets listeners be added or removed
 * while an event is being delivered. The static lock and registry are shared by all instances.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FileEventObserver extends FileObserver {
    public static final Object LOCK = new Object();
    public static final LinkedHashMap REGISTRY = new LinkedHashMap();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public FileEventObserver(String path) {
        // Only files moved into the path trigger events.
        super(path, FileObserver.MOVED_TO);
    }

    @Override // android.os.FileObserver
    public final void onEvent(int event, String path) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((Function1) iterator.next()).invoke(path);
        }
    }
}
