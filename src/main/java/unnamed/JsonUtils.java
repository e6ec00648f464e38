package unnamed;

import java.util.HashMap;

/**
 * Kotlin's hashMapOf over the pairs given, as SelectionResult (first the key, second the value).
 */
public final class JsonUtils {
    public static HashMap hashMapOf(SelectionResult[] pairs) {
        HashMap map = new HashMap(pairs.length);
        for (SelectionResult pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
