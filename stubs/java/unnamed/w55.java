// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

import android.net.Uri;

/** A media item: what to play. */
public final class w55 {
    public final Uri uri;

    public w55(Uri uri) {
        this.uri = uri;
    }

    public static w55 a(Uri uri) {
        return new w55(uri);
    }
}
