// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

import java.util.Collections;
import java.util.List;

/** The tracks (or cues) the player shows; b is the empty one. */
public final class uh1 {
    public static final uh1 b = new uh1(Collections.emptyList());
    public final List<?> items;

    public uh1(List<?> items) {
        this.items = items;
    }
}
