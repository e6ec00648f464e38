// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** Codec look-up helpers. */
public final class CodecUtil {

    /** The MIME type a decoder of another kind may also play the format as, or null. */
    public static String alternativeMimeType(Format format) {
        if ("video/dolby-vision".equals(format.sampleMimeType)) {
            return "video/hevc";
        }
        if ("audio/eac3-joc".equals(format.sampleMimeType)) {
            return "audio/eac3";
        }
        return null;
    }
}
