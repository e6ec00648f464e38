/*
 * Supplies the concrete tickets database. It builds the SQLite open helper around Room's
 * RoomOpenHelper and DatabaseSchemaCallback, registers the six tables with the invalidation
 * tracker, empties them on clearAllTables, and creates each DAO on first request. Every DAO is
 * given this database and reaches the file through getOpenHelper(), so all of them share the
 * helper built by createOpenHelper.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zoho.desk.asap.api.localdata.DatabaseSchemaCallback;

import java.util.HashMap;
import java.util.Set;

/**
 * The tickets database as Room builds it (written by hand: no annotation processor runs here).
 * DatabaseSchemaCallback creates, opens and checks its tables, at version 3.
 */
public final class DeskTicketsDatabase_Impl extends DeskTicketsDatabase {
    /**
     * Shared by the invalidation tracker and clearAllTables; a table missing here is neither
     * tracked nor cleared.
     */
    private static final String[] TABLES = {"DeskTickets", "DeskTicketThread", "DeskTicketComment", "DeskDepartment", "DeskTicketFieldTranslation", "DeskTicketFieldPickListTranslation"};

    private volatile TicketDao ticketDao;
    private volatile TicketThreadDao ticketThreadDao;
    private volatile TicketCommentDao ticketCommentDao;
    private volatile DepartmentDao departmentDao;
    private volatile FieldTranslationDao fieldTranslationDao;
    private volatile PickListTranslationDao pickListTranslationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The same identity hash is passed as both the current and the legacy hash, so a file
        // opened here is checked against that one value. RoomOpenHelper runs whichever migrations
        // the configuration holds when the stored version is older.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new DatabaseSchemaCallback(this), "714bfb36387203b1d736db265d30a708", "714bfb36387203b1d736db265d30a708");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openHelper).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views, so each name in TABLES
        // stands for itself.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Each table is emptied by its own DELETE with no transaction around them, so a failure
        // part-way leaves the earlier tables already empty. The tables, their indexes and any
        // AUTOINCREMENT counters stay.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        for (String table : TABLES) {
            db.execSQL("DELETE FROM `" + table + "`");
        }
    }

    @Override
    public TicketDao ticketDAO() {
        // Built on the first call and returned on every later one; the DAO holds only this
        // database. The other five accessors follow the same pattern.
        if (ticketDao == null) {
            ticketDao = new TicketDao(this);
        }
        return ticketDao;
    }

    @Override
    public TicketThreadDao ticketThreadDAO() {
        if (ticketThreadDao == null) {
            ticketThreadDao = new TicketThreadDao(this);
        }
        return ticketThreadDao;
    }

    @Override
    public TicketCommentDao ticketCommentsDAO() {
        if (ticketCommentDao == null) {
            ticketCommentDao = new TicketCommentDao(this);
        }
        return ticketCommentDao;
    }

    @Override
    public DepartmentDao departmentDAO() {
        if (departmentDao == null) {
            departmentDao = new DepartmentDao(this);
        }
        return departmentDao;
    }

    @Override
    public FieldTranslationDao fieldTranslationDao() {
        if (fieldTranslationDao == null) {
            fieldTranslationDao = new FieldTranslationDao(this);
        }
        return fieldTranslationDao;
    }

    @Override
    public PickListTranslationDao pickListTranslationDao() {
        if (pickListTranslationDao == null) {
            pickListTranslationDao = new PickListTranslationDao(this);
        }
        return pickListTranslationDao;
    }
}
