/*
 * Declares the tickets database: the two migrations that bring a version 1 or 2 file up to version
 * 3, and the six DAO accessors that DeskTicketsDatabase_Impl fills in. getInstance hands back the
 * database from LocalDataCallback. saveTicketThread copies a TicketThread into a
 * TicketThreadEntity and writes it through the thread DAO, reading the stored row first to keep
 * its ticket link.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.localdata.DeskRoomDatabase;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

/**
 * The tickets database, at version 3: version 2 added the field and pick-list translation tables,
 * version 3 the tickets' language and account columns.
 */
public abstract class DeskTicketsDatabase extends DeskRoomDatabase {
    public static DeskTicketsDatabase INSTANCE;

    /**
     * Every statement uses IF NOT EXISTS, so running this on a file that already has the tables
     * changes nothing. The unique indexes make the translation DAOs' CONFLICT_REPLACE inserts
     * overwrite: a second row for the same field and locale (for pick lists, also the same value)
     * takes the place of the first.
     */
    public static final Migration FIRST_MIGRATION = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `DeskTicketFieldTranslation` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fieldAPIName` TEXT, `fieldDisplayName` TEXT, `localeCode` TEXT)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskTicketFieldTranslation_fieldAPIName_localeCode` ON `DeskTicketFieldTranslation` (`fieldAPIName`, `localeCode`)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `DeskTicketFieldPickListTranslation` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fieldAPIName` TEXT, `fieldValue` TEXT, `fieldTranslatedValue` TEXT, `localeCode` TEXT)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskTicketFieldPickListTranslation_fieldAPIName_fieldValue_localeCode` ON `DeskTicketFieldPickListTranslation` (`fieldAPIName`, `fieldValue`, `localeCode`)");
        }
    };

    /**
     * ADD COLUMN gives every existing ticket NULL language and accountId. A list filter that names
     * an account therefore does not match tickets stored before this step.
     */
    public static final Migration SECOND_MIGRATION = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `DeskTickets` ADD COLUMN `language` TEXT");
            database.execSQL("ALTER TABLE `DeskTickets` ADD COLUMN `accountId` TEXT");
        }
    };

    public abstract TicketDao ticketDAO();

    public abstract TicketThreadDao ticketThreadDAO();

    public abstract TicketCommentDao ticketCommentsDAO();

    public abstract DepartmentDao departmentDAO();

    public abstract FieldTranslationDao fieldTranslationDao();

    public abstract PickListTranslationDao pickListTranslationDao();

    /**
     * Delegates to LocalDataCallback.getTicketsDatabase with the caller's context; this method
     * does not read INSTANCE.
     */
    public static DeskTicketsDatabase getInstance(Context context) {
        return LocalDataCallback.getTicketsDatabase(context);
    }

    /**
     * Stores a downloaded thread as a "thread" row of its ticket, replacing the stored one.
     */
    public void saveTicketThread(TicketThread thread) {
        Gson gson = new Gson();
        // The Gson round trip copies each field whose JSON name matches a field of the entity;
        // fields the entity lacks are dropped.
        TicketThreadEntity entity = gson.fromJson(gson.toJson(thread), TicketThreadEntity.class);
        entity.setType("thread");
        TicketThreadEntity stored = ticketThreadDAO().getTicketThread(entity.getId());
        // Without this, a downloaded thread lacking a ticket id would be written with a null
        // ticketId; reusing the stored value keeps the thread tied to its ticket. With no stored
        // row, the null is written as is.
        if (stored != null && entity.getTicketId() == null) {
            entity.setTicketId(stored.getTicketId());
        }
        ticketThreadDAO().insertTicketThread(entity);
    }

    /**
     * Takes the same path as saveTicketThread, so an update also forces the type to "thread".
     */
    public void updateThread(TicketThread thread) {
        saveTicketThread(thread);
    }
}
