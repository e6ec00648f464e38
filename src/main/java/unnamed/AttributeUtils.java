package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.Locale;

/**
 * Reads single attribute values from attribute sets and styled arrays.
 */
public final class AttributeUtils {
    public static final Locale LOCALE = Locale.US;

    public static int getAttributeInt(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
        try {
            return a.getInt(0, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * The color at index, following a color resource reference; 0 when unset or not a color.
     */
    public static int getColor(Context context, TypedArray typedArray, int index) {
        TypedValue value = new TypedValue();
        if (!typedArray.getValue(index, value)) return 0;
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        if (value.resourceId != 0) {
            try {
                return context.getColor(value.resourceId);
            } catch (Resources.NotFoundException e) {
                return 0;
            }
        }
        return 0;
    }

    /** The dimension at index in pixels, or defValue when it is not set. */
    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int index, int defValue) {
        return typedArray.getDimensionPixelSize(index, defValue);
    }

    /**
     * The dimension given for attr in pixels, or -1 when it is not set.
     */
    public static int readDimension(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
        try {
            return a.getDimensionPixelSize(0, -1);
        } finally {
            a.recycle();
        }
    }

    /**
     * The dimension given for attr in pixels, or 0 when it is not set.
     */
    public static int resolvePixelSize(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
        try {
            return a.getDimensionPixelSize(0, 0);
        } finally {
            a.recycle();
        }
    }

    /** Whether view lies inside group (at any depth); false without a group. */
    public static boolean containsView(android.view.ViewGroup group, android.view.View view) {
        if (group == null || view == null) {
            return false;
        }
        for (android.view.ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == group) {
                return true;
            }
        }
        return false;
    }

    /** A JSON number as a Long when it is whole, else as a Double. */
    public static Number toNumber(com.eclipsesource.json.JsonValue value) {
        String text = value.toString();
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return Double.parseDouble(text);
        }
    }

    /** The map as a JSON object text; values that are JSON stay as they are, others become strings. */
    public static String toJson(java.util.Map map) {
        com.eclipsesource.json.JsonObject object = new com.eclipsesource.json.JsonObject();
        for (Object key : map.keySet()) {
            Object value = map.get(key);
            object.add(String.valueOf(key), value instanceof com.eclipsesource.json.JsonValue ? (com.eclipsesource.json.JsonValue) value
                    : com.eclipsesource.json.Json.value(value == null ? null : String.valueOf(value)));
        }
        return object.toString();
    }
}
