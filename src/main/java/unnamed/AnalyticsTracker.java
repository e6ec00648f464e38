/*
 * Builds a lazily created singleton that turns an event map into string parameters and hands them
 * to LogManager under the analytics tag, using the log URL from resources.
 */
package unnamed;

import com.syvinor.R;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.util.LinkedHashMap;
import java.util.Map;

/** Sends the app's analytics events (name/value pairs) to the log server, then runs the callback. */
public final class AnalyticsTracker {
    public static AnalyticsTracker instance;

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void track(Map<String, Object> event, Runnable callback) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : event.entrySet()) {
            // Each value becomes its String.valueOf form, but null values stay null. LinkedHashMap
            // keeps the event's key order.
            params.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        // Without a context no log is sent, yet the callback below still runs.
        if (UWContextProvider.context != null) {
            LogManager.getInstance().sendLog("analytics", UWContextProvider.context.getString(R.string.log_url), params);
        }
        if (callback != null) {
            callback.run();
        }
    }
}
