// Stand-in for the YouTube Android Player API's thumbnail service connection (the API is not
// served by Maven Central): d() connects and reports a loader, or the reason it could not.
package d.f.a.g.a.h;

import android.content.Context;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailView;

public final class t {
    public final Context context;
    public final String developerKey;
    public final YouTubeThumbnailView.b_2 onConnected;
    public final YouTubeThumbnailView.b_2 onFailed;

    public t(Context context, String developerKey, YouTubeThumbnailView.b_2 onConnected, YouTubeThumbnailView.b_2 onFailed) {
        this.context = context;
        this.developerKey = developerKey;
        this.onConnected = onConnected;
        this.onFailed = onFailed;
    }

    public void d() {
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(context);
        if (result == YouTubeInitializationResult.SUCCESS) {
            onConnected.succeeded(new r(onConnected.view));
        } else {
            onFailed.failed(result);
        }
    }
}
