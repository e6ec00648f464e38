package unnamed;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.syvinor.objects.UWEvent;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The event session: the events the app knows, by code, and the user's selected events with the
 * active one among them. The selection is kept in the app preferences under UWUserSelectedEvents,
 * a JSON array of event objects in which the active one has "isActive": 1; the event
 * repository's current event, when selected, is the active one.
 */
public final class AppSession {
    public static final String SELECTED_EVENTS = "UWUserSelectedEvents";

    public static AppSession instance;

    /** The known events by code, in load order; null until a list has been loaded. */
    public LinkedHashMap<String, UWEvent> events;
    /** The same events as the backend lists them (objects with code and name); null until loaded. */
    public JsonArray eventList;
    /** The settings of the event the user picked as current; null until one is picked. */
    public JsonObject eventConfig;

    public static AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public static AppSession Current() {
        return getInstance();
    }

    /** Replaces the known events with the event objects of list; other entries are skipped. */
    public void setEvents(JsonArray list) {
        LinkedHashMap<String, UWEvent> loaded = new LinkedHashMap<>();
        JsonArray loadedList = new JsonArray();
        for (JsonValue item : list) {
            if (item.isObject() && item.asObject().get("code") != null) {
                loaded.put(item.asObject().getString("code", ""), new UWEvent(new ParamsBuilder(item.asObject())));
                loadedList.add(item);
            }
        }
        this.events = loaded;
        this.eventList = loadedList;
    }

    public void setEventConfig(JsonObject config) {
        this.eventConfig = config;
    }

    public JsonArray getEventList() {
        return this.eventList;
    }

    public Map<String, UWEvent> getEvents() {
        return this.events;
    }

    /** The stored selection, or null when nothing has been selected yet. */
    public JsonArray getEventArray() {
        String stored = PreferencesEditorHolder.getInstance().getString(SELECTED_EVENTS, null);
        if (stored == null) {
            return null;
        }
        JsonValue value = Json.parse(stored);
        return value.isArray() ? value.asArray() : null;
    }

    public void saveEventArray(JsonArray selection) {
        PreferencesEditorHolder prefs = PreferencesEditorHolder.getInstance();
        prefs.putString(SELECTED_EVENTS, selection.toString());
        prefs.save();
    }

    public static String codeOf(JsonValue event) {
        return event.isObject() ? event.asObject().getString("code", null) : null;
    }

    /** Adds event to the selection; an event whose code is already selected is not added twice. */
    public void setSelectedEvent(JsonObject event) {
        JsonArray selection = getEventArray();
        if (selection == null) {
            selection = new JsonArray();
        }
        String code = event.getString("code", null);
        for (JsonValue item : selection) {
            if (code != null && code.equals(codeOf(item))) {
                return;
            }
        }
        JsonObject entry = new JsonObject().merge(event).set("isActive", 0);
        selection.add(entry);
        saveEventArray(selection);
    }

    /** Makes event the active one: selected (added when missing), the only one marked active, and current. */
    public void setActiveEvent(JsonObject event) {
        setSelectedEvent(event);
        JsonArray selection = getEventArray();
        String code = event.getString("code", null);
        for (JsonValue item : selection) {
            if (item.isObject()) {
                item.asObject().set("isActive", code != null && code.equals(codeOf(item)) ? 1 : 0);
            }
        }
        saveEventArray(selection);
        // The event repository's current event is the one the tab holder shows.
        UserEventRepository repository = UserEventRepository.instance;
        UWAppEvent known = repository == null || code == null ? null : repository.findEventByCode(code);
        if (known != null) {
            repository.updateCurrentEvent(known);
        }
    }

    /**
     * The selected event the user is on: the one with the code of the event repository's current
     * event (the tab holder's event switcher sets it); without such an entry, the one marked
     * active. Null when there is none.
     */
    public UWEvent getActiveEvent() {
        UserEventRepository repository = UserEventRepository.instance;
        UWAppEvent current = repository == null ? null : repository.currentEvent.getValue();
        JsonArray selection = getEventArray();
        if (selection == null) {
            return null;
        }
        JsonObject active = null;
        for (JsonValue item : selection) {
            if (item.isObject() && current != null && current.getCode().equals(codeOf(item))) {
                return new UWEvent(new ParamsBuilder(item.asObject()));
            }
            if (active == null && item.isObject() && item.asObject().getInt("isActive", 0) == 1) {
                active = item.asObject();
            }
        }
        return active == null ? null : new UWEvent(new ParamsBuilder(active));
    }

    public UWEvent getCurrentEvent() {
        return getActiveEvent();
    }

    public UWEvent getEvent() {
        return getActiveEvent();
    }
}
