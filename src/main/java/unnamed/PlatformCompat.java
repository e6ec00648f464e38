/*
 * Wraps single Android setter calls with fixed arguments: capture policy 1, force-dark disabled on
 * a View, haptic channels muted, and offloaded playback set from the flag.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.view.View;

public abstract class PlatformCompat {
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(1);
    }

    public static void setForceDarkAllowed(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void setHapticMuted(AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }

    public static void setOffloadedPlayback(AudioTrack.Builder builder, boolean z) {
        builder.setOffloadedPlayback(z);
    }
}
