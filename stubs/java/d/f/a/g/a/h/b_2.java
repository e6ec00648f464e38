// Stand-in for the YouTube Android Player API's thumbnail service factory (the API is not served
// by Maven Central): a.a(...) makes the connection for a thumbnail view.
package d.f.a.g.a.h;

import android.content.Context;

import com.google.android.youtube.player.YouTubeThumbnailView;

public final class b_2 {
    public static final b_2 a = new b_2();

    public t a(Context context, String developerKey, YouTubeThumbnailView.b_2 onConnected, YouTubeThumbnailView.b_2 onFailed) {
        return new t(context, developerKey, onConnected, onFailed);
    }
}
