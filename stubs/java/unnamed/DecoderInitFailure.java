// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** A decoder that could not be set up, with its error code. */
public final class DecoderInitFailure extends Exception {
    public final int errorCode;

    public DecoderInitFailure(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
