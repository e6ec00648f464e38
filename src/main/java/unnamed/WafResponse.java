package unnamed;

import org.json.JSONObject;

/**
 * The portal's answer to the request encryption set-up; it names the key id
 * ("waf-encryption-id") the portal gave the app's key.
 */
public class WafResponse {
    private final JSONObject json;

    public WafResponse(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJson() {
        return json;
    }
}
