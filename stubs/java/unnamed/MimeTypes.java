// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** Reads the platform's media diagnostic codes. */
public final class MimeTypes {

    /**
     * The error code at the end of a platform diagnostic string such as
     * "android.media.MediaCodec.error_neg_6004" (negative codes end in "neg_N"); 0 when there is none.
     */
    public static int diagnosticErrorCode(String diagnosticInfo) {
        if (diagnosticInfo == null) {
            return 0;
        }
        String[] parts = diagnosticInfo.split("_");
        int length = parts.length;
        if (length < 2) {
            return 0;
        }
        String last = parts[length - 1];
        boolean negative = length >= 3 && "neg".equals(parts[length - 2]);
        try {
            int code = Integer.parseInt(last);
            return negative ? -code : code;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The category of a DRM error code (6002 provisioning, 6003 license, 6004 key, 6005 device), 0 for others. */
    public static int errorCodeCategory(int errorCode) {
        int code = Math.abs(errorCode);
        if (code >= 2000 && code <= 2009) {
            return 6002;
        }
        if (code >= 2010 && code <= 2019) {
            return 6003;
        }
        if (code >= 2020 && code <= 2029) {
            return 6004;
        }
        if (code >= 2030 && code <= 2039) {
            return 6005;
        }
        return 0;
    }
}
