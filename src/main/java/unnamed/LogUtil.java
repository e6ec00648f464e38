package unnamed;

import android.util.Log;

public final class LogUtil {
    public static void log(String message) {
        Log.w("UWCore", message);
    }
}
