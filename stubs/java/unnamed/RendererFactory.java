// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

import android.content.Context;

/** The default data source factory of the player (kind names the source set). */
public final class RendererFactory implements ik1 {
    public final Context context;
    public final int kind;

    public RendererFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
