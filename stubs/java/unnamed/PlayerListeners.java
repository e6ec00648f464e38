// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** A player's listeners. */
public final class PlayerListeners {
    public final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();

    public void a(PlayerListener listener) {
        listeners.add(listener);
    }
}
