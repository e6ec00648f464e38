/*
 * Static helpers in two groups: device checks (runtime permissions, whether an intent resolves,
 * whether a network is connected) and conversions between minimal-json values and plain Java maps,
 * lists and numbers. The network checks share a ConnectivityManager looked up lazily from
 * UWContextProvider's application context, so they report no network until that provider has been
 * created. The conversion paths differ in their numbers: toObject and toList give Integer or Long
 * for whole values and Double otherwise, while the ParamsArray path through toPlain always gives
 * Double. Several methods only forward to another with the same arguments.
 */
package com.syvinor.uwcore.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.syvinor.uwcore.providers.UWContextProvider;

import unnamed.ParamsArray;
import unnamed.ParamsBuilder;
import unnamed.ParamsValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Device checks (permissions, network, intents) and conversions of JSON values into plain maps
 * and lists.
 */
public final class DeviceUtils {
    /** Fixed locale for the backend's date formats, whatever the device language. */
    public static final Locale LOCALE = Locale.US;

    /**
     * Null until init finds a context; while null, each network check tries the lookup again.
     */
    public static ConnectivityManager connectivityManager;

    /** Looks up the connectivity service once, from the application context. */
    public static void init() {
        // Runs the lookup only once; later calls return at once when the manager is already set.
        if (connectivityManager == null && UWContextProvider.context != null) {
            connectivityManager = (ConnectivityManager) UWContextProvider.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        // A null context counts as not granted.
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first missing permission; an empty array gives true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        // The answer arrives in the fragment's onRequestPermissionsResult with the same
        // requestCode.
        fragment.requestPermissions(permissions, requestCode);
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        // A null context gives false; true only when some activity resolves the intent.
        return context != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean isNetworkAvailable() {
        init();
        // No connectivity service yet counts as offline.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network.
        return info != null && info.isConnected();
    }

    public static boolean isOnline() {
        return isNetworkAvailable();
    }

    /** Samsung keyboards ignore a key listener's accepted characters, so fields there take any input. */
    public static boolean isKeyListenerUnsupported() {
        return "samsung".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    /** Remote images are only requested while a network is up. */
    public static boolean canLoadImages() {
        return isNetworkAvailable();
    }

    public static boolean supportsImageLoading() {
        return canLoadImages();
    }

    /** The number held by value, or null when value is missing or not a number. */
    public static Number toNumber(JsonValue value) {
        if (value == null || !value.isNumber()) {
            return null;
        }
        // Whole finite values shrink to the smallest fitting type: 3.0 gives Integer 3, 5e9 gives
        // Long 5000000000, 2.5 stays a Double.
        double d = value.asDouble();
        if (d == Math.rint(d) && !Double.isInfinite(d)) {
            return (d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) ? (Number) (int) d : (Number) (long) d;
        }
        return d;
    }

    public static Number asNumber(JsonValue value) {
        return toNumber(value);
    }

    /** Strings, numbers and booleans as Java values, objects as maps, arrays as lists, null as null. */
    public static Object toObject(JsonValue value) {
        // JSON null and a missing value both give null.
        if (value == null || value.isNull()) {
            return null;
        }
        if (value.isString()) {
            return value.asString();
        }
        if (value.isNumber()) {
            return toNumber(value);
        }
        if (value.isBoolean()) {
            return value.asBoolean();
        }
        if (value.isObject()) {
            return toMap(value.asObject());
        }
        // Only arrays remain at this point, and each element is converted recursively.
        List<Object> list = new ArrayList<>();
        for (JsonValue item : value.asArray()) {
            list.add(toObject(item));
        }
        return list;
    }

    public static Map<String, Object> toMap(JsonObject object) {
        // A LinkedHashMap keeps member order; for a repeated name the later member wins.
        Map<String, Object> map = new LinkedHashMap<>();
        for (JsonObject.Member member : object) {
            map.put(member.getName(), toObject(member.getValue()));
        }
        return map;
    }

    /** The objects of array as maps; other entries are skipped. */
    public static ArrayList<Map<String, Object>> toList(JsonArray array) {
        ArrayList<Map<String, Object>> list = new ArrayList<>();
        // Skipped entries make list positions differ from array positions.
        for (JsonValue item : array) {
            if (item.isObject()) {
                list.add(toMap(item.asObject()));
            }
        }
        return list;
    }

    public static ArrayList<Map<String, Object>> toMapList(JsonArray array) {
        return toList(array);
    }

    /** The string members of object; members of other types are skipped. */
    public static Map<String, String> toStringMap(JsonObject object) {
        Map<String, String> map = new LinkedHashMap<>();
        for (JsonObject.Member member : object) {
            // Numbers, booleans, nulls and nested values are dropped.
            if (member.getValue().isString()) {
                map.put(member.getName(), member.getValue().asString());
            }
        }
        return map;
    }

    /**
     * Inverse of toObject: null becomes JSON null, a JsonValue is passed through, and maps and
     * iterables are converted recursively.
     */
    public static JsonValue toJsonValue(Object value) {
        if (value == null) {
            return JsonValue.NULL;
        }
        if (value instanceof JsonValue) {
            return (JsonValue) value;
        }
        if (value instanceof String) {
            return JsonValue.valueOf((String) value);
        }
        if (value instanceof Boolean) {
            return JsonValue.valueOf((Boolean) value);
        }
        // Integral boxes go in as JSON integers; any other Number passes through double, so large
        // or very precise values can lose digits.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return JsonValue.valueOf(((Number) value).longValue());
        }
        if (value instanceof Number) {
            return JsonValue.valueOf(((Number) value).doubleValue());
        }
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys become text with String.valueOf, so a null key becomes "null".
                object.add(String.valueOf(entry.getKey()), toJsonValue(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Iterable) {
            JsonArray array = new JsonArray();
            for (Object item : (Iterable<?>) value) {
                array.add(toJsonValue(item));
            }
            return array;
        }
        // Any other type, including Java arrays, which are not Iterable, becomes a JSON string of
        // its toString().
        return JsonValue.valueOf(value.toString());
    }

    /** Index of the first map whose key entry equals value, or -1. */
    public static int indexOf(List<Map<String, Object>> list, Object value, String key) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            // equals needs the same boxed type: Integer 3 does not match Long 3 or Double 3.0, so
            // value must match what toObject produced.
            Object entry = list.get(i).get(key);
            if (entry != null && entry.equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfCode(List<Map<String, Object>> list, Object value, String key) {
        return indexOf(list, value, key);
    }

    public static boolean contains(List<Map<String, Object>> list, Object value, String key) {
        return indexOf(list, value, key) != -1;
    }

    public static boolean containsCode(List<Map<String, Object>> list, Object value, String key) {
        return contains(list, value, key);
    }

    // The data model's JSON wrappers (unnamed.Params*)
    // A number, or a text holding one, as a Number; anything else gives null
    public static Number toNumber(ParamsValue value) {
        if (value == null) {
            return null;
        }
        if (value.isNumber()) {
            // Unlike toNumber(JsonValue), always a Double, whole or not.
            return value.value.asDouble();
        }
        if (value.isString()) {
            try {
                // Surrounding spaces are trimmed, so " 42 " gives 42.0; text that is not a number
                // gives null.
                return Double.valueOf(value.asString().trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    // Each member as text: strings as they are, other values as JSON
    public static Map<String, String> toStringMap(ParamsBuilder object) {
        // A HashMap, so member order is lost.
        Map<String, String> map = new HashMap<>();
        for (ParamsBuilder.Entry entry : object) {
            // Non-text values keep their JSON form: 5 gives "5", true gives "true", an object its
            // JSON text.
            map.put(entry.name, entry.value.isString() ? entry.value.asString() : entry.value.toString());
        }
        return map;
    }

    // The object elements of the array as maps; other elements are skipped
    public static List<Map<String, Object>> toMapList(ParamsArray array) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (ParamsValue value : array) {
            if (value.isObject()) {
                // Goes through toPlain, so numbers here come out as Double, unlike toList.
                list.add(toPlainMap(value.value.asObject()));
            }
        }
        return list;
    }

    public static ParamsValue toJsonValue(Map<String, String> map) {
        if (map == null) {
            // A null map gives a ParamsValue holding JSON null.
            return new ParamsValue(JsonValue.valueOf((String) null));
        }
        JsonObject object = new JsonObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // A null map value is stored as JSON null.
            object.add(entry.getKey(), entry.getValue());
        }
        return new ParamsValue(object);
    }

    private static Map<String, Object> toPlainMap(JsonObject object) {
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
            return toPlainMap(value.asObject());
        }
        if (value.isArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonValue element : value.asArray()) {
                list.add(toPlain(element));
            }
            return list;
        }
        // Reached only for JSON null.
        return null;
    }
}
