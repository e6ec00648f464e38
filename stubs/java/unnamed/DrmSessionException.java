// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** A DRM session that failed; the cause is the platform's DRM error. */
public class DrmSessionException extends java.io.IOException {

    public DrmSessionException(String message, Throwable cause) {
        super(message, cause);
    }
}
