package unnamed;

import android.util.Log;

/** Reports reads past the readable bytes. */
public final class BoundsChecks {
    public static void outOfRange(int position, int limit) {
        Log.w("BoundsChecks", "Not enough bytes to read at " + position + " (limit " + limit + ")");
    }
}
