package unnamed;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.Serializable;

/** A passport user's subscription to an event's updates, as the backend sends it. */
public class Subscription implements Serializable {

    static final long serialVersionUID = 7896544L;

    private final String json;

    public Subscription(final JsonObject json) {
        this.json = json.toString();
    }

    public JsonValue toJsonValue() {
        return Json.parse(json);
    }
}
