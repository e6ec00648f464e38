package unnamed;

import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx's Dispatchers under the name the files use: a is the default (background) dispatcher.
 */
public final class CoroutineDispatchers {
    public static final DelegatingDispatcher a = new DelegatingDispatcher(Dispatchers.getDefault());

    private CoroutineDispatchers() {
    }
}
