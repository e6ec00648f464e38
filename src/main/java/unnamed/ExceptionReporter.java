package unnamed;

/**
 * Inserts entities with the statement its subclass gives, binding each one's values.
 */
public abstract class ExceptionReporter {
    public abstract void bind(DatabaseStatement statement, Object entity);

    public abstract String getQuery();

    public final void insert(DatabaseConnection connection, Iterable<?> entities) {
        for (Object entity : entities) {
            DatabaseStatement statement = connection.prepare(getQuery());
            try {
                bind(statement, entity);
                statement.step();
            } finally {
                statement.close();
            }
        }
    }
}
