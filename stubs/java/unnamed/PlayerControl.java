// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** A media player. */
public interface PlayerControl {

    int getPlaybackState();

    boolean getPlayWhenReady();
}
