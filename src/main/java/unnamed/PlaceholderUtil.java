package unnamed;

/**
 * Appends count bind placeholders, comma separated, to a SQL query.
 */
public final class PlaceholderUtil {
    public static void appendPlaceholders(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
