package unnamed;

/**
 * Looks up a result column of a statement by name.
 */
public final class lw6 {
    public static int M(DatabaseStatement statement, String name) {
        return statement.getColumnIndex(name);
    }
}
