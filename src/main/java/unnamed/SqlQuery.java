package unnamed;

/**
 * A raw query on the app database: a name for logging, the SQL and its arguments (bound in order
 * to the "?" placeholders).
 */
public class SqlQuery {
    public final String name;
    public final String sql;
    public final String[] args;

    public SqlQuery(String name, String sql) {
        this(name, sql, new String[0]);
    }

    public SqlQuery(String name, String sql, String... args) {
        this.name = name;
        this.sql = sql;
        this.args = args;
    }
}
