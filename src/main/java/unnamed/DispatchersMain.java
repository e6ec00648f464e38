package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** The main thread's coroutine dispatcher (MainDispatcher's). */
public final class DispatchersMain {
    public static final CoroutineDispatcher dispatcher = MainDispatcher.INSTANCE;

    private DispatchersMain() {
    }
}
