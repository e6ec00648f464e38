package unnamed;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Device and parsed-JSON helpers.
 */
public final class DeviceUtils {
    // The device's locale when the class loads
    public static final Locale LOCALE = Locale.getDefault();

    // A number, or a text holding one, as a Number; anything else gives null
    public static Number toNumber(ParamsValue value) {
        if (value == null) {
            return null;
        }
        if (value.isNumber()) {
            return value.value.asDouble();
        }
        if (value.isString()) {
            try {
                return Double.valueOf(value.asString().trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    // Each member as text: strings as they are, other values as JSON
    public static Map<String, String> toStringMap(ParamsBuilder object) {
        Map<String, String> map = new HashMap<>();
        for (ParamsBuilder.Entry entry : object) {
            map.put(entry.name, entry.value.isString() ? entry.value.asString() : entry.value.toString());
        }
        return map;
    }

    // The object elements of the array as maps; other elements are skipped
    public static List<Map<String, Object>> toMapList(ParamsArray array) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (ParamsValue value : array) {
            if (value.isObject()) {
                list.add(toMap(value.value.asObject()));
            }
        }
        return list;
    }

    public static ParamsValue toJsonValue(Map<String, String> map) {
        if (map == null) {
            return new ParamsValue(JsonValue.valueOf((String) null));
        }
        JsonObject object = new JsonObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            object.add(entry.getKey(), entry.getValue());
        }
        return new ParamsValue(object);
    }

    private static Map<String, Object> toMap(JsonObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (JsonObject.Member member : object) {
            map.put(member.getName(), toPlain(member.getValue()));
        }
        return map;
    }

    // JSON as plain Java values: String, Double, Boolean, Map, List or null
    private static Object toPlain(JsonValue value) {
        if (value.isString()) {
            return value.asString();
        }
        if (value.isNumber()) {
            return value.asDouble();
        }
        if (value.isBoolean()) {
            return value.asBoolean();
        }
        if (value.isObject()) {
            return toMap(value.asObject());
        }
        if (value.isArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonValue element : value.asArray()) {
                list.add(toPlain(element));
            }
            return list;
        }
        return null;
    }
}
