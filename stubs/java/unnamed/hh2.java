// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

import android.content.Context;

/** The player's builder: e supplies the track selector; x is set once the player is built. */
public final class hh2 {
    public final Context context;
    public Object e;
    public boolean x;

    public hh2(Context context) {
        this.context = context;
    }
}
