// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

import android.media.metrics.PlaybackMetrics;

/** Calls on the platform's playback metrics builder. */
public final class MetricsCompat {

    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }
}
