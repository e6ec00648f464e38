/*
 * Supplies the Room setup for DeskCommunityDatabase: an open helper whose callback is a
 * DatabaseSchemaCallback, an invalidation tracker over the four community tables, a wipe of those
 * tables, and DAOs built on first use. Each DAO getter builds its implementation once per database
 * object and returns that same instance afterwards.
 */
package com.zoho.desk.asap.asap_community.localdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zoho.desk.asap.api.localdata.DatabaseSchemaCallback;

import java.util.HashMap;

/**
 * The community database's tables and DAOs, as Room looks them up by the database's name;
 * DatabaseSchemaCallback creates, opens and checks its tables.
 */
public final class DeskCommunityDatabase_Impl extends DeskCommunityDatabase {
    private static final String IDENTITY_HASH = "caf3c9cdeaa0039a395cd6dbe9bac7ed";
    /**
     * These are the tables the invalidation tracker watches and clearAllTables empties.
     */
    private static final String[] TABLES = {"DeskCommunityCategory", "DeskCommunityTopic", "DeskCommunityTopicComment", "DeskCommunityWidgetTopics"};

    private volatile CommunityCategoryDao categoryDao;
    private volatile TopicDao topicDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The same identity hash is passed as both the current hash and the legacy hash that Room
        // checks against the stored schema.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new DatabaseSchemaCallback(this, 1), IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All the DELETEs run in one transaction, so a failure leaves every table as it was.
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still
            // open; the checkpoint before it first moves WAL pages into the main file.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CommunityCategoryDao deskCommunityCategoryDAO() {
        // Double-checked locking on a volatile field gives at most one CommunityCategoryDaoImpl
        // per database object, so all callers share its in-memory updated marks.
        if (categoryDao == null) {
            synchronized (this) {
                if (categoryDao == null) {
                    categoryDao = new CommunityCategoryDaoImpl(this);
                }
            }
        }
        return categoryDao;
    }

    @Override
    public TopicDao deskTopicDAO() {
        if (topicDao == null) {
            synchronized (this) {
                if (topicDao == null) {
                    topicDao = new TopicDaoImpl(this);
                }
            }
        }
        return topicDao;
    }
}
