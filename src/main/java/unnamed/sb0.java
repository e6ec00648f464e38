package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Kotlin's arrayListOf over an array, as the obfuscated files call it.
 */
public final class sb0 {
    private sb0() {
    }

    public static <T> ArrayList<T> d(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
