package unnamed;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonValue;
import com.syvinor.uwcore.requests.UWURLRequestMethod;

/**
 * Loads the festival's events (GET events, a JSON array of {code, name, ...}) into the session and
 * hands the list to the callback; null when the backend could not be read.
 */
public final class FetchRequest implements Runnable {
    public final AppDataHolder store;
    public final AppDataStore.Callback callback;

    public FetchRequest(AppDataHolder store, AppDataStore.Callback callback) {
        this.store = store;
        this.callback = callback;
    }

    @Override
    public void run() {
        ApiManager api = ApiManager.getInstance();
        api.send(UWURLRequestMethod.GET, api.buildUrl("events"), null, null, null, (success, response) -> {
            JsonArray events = null;
            if (success && response != null) {
                try {
                    JsonValue value = Json.parse(response);
                    if (value.isArray()) {
                        events = value.asArray();
                        AppSession.getInstance().setEvents(events);
                    }
                } catch (RuntimeException e) {
                    UWCoreLogger.error("[FetchRequest] Unreadable events: " + e.getMessage());
                }
            }
            if (callback != null) {
                callback.onEvents(events);
            }
        });
    }
}
