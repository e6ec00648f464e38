package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's usage and failure logs: the usage entries waiting to be sent (with the app token they
 * need), and the failed posts kept to be sent again.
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

    /**
     * Keeps values to be sent later, with the pending location stamps (the tab holder sends them
     * when it resumes): to url when one is given, else as a location stamp. A newer entry under
     * the same name replaces the one waiting.
     */
    public void log(String name, Map<String, ?> values, String url) {
        HashMap<String, String> extras = new HashMap<>();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            extras.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        if (url != null) {
            extras.put("log_url", url);
        }
        TaggedIdentity entry = new TaggedIdentity(name, extras);
        PendingStampStore store = PendingStampStore.getInstance();
        store.pending.removeIf(waiting -> ((TaggedIdentity) waiting).compare(entry));
        store.pending.add(entry);
        store.save();
    }
}
