// Stand-in for the push messaging SDK's secure key store (inlined under a short name): keeps the
// values in memory.
package unnamed;

import java.util.HashMap;

public final class sx3 {
    public final HashMap<String, String> values = new HashMap<>();

    public void c(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
