package unnamed;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.Serializable;

/** A passport user's attendance at an event, as the backend sends it. */
public class Attendance implements Serializable {

    static final long serialVersionUID = 7896545L;

    private final String json;

    public Attendance(final JsonObject json) {
        this.json = json.toString();
    }

    public JsonValue toJsonValue() {
        return Json.parse(json);
    }
}
