// Stand-in for Firebase datatransport (not served by Maven Central): only the members the app calls.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Builds a copy of a TransportEvent with more metadata. */
public final class EventRecordBuilder {
    private final String transportName;
    private final byte[] payload;
    private final Map<String, String> metadata;

    public EventRecordBuilder(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = new HashMap<>(metadata);
    }

    public EventRecordBuilder addMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    public TransportEvent build() {
        return new TransportEvent(transportName, payload, metadata);
    }
}
