package unnamed;

import com.eclipsesource.json.JsonObject;
import com.syvinor.uwcore.requests.UWURLRequestMethod;

import java.util.Map;

/**
 * Reports failures to the log server: each log is posted as JSON with its name and values.
 */
public final class LogManager {
    public static LogManager instance;

    public static LogManager getInstance() {
        if (instance == null) {
            instance = new LogManager();
        }
        return instance;
    }

    public void sendLog(String name, String url, Map<String, String> params) {
        JsonObject values = new JsonObject();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                values.add(entry.getKey(), entry.getValue());
            }
        }
        JsonObject log = new JsonObject().add("name", name).add("params", values);
        ApiManager.getInstance().send(UWURLRequestMethod.POST, url, log.toString(), "application/json", null, null);
    }
}
