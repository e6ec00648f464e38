// Stand-in for Firebase datatransport (not served by Maven Central): only the members the app calls.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An event waiting to be sent: its transport name, payload and metadata. */
public final class TransportEvent {
    public final String transportName;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public TransportEvent(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    public EventRecordBuilder toBuilder() {
        return new EventRecordBuilder(transportName, payload, metadata);
    }
}
