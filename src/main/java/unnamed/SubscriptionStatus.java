package unnamed;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.Serializable;

/**
 * The backend's answer to a wristband activation: whether the subscription is now activated.
 */
public final class SubscriptionStatus implements Serializable {
    public final boolean activated;
    /** The points and level the activation is estimated to bring; the defaults when not given. */
    public final PassportActivationEstimate estimate;

    public SubscriptionStatus(JsonObject response) {
        JsonValue value = response.get("activated");
        this.activated = value != null && value.isBoolean() && value.asBoolean();
        JsonValue estimate = response.get("estimate");
        this.estimate = new PassportActivationEstimate(estimate != null && estimate.isObject() ? estimate.asObject() : new JsonObject());
    }

    public PassportActivationEstimate getEstimate() {
        return estimate;
    }

    public boolean isActivated() {
        return activated;
    }
}
