package unnamed;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonValue;

/** Reads the cached passport user, stored as its JSON text. */
public final class UserCodec {
    public static JsonValue decode(String text) {
        return Json.parse(text);
    }
}
