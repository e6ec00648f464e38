package unnamed;

/**
 * Looks up a result column of a statement by name, -1 when there is none.
 */
public final class CatchKt {
    public static int columnIndexOf(DatabaseStatement statement, String name) {
        return statement.getColumnIndex(name);
    }

    /** The index of the named result column; a missing column fails. */
    public static int getColumnIndexOrThrow(DatabaseStatement statement, String name) {
        int index = statement.getColumnIndex(name);
        if (index == -1) {
            throw new IllegalArgumentException("Column '" + name + "' does not exist.");
        }
        return index;
    }
}
