// Stand-in for Firebase (not served by Maven Central): only the members the app calls.
package unnamed;

import java.util.Map;

/** Firebase messaging's request deduplicator: the token requests in flight, by scope. */
public final class ListUpdateCallback {
    public final Map<String, Object> pendingRequests = new KeyedMap();
}
