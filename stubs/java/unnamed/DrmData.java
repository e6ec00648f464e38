// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

import java.util.UUID;

/** DRM initialisation data of a format: one entry per DRM scheme. */
public final class DrmData {
    public final SchemeData[] schemeData;
    public final int schemeDataCount;

    public DrmData(SchemeData... schemeData) {
        this.schemeData = schemeData;
        this.schemeDataCount = schemeData.length;
    }

    /** The init data of one scheme. */
    public static final class SchemeData {
        public final UUID uuid;
        public final byte[] data;

        public SchemeData(UUID uuid, byte[] data) {
            this.uuid = uuid;
            this.data = data;
        }
    }
}
