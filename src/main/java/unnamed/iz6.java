package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A prepared statement under the short names the relation loaders call.
 */
public class iz6 extends DatabaseStatement {
    public iz6(SupportSQLiteDatabase db, String sql) {
        super(db, sql);
    }

    public final boolean r0() {
        return step();
    }

    public final String g0(int column) {
        return getText(column);
    }

    public final void f(int index, long value) {
        bindLong(index, value);
    }
}
