package unnamed;

/**
 * Looks up a result column of a statement by name.
 */
public final class lw6 {
    public static int M(DatabaseStatement statement, String name) {
        return statement.getColumnIndex(name);
    }

    /** As M, for a column the query must have: a missing one throws IllegalArgumentException. */
    public static int N(DatabaseStatement statement, String name) {
        int index = statement.getColumnIndex(name);
        if (index < 0) {
            throw new IllegalArgumentException("column '" + name + "' does not exist");
        }
        return index;
    }
}
