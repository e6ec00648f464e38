package unnamed;

/**
 * Looks up a result column of a statement by name, -1 when there is none.
 */
public final class CatchKt {
    public static int columnIndexOf(DatabaseStatement statement, String name) {
        return statement.getColumnIndex(name);
    }
}
