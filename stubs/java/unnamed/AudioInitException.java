// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** An audio track that could not be set up, with the AudioTrack's state. */
public final class AudioInitException extends Exception {
    public final int audioTrackState;

    public AudioInitException(String message, int audioTrackState) {
        super(message);
        this.audioTrackState = audioTrackState;
    }
}
