/*
 * Static helpers that concatenate strings, fold values into hashes, build small maps, check
 * argument signs and log. Each method stands alone and none of them share state.
 */
package unnamed;

import com.mapbox.bindgen.RecordUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

public abstract class StringHelper implements kl0 {
    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static void appendJsonErrorMessage(JSONException e, StringBuilder sb) {
        sb.append(e.getMessage());
        UWCoreLogger.log(sb.toString());
    }

    public static String buildThreeString(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static int combineFloatHash(int acc, float value, int multiplier) {
        // Adds the value's hash, then multiplies; combineFloatHash(0, 0.0f, 31) is 31 * (0 + 0) =
        // 0, and overflow wraps silently.
        return multiplier * (acc + Float.hashCode(value));
    }

    public static int computeScaledOffset(int a, int min, int step, int base) {
        // Integer division truncates toward zero, so (17 - 5) / 4 + 10 = 13; a step of 0 throws
        // ArithmeticException.
        return ((a - min) / step) + base;
    }

    public static int combineBooleanHash(int acc, int multiplier, boolean flag) {
        // Boolean.hashCode is 1231 for true and 1237 for false, so true with acc 0 and multiplier
        // 31 gives 38161.
        return multiplier * (acc + Boolean.hashCode(flag));
    }

    public static int combineLongHash(int acc, long value, int multiplier) {
        // Long.hashCode XORs the high and low 32 bits before the add.
        return multiplier * (acc + Long.hashCode(value));
    }

    public static WrappedRuntimeException createFromKey(String key) {
        Intrinsics.throwUninitializedPropertyAccessException(key);
        return new WrappedRuntimeException();
    }

    public static ClassCastException createClassCastException(Iterator it) {
        // getClass() throws NullPointerException for a null element, and next() on an exhausted
        // standard iterator throws NoSuchElementException.
        it.next().getClass();
        return new ClassCastException();
    }

    public static Object wrapFailure(Throwable t) {
        // Wraps t in a Failure, passes it through KotlinResult.constructor_impl and returns the
        // result as a plain Object.
        return KotlinResult.constructor_impl(new KotlinResult.Failure(t));
    }

    public static String appendIntAndString(int prefix, String suffix, StringBuilder sb) {
        sb.append(prefix);
        sb.append(suffix);
        // Returns the builder's whole contents, not just the two appended parts.
        return sb.toString();
    }

    public static String concatWithObject(Object obj, String prefix) {
        // append(Object) uses String.valueOf, so a null obj appears as "null"; a null prefix
        // throws NullPointerException.
        return new StringBuilder(prefix).append(obj).toString();
    }

    public static String concatWithValue(String prefix, yv7 field) {
        return new StringBuilder(prefix).append(field).toString();
    }

    public static String concatTwo(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatThreeStrings(String a, String b, String c) {
        // String concatenation turns null operands into "null".
        return a + b + c;
    }

    public static String concatWithBuilder(String prefix, StringBuilder body) {
        return new StringBuilder(prefix).append(body).toString();
    }

    public static String appendFieldThenSuffix(String key, StringBuilder sb, String suffix) {
        // Appends the text from RecordUtils.fieldToString, then the suffix, and returns the
        // builder's full text.
        sb.append(RecordUtils.fieldToString(key));
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoAndGet(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendBoolAndChar(StringBuilder sb, boolean flag, char c) {
        sb.append(flag);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder newBuilderWithTwo(String a, String b, String c) {
        // Returns the builder, not a string, so the caller can keep appending.
        return new StringBuilder(a).append(b).append(c);
    }

    public static HashMap singletonMap(Class clazz, iv value) {
        // A new mutable HashMap holding one entry, unlike the read-only Collections.singletonMap.
        HashMap map = new HashMap();
        map.put(clazz, value);
        return map;
    }

    public static Map copyUnmodifiable(HashMap source) {
        // Copies first, so later changes to source do not show through the returned read-only map.
        return Collections.unmodifiableMap(new HashMap(source));
    }

    public static void validateAll(int a, int b, int c, int d, int e) {
        ArgumentChecks.requireNonNegative(a);
        ArgumentChecks.requireNonNegative(b);
        ArgumentChecks.requireNonNegative(c);
        ArgumentChecks.requireNonNegative(d);
        ArgumentChecks.requireNonNegative(e);
    }

    public static void logInt(int value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        PersistentNode.log(sb.toString());
    }

    public static void putTwoEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // Both ints are boxed to Integer; with equal keys the second value replaces the first.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void failIfNonNull(Object obj) {
        // Returns quietly for null; any non-null argument goes to MapEventRelay.throwClassCast.
        if (obj == null) return;
        MapEventRelay.throwClassCast();
    }

    public static void logConcat(String prefix, String body) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(body);
        PersistentNode.log(sb.toString());
    }

    public static void appendFieldName(String key, StringBuilder sb, String suffix) {
        // Same as appendFieldThenSuffix but returns nothing, leaving the builder open for more
        // appends.
        sb.append(RecordUtils.fieldToString(key));
        sb.append(suffix);
    }
}
