// Stand-in for Firebase (not served by Maven Central): only the members the app calls.
package unnamed;

import java.util.HashMap;

/** Map of the token requests in flight, keyed by scope. */
public final class KeyedMap extends HashMap<String, Object> {
}
