/*
 * Keeps one lazily created reporter that logs each recorded throwable locally and, when an app
 * context exists, sends its class name, message and top stack frame through the log manager to the
 * URL in the string resources.
 */
package unnamed;

import android.util.Log;

import com.syvinor.R;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.util.LinkedHashMap;
import java.util.Map;

/** Records caught exceptions: written to the device log and sent to the log server. */
public final class CrashReporter {
    public static CrashReporter instance;

    public static CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    public static void report(Throwable throwable) {
        getInstance().recordException(throwable);
    }

    public void recordException(Throwable throwable) {
        Log.e("UW", "Recorded exception", throwable);
        // The URL is a string resource, so without a context only the local log happens.
        if (UWContextProvider.context == null) {
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("exception", throwable.getClass().getName());
        // A null message is sent as the text null.
        params.put("message", String.valueOf(throwable.getMessage()));
        StackTraceElement[] trace = throwable.getStackTrace();
        // An empty stack trace leaves out the at entry.
        if (trace.length > 0) {
            params.put("at", trace[0].toString());
        }
        LogManager.getInstance().sendLog("exception", UWContextProvider.context.getString(R.string.log_url), params);
    }
}
