/*
 * Implements DeskKBDatabase for Room. It builds the open helper, tracks changes to its four tables
 * and hands out one lazily made DAO of each kind per database instance. Schema creation and checks
 * go to DatabaseSchemaCallback.
 */
package com.zoho.desk.asap.kb.localdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zoho.desk.asap.api.localdata.DatabaseSchemaCallback;

/**
 * The knowledge base database as Room looks it up by the database's name; DatabaseSchemaCallback
 * creates, opens and checks its tables.
 */
public final class DeskKBDatabase_Impl extends DeskKBDatabase {
    /**
     * Passed to RoomOpenHelper as both identity hashes, which Room compares with the one stored in
     * the database file when opening.
     */
    private static final String IDENTITY_HASH = "6de968f0fd5c5d14927bc1804881cc3a";
    /**
     * The tracker watches these names, and clearAllTables empties them in this order.
     */
    private static final String[] TABLES = {"KBCategoryDetails", "SolutionDetails", "ArticleAttachments", "WidgetArticles"};

    private volatile KBWidgetArticlesDAO widgetArticlesDAO;
    private volatile DeskKBArticleDAO articleDAO;
    private volatile DeskArticleAttachmentsDAO attachmentsDAO;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The helper factory from the configuration opens the file under the configured name, with
        // this RoomOpenHelper as its callback.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new DatabaseSchemaCallback(this, 3, true), IDENTITY_HASH, IDENTITY_HASH);
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, openHelper, false, false));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Rows are deleted table by table on the writable connection, with no transaction here;
        // the tables themselves remain.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        for (String table : TABLES) {
            db.execSQL("DELETE FROM `" + table + "`");
        }
    }

    @Override
    public synchronized KBWidgetArticlesDAO widgetArticlesDAO() {
        // Synchronized lazy creation: the first call builds the DAO on this database, and every
        // later call returns the same object.
        if (widgetArticlesDAO == null) {
            widgetArticlesDAO = new KBWidgetArticlesDAO(this);
        }
        return widgetArticlesDAO;
    }

    @Override
    public synchronized DeskKBArticleDAO deskKBArticleDAO() {
        if (articleDAO == null) {
            articleDAO = new DeskKBArticleDAO(this);
        }
        return articleDAO;
    }

    @Override
    public synchronized DeskArticleAttachmentsDAO deskArticleAttachmentsDAO() {
        if (attachmentsDAO == null) {
            attachmentsDAO = new DeskArticleAttachmentsDAO(this);
        }
        return attachmentsDAO;
    }
}
