package unnamed;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the user chooses on the first-launch screens: the current (main) event, the selected
 * events, the push topics and the location switch. The location screen stores it and registers
 * the device with the backend.
 */
public final class EventSelection {
    public static EventSelection instance;

    public final PreferencesEditorHolder preferences;
    public JsonObject currentEvent;
    public JsonArray selectedEvents;
    public List<Notifications.Topic> pushSettings;
    public List<String> pushTypes;
    public boolean pushEnabled = false;
    public boolean locationEnabled = false;

    public interface Callback {
        void onCompletion(boolean success);
    }

    public EventSelection(PreferencesEditorHolder preferences) {
        this.preferences = preferences;
    }

    public static EventSelection getInstance() {
        if (instance == null) {
            instance = new EventSelection(PreferencesEditorHolder.getInstance());
        }
        return instance;
    }

    public void setPushEnabled(boolean enabled) {
        this.pushEnabled = enabled;
    }

    /** The topics to follow; pushTypes gets their raw names, as the backend takes them. */
    public void setTopics(List<Notifications.Topic> topics) {
        this.pushSettings = new ArrayList<>(topics);
        this.pushTypes = new ArrayList<>();
        for (Notifications.Topic topic : topics) {
            this.pushTypes.add(topic.rawValue());
        }
    }

    /** True when value is an event with the same code as the current event. */
    public boolean matchesCurrentEvent(JsonValue value) {
        if (currentEvent == null || value == null || !value.isObject()) {
            return false;
        }
        JsonValue code = value.asObject().get("code");
        return code != null && code.equals(currentEvent.get("code"));
    }

    /**
     * A signed-in user's session was refreshed (PassportClient.loadUser): the device is then
     * registered as for everyone else, with the passport id when the user could be read.
     */
    public void handleDispatchResult(Map params, Callback callback, boolean success, PassportUser user, Error error) {
        if (success && user != null) {
            params.put("passport_id", String.valueOf(user.getId()));
        }
        ApiManager.getInstance().post("user", params, (posted, response) -> handleUserResponse(params, callback, posted, response));
    }

    /** The backend's answer to the device registration (POST user) completes the flow. */
    public void handleUserResponse(Map params, Callback callback, boolean success, String response) {
        callback.onCompletion(success);
    }
}
