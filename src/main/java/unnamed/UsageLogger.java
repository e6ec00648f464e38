package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's usage and failure logs: the usage entries waiting to be sent (with the app token they
 * need), and failure logs sent to the log server at once.
 */
public final class UsageLogger {
    public static UsageLogger instance;

    public String appToken;
    public List pendingLogs = new ArrayList();
    public int retryCount;
    public long flushDelayMillis;

    public static UsageLogger getInstance() {
        if (instance == null) {
            instance = new UsageLogger();
        }
        return instance;
    }

    /** Posts a failure log: its values are sent as text. */
    public void log(String name, Map<String, ?> values, String url) {
        HashMap<String, String> params = new HashMap<>();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        LogManager.getInstance().sendLog(name, url, params);
    }
}
