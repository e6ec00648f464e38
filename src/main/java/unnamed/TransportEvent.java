/*
 * Record of one event whose fields are all final. toBuilder copies them into an EventRecordBuilder
 * so that a changed event can be built from it. The metadata map is copied on construction and
 * again in toBuilder, so neither the caller's map nor a builder's edits reach this event. The
 * payload and both byte arrays are shared by reference, not copied.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An event of the event store: its transport name, encoded payload, event and uptime times, the
 * optional code, product and pseudonymous ids and experiment blobs, and its metadata.
 */
public final class TransportEvent {
    public final String transportName;
    public final EncodedPayload payload;
    public final long timestampMs;
    public final long uptimeMs;
    public final Integer code;
    public final Integer productId;
    public final String pseudonymousId;
    public final byte[] experimentIdsClearBlob;
    public final byte[] experimentIdsEncryptedBlob;
    public final Map<String, String> metadata;

    public TransportEvent(String transportName, EncodedPayload payload, long timestampMs, long uptimeMs, Integer code,
            Integer productId, String pseudonymousId, byte[] experimentIdsClearBlob, byte[] experimentIdsEncryptedBlob,
            Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.timestampMs = timestampMs;
        this.uptimeMs = uptimeMs;
        this.code = code;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClearBlob = experimentIdsClearBlob;
        this.experimentIdsEncryptedBlob = experimentIdsEncryptedBlob;
        // Copies before wrapping, so later changes to the caller's map do not show here, and
        // writes to metadata throw UnsupportedOperationException. A null argument throws
        // NullPointerException from the HashMap copy.
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    public EventRecordBuilder toBuilder() {
        EventRecordBuilder builder = new EventRecordBuilder();
        builder.transportName = transportName;
        builder.payload = payload;
        // The names change here: timestampMs goes to eventMillis and uptimeMs to uptimeMillis.
        builder.eventMillis = timestampMs;
        builder.uptimeMillis = uptimeMs;
        builder.code = code;
        builder.productId = productId;
        builder.pseudonymousId = pseudonymousId;
        builder.experimentIdsClearBlob = experimentIdsClearBlob;
        builder.experimentIdsEncryptedBlob = experimentIdsEncryptedBlob;
        // This is a fresh mutable copy, so the builder can edit metadata without changing this
        // event.
        builder.metadata = new HashMap<>(metadata);
        return builder;
    }
}
