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

    /** Runs the statements on the database in the given order. */
    public static void executeAll(androidx.sqlite.db.SupportSQLiteDatabase database, String... statements) {
        for (String statement : statements) {
            database.execSQL(statement);
        }
    }
}
