// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

import android.content.Context;

/** The player's track selector. */
public final class pt1 {
    public final Context context;

    public pt1(Context context) {
        this.context = context;
    }
}
