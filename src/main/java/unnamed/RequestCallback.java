package unnamed;

import com.eclipsesource.json.JsonValue;

/** Answer of a backend request: success, the parsed JSON body, and the error when it failed. */
public interface RequestCallback {
    void onResult(boolean success, JsonValue value, Error error);
}
