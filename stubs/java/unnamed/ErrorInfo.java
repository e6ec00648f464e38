// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** A playback error as reported to the platform's media metrics: the code and sub-code. */
public final class ErrorInfo {
    public final int errorCode;
    public final int subErrorCode;
    public final int kind;

    public ErrorInfo(int errorCode, int subErrorCode, int kind) {
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
        this.kind = kind;
    }
}
