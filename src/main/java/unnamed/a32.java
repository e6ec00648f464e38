package unnamed;

import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx's Dispatchers under the name the files use: a is the default (background) dispatcher.
 */
public final class a32 {
    public static final ls1 a = new ls1(Dispatchers.getDefault());

    private a32() {
    }
}
