/*
 * Hands out DatabaseStatement objects bound to one SupportSQLiteDatabase; compileStatement is
 * another name for prepare, and preparing runs nothing until the statement steps.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * An open database that prepares statements.
 */
public class DatabaseConnection {
    public final SupportSQLiteDatabase db;

    public DatabaseConnection(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public DatabaseStatement prepare(String sql) {
        return new DatabaseStatement(db, sql);
    }

    public DatabaseStatement compileStatement(String sql) {
        return prepare(sql);
    }
}
