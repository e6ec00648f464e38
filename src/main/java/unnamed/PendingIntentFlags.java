/*
 * Holds the PendingIntent mutability flag for the running platform: FLAG_MUTABLE on Android 12 (S)
 * and later, otherwise 0, so OR-ing it in changes nothing.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int PENDING_INTENT_MUTABLE_FLAG;

    static {
        PENDING_INTENT_MUTABLE_FLAG = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
    }
}
