// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

/** Checks of the player's state (Assertions). */
public final class y2a {
    public static void v(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
