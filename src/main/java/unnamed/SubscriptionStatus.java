package unnamed;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.Serializable;

/**
 * The backend's answer to a wristband activation: whether the subscription is now activated.
 */
public final class SubscriptionStatus implements Serializable {
    public final boolean activated;

    public SubscriptionStatus(JsonObject response) {
        JsonValue value = response.get("activated");
        this.activated = value != null && value.isBoolean() && value.asBoolean();
    }

    public boolean isActivated() {
        return activated;
    }
}
