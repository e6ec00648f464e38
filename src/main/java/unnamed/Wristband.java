package unnamed;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.Serializable;

/** A passport user's activated wristband, as the backend sends it. */
public class Wristband implements Serializable {

    static final long serialVersionUID = 7896546L;

    private final String json;

    public Wristband(final JsonObject json) {
        this.json = json.toString();
    }

    public JsonValue toJsonValue() {
        return Json.parse(json);
    }
}
