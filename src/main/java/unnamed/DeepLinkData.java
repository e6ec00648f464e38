package unnamed;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

/**
 * A link on its way to a screen: the view it names and its parameters. The screen that opens it
 * sets handled.
 */
public class DeepLinkData {
    public final LinkEvent source;
    public final String view;
    public final JsonObject params;
    public boolean handled;

    public DeepLinkData(LinkEvent source, String view, JsonObject params) {
        this.source = source;
        this.view = view;
        this.params = params != null ? params : new JsonObject();
    }

    /** A parameter as a number (Integer) when it is one, else as text; null when absent. */
    public Object getParameter(String name) {
        JsonValue value = params.get(name);
        if (value == null || value.isNull()) {
            return null;
        }
        if (value.isNumber()) {
            try {
                return value.asInt();
            } catch (NumberFormatException e) {
                // not an int; returned as text below
            }
        }
        String text = value.isString() ? value.asString() : value.toString();
        if (text.matches("-?\\d{1,9}")) {
            return Integer.valueOf(text);
        }
        return text;
    }
}
