// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

import android.net.Uri;

/** Where a media source reads from. */
public final class SourceSpec {
    public final Uri uri;

    public SourceSpec(Uri uri) {
        this.uri = uri;
    }
}
