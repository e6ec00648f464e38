/*
 * Writes and reads single reply threads in DeskTicketThread. DeskTicketsDatabase.saveTicketThread
 * uses both, reading first to keep the ticket link.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

import java.util.List;

/**
 * The DeskTicketThread table: a ticket's replies, by thread id.
 */
public class TicketThreadDao {
    public final RoomDatabase database;

    public TicketThreadDao(RoomDatabase database) {
        this.database = database;
    }

    public void insertTicketThread(TicketThreadEntity thread) {
        // CONFLICT_REPLACE swaps out any row that clashes on a unique column; toValues never
        // supplies `_id`.
        database.getOpenHelper().getWritableDatabase().insert("DeskTicketThread", SQLiteDatabase.CONFLICT_REPLACE, EntityRows.toValues(thread));
    }

    public TicketThreadEntity getTicketThread(String threadId) {
        List<TicketThreadEntity> threads = EntityRows.fromCursor(database.getOpenHelper().getWritableDatabase().query(new SimpleSQLiteQuery("SELECT * FROM DeskTicketThread WHERE threadId = ?", new Object[]{threadId})), TicketThreadEntity.class);
        // Returns the first row for the thread id, or null when none is stored.
        return threads.isEmpty() ? null : threads.get(0);
    }
}
