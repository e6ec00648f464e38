package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database connection as the annotation loaders name it.
 */
public class DatabaseConnection2 extends DatabaseConnection {
    public DatabaseConnection2(SupportSQLiteDatabase db) {
        super(db);
    }
}
