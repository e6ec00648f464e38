/*
 * Its fields are set directly, and build passes every one of them, the metadata map included, to a
 * TransportEvent constructor.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Builds a TransportEvent; a copy of one comes from toBuilder, with more metadata added. */
public final class EventRecordBuilder {
    public String transportName;
    public EncodedPayload payload;
    public long eventMillis;
    public long uptimeMillis;
    /**
     * Boxed, so these may stay null.
     */
    public Integer code;
    public Integer productId;
    public String pseudonymousId;
    public byte[] experimentIdsClearBlob;
    public byte[] experimentIdsEncryptedBlob;
    public Map<String, String> metadata = new HashMap<>();

    /**
     * Returns this so calls can chain. A repeated key overwrites the earlier value.
     */
    public EventRecordBuilder addMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    public TransportEvent build() {
        return new TransportEvent(transportName, payload, eventMillis, uptimeMillis, code, productId, pseudonymousId,
                experimentIdsClearBlob, experimentIdsEncryptedBlob, metadata);
    }
}
