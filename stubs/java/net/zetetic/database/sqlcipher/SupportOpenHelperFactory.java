// Stand-in for SQLCipher for Android's open-helper factory (net.zetetic:sqlcipher-android), which
// Maven Central does not serve here: it opens the database through Android's own SQLite, without
// encryption; the passphrase is kept but not applied.
package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] password;

    public SupportOpenHelperFactory(byte[] password) {
        this.password = password;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
