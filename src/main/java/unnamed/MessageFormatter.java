package unnamed;

/**
 * Starts the text of a SQL query that is completed piece by piece.
 */
public final class MessageFormatter {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
