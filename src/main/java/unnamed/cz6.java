package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database connection under the short name the schedule loaders use; w0 prepares a statement.
 */
public class cz6 extends DatabaseConnection {
    public cz6(SupportSQLiteDatabase db) {
        super(db);
    }

    public final iz6 w0(String sql) {
        return new iz6(db, sql);
    }
}
