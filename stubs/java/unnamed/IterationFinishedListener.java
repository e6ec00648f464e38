// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** Called for each listener (the first argument) once a batch of player events has been sent. */
public interface IterationFinishedListener {

    void updatePlaybackState(Object obj, EventFlags events);
}
