/*
 * Implements the home database for Room. createOpenHelper wraps DatabaseSchemaCallback in a
 * RoomOpenHelper and passes it to the configured SQLite helper factory. The invalidation tracker
 * and clearAllTables both cover only the ASAPWidgets table. widgetsDAO builds one ZDPWidgetsDAO on
 * first use and hands the same one to every later caller.
 */
package com.zoho.desk.asap.localdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zoho.desk.asap.api.localdata.DatabaseSchemaCallback;

/**
 * The home database as Room looks it up by the database's name; DatabaseSchemaCallback creates,
 * opens and checks its table.
 */
public final class ZDPHomeDatabase_Impl extends ZDPHomeDatabase {
    private static final String IDENTITY_HASH = "2400cff6d7878f1969f5ed42ef187410";

    private volatile ZDPWidgetsDAO widgetsDAO;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // IDENTITY_HASH is passed as both hash arguments of RoomOpenHelper.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new DatabaseSchemaCallback(this, 4), IDENTITY_HASH, IDENTITY_HASH);
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, openHelper, false, false));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers registered for ASAPWidgets are notified when this table changes.
        return new InvalidationTracker(this, "ASAPWidgets");
    }

    @Override
    public void clearAllTables() {
        // Runs on the writable database outside any transaction; other tables are left alone.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `ASAPWidgets`");
    }

    @Override
    public synchronized ZDPWidgetsDAO widgetsDAO() {
        if (widgetsDAO == null) {
            widgetsDAO = new ZDPWidgetsDAO(this);
        }
        return widgetsDAO;
    }
}
