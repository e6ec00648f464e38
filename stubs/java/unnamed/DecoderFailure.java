// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** A decoder that failed while decoding, with the platform's diagnostic info. */
public final class DecoderFailure extends Exception {
    public final String diagnosticInfo;

    public DecoderFailure(Throwable cause, String diagnosticInfo) {
        super(cause);
        this.diagnosticInfo = diagnosticInfo;
    }
}
