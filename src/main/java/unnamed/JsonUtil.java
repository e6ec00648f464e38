package unnamed;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonValue;
import com.eclipsesource.json.ParseException;

/** minimal-json's parser; a text that is not JSON throws JsonParseException. */
public final class JsonUtil {
    public static JsonValue parse(String text) {
        try {
            return Json.parse(text);
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
