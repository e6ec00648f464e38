package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The main-thread dispatcher under the name the files use.
 */
public final class sw4 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private sw4() {
    }
}
