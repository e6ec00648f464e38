// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** A write to an audio track that failed, with the AudioTrack's error code. */
public final class AudioWriteException extends Exception {
    public final int errorCode;

    public AudioWriteException(int errorCode) {
        super("AudioTrack write failed: " + errorCode);
        this.errorCode = errorCode;
    }
}
