package unnamed;

import android.content.Context;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonValue;

import java.util.Map;

/**
 * Fetches JSON from the backend (GET, params in the query). The callback runs on the main thread:
 * success with the parsed answer, or failure with why.
 */
public final class JsonRequest {
    public interface Callback {
        void onResult(boolean success, JsonValue response, RequestError error);
    }

    public static void fetch(Context context, String url, Map<String, String> params, Callback callback) {
        NewsApi.request(context, url, params, (status, response, error) -> {
            if (error != null || status < 200 || status >= 300 || response == null) {
                callback.onResult(false, null, error != null ? new RequestError(error) : new RequestError("HTTP " + status));
                return;
            }
            JsonValue value;
            try {
                value = Json.parse(response);
            } catch (RuntimeException e) {
                callback.onResult(false, null, new RequestError(e));
                return;
            }
            callback.onResult(true, value, null);
        });
    }
}
