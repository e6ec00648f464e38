/*
 * Supplies a new empty ArrayList on each get call, presized to a capacity that is checked at
 * construction as nonnegative, so no two calls return the same list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ArrayListSupplier implements ValueProvider, Serializable {
    private final int expectedValuesPerKey;

    public ArrayListSupplier(int expectedValuesPerKey) {
        CacheKey.checkNonnegative(expectedValuesPerKey, "expectedValuesPerKey");
        this.expectedValuesPerKey = expectedValuesPerKey;
    }

    @Override
    public List<Object> get() {
        return new ArrayList<>(expectedValuesPerKey);
    }
}
