/*
 * Room insertion adapter that turns one PropEntity into one INSERT OR REPLACE statement:
 * createQuery supplies the SQL with two placeholders, and bind fills them from the entity's two
 * fields.
 */
package com.zoho.desk.asap.api.localdata;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes PropEntity rows into ProfileDetails; a property stored again replaces its value.
 */
public final class PropertiesInsertionAdapter extends EntityInsertionAdapter<PropEntity> {
    /** The table written: 0 is ProfileDetails, the only one. */
    public final int table;

    public PropertiesInsertionAdapter(RoomDatabase database, int table) {
        super(database);
        this.table = table;
    }

    @Override
    protected String createQuery() {
        // The column order here fixes the bind indexes used below: propName is 1 and propValue is
        // 2.
        return "INSERT OR REPLACE INTO `ProfileDetails` (`propName`,`propValue`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, PropEntity entity) {
        // A null field is bound as SQL NULL rather than passed to bindString; propValue gets the
        // same handling.
        if (entity.propName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.propName);
        }
        if (entity.propValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.propValue);
        }
    }
}
