package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import unnamed.DatabaseManager;

/**
 * The content updates' access to the app's content database (DatabaseManager): statements with
 * their values bound as arguments, and the row id of the last insert.
 */
public class DatabaseHelper {
    public static DatabaseHelper instance;

    public final DatabaseManager manager;
    public final SQLiteDatabase database;
    /** The row id of the last insert, -1 when it failed. */
    public long identifier = -1;

    public DatabaseHelper(DatabaseManager manager) {
        this.manager = manager;
        this.database = manager.getWritableDatabase();
    }

    /** The helper of the current content database. */
    public static synchronized DatabaseHelper getInstance() {
        DatabaseManager manager = DatabaseManager.getInstance();
        if (instance == null || instance.manager != manager) {
            instance = new DatabaseHelper(manager);
        }
        return instance;
    }

    public Cursor query(String sql, Object... args) {
        return manager.rawQuery(sql, args);
    }

    public boolean update(String sql, Object... args) {
        return manager.execute(sql, args);
    }

    public boolean executeWithArgs(String sql, String... args) {
        return manager.execute(sql, (Object[]) args);
    }

    /** Runs an INSERT; false when it failed. */
    public boolean insert(String sql, Object... args) {
        SQLiteStatement statement = database.compileStatement(sql);
        try {
            DatabaseManager.bind(statement, args);
            identifier = statement.executeInsert();
        } catch (RuntimeException e) {
            e.printStackTrace();
            identifier = -1;
        } finally {
            statement.close();
        }
        return identifier != -1;
    }
}
