package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * Helpers that build the toString texts of the model classes.
 */
public final class BundleUtils {
    public static StringBuilder newBuilder(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }

    public static StringBuilder newBuilder(String start, String next) {
        return newBuilder(start).append(next);
    }

    // Appends the class's simple name, then the two texts
    public static void appendClassName(Class<?> cls, StringBuilder builder, String close, String next) {
        builder.append(cls.getSimpleName());
        builder.append(close);
        builder.append(next);
    }

    public static String appendWithSuffix(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendList(StringBuilder builder, List<?> list, String suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    /** A bundle holding one int under key. */
    public static Bundle intBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }
}
