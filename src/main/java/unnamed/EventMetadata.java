/*
 * Immutable value holding a session id, a timestamp and a map of extra keys, with equals, hashCode
 * and toString built over all three fields.
 */
package unnamed;

import java.util.Map;

public final class EventMetadata {

    public EventMetadata(String sessionId_, long timestamp_, Map additionalCustomKeys_) {
        // getClass rejects a null map up front; sessionId gets no such check, but equals and
        // hashCode call methods on it, so it must not be null.
        additionalCustomKeys_.getClass();
        this.sessionId = sessionId_; this.timestamp = timestamp_; this.additionalCustomKeys = additionalCustomKeys_;
    }

    public final String sessionId;
    public final long timestamp;
    public final Map additionalCustomKeys;

    @Override
    public final boolean equals(Object obj) {
        // Identical references are equal at once; otherwise fields are compared in the order
        // session id, timestamp, map, stopping at the first difference.
        if (this != obj) {
            if (!(obj instanceof EventMetadata)) {
                return false;
            }
            final EventMetadata eventMetadata = (EventMetadata) obj;
            if (!sessionId.equals(eventMetadata.sessionId)) {
                return false;
            }

            final long timestamp = this.timestamp;
            final long timestampRight = eventMetadata.timestamp;
            if (!(timestamp == timestampRight)) {
                return false;
            }
            final Map additionalCustomKeysLeft = this.additionalCustomKeys;
            final Map additionalCustomKeysRight = eventMetadata.additionalCustomKeys;
            if (!Intrinsics.areEqual(additionalCustomKeysLeft, additionalCustomKeysRight)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The session id hash times 31 is combined with the timestamp by
        // CommonHelpers.hashWithLong, and the map's hash is added, so every field that equals
        // compares feeds the hash.
        int r0 = this.sessionId.hashCode() * 31;
        final long timestamp = this.timestamp;
        int r2 = CommonHelpers.hashWithLong(r0, timestamp, 31);
        return this.additionalCustomKeys.hashCode() + r2;
    }

    @Override
    public final String toString() {
        final String sessionId = this.sessionId;
        final long timestamp = this.timestamp;
        final Map additionalCustomKeys = this.additionalCustomKeys;
        return "EventMetadata(sessionId=" + sessionId + ", timestamp=" + timestamp + ", additionalCustomKeys=" + additionalCustomKeys + ")";
    }
}
