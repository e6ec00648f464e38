/*
 * Stores ticket lists in DeskTickets, one slice per filter. filter turns a status, type,
 * department and account into a WHERE clause with its bound values. ticketsSync replaces the
 * matching rows inside one transaction, and checkConditionAndGetTickets reads them back. Single
 * tickets are fetched or updated by their ticketId column.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The DeskTickets table. A list filter is a status, a ticket type, a department ("101" for all
 * departments) and an account (null for any); null status or type match rows stored with null.
 */
public class TicketDao {
    public final RoomDatabase database;

    public TicketDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Fetched on each call, from the same open helper every time.
     */
    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    public void insertTicketsList(List<TicketEntity> tickets) {
        SupportSQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (TicketEntity ticket : tickets) {
                // When called from ticketsSync, this transaction nests in the outer one on the
                // same thread. The rows then commit only together with the sync's delete.
                db.insert("DeskTickets", SQLiteDatabase.CONFLICT_REPLACE, EntityRows.toValues(ticket));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void updateTicket(TicketEntity ticket) {
        // Every column of the entity is rewritten, nulls included; if no row has this ticketId,
        // nothing is inserted.
        db().update("DeskTickets", SQLiteDatabase.CONFLICT_REPLACE, EntityRows.toValues(ticket), "ticketId = ?", new Object[]{ticket.getTicketId()});
    }

    public TicketEntity getTicket(long ticketId) {
        // The number is compared as text: 12345 becomes "12345".
        return getTicket(String.valueOf(ticketId));
    }

    public TicketEntity getTicket(String ticketId) {
        List<TicketEntity> tickets = EntityRows.fromCursor(db().query(new SimpleSQLiteQuery("SELECT * FROM DeskTickets WHERE ticketId = ?", new Object[]{ticketId})), TicketEntity.class);
        return tickets.isEmpty() ? null : tickets.get(0);
    }

    public void deleteTicketsList(String status, String ticketType) {
        // With "101" and no account, the rows of every department and every account for this
        // status and type are removed.
        deleteTicketsList(status, ticketType, "101");
    }

    public void deleteTicketsList(String status, String ticketType, String deptId) {
        ArrayList<Object> args = new ArrayList<>();
        db().delete("DeskTickets", filter(status, ticketType, deptId, null, args), args.toArray());
    }

    /**
     * Replaces the rows stored under the filter with the first page just downloaded.
     */
    public void ticketsSync(List<TicketEntity> tickets, String status, String ticketType, String deptId, String accId) {
        SupportSQLiteDatabase db = db();
        db.beginTransaction();
        try {
            ArrayList<Object> args = new ArrayList<>();
            // The delete applies the account filter too. A sync for one account therefore keeps
            // the rows of other accounts, and tickets stored before the accountId column existed.
            db.delete("DeskTickets", filter(status, ticketType, deptId, accId, args), args.toArray());
            insertTicketsList(tickets);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<TicketEntity> checkConditionAndGetTickets(String status, String ticketType, String deptId, String accId) {
        ArrayList<Object> args = new ArrayList<>();
        String where = filter(status, ticketType, deptId, accId, args);
        // Only filter's fixed text is concatenated into the query; the values themselves are bound
        // through args.
        return EntityRows.fromCursor(db().query(new SimpleSQLiteQuery("SELECT * FROM DeskTickets WHERE " + where + " ORDER BY _id", args.toArray())), TicketEntity.class);
    }

    private static String filter(String status, String ticketType, String deptId, String accId, ArrayList<Object> args) {
        // args must grow in the same order as the ? marks are appended, or values bind to the
        // wrong columns.
        StringBuilder where = new StringBuilder();
        where.append(status == null ? "filterStatus IS NULL" : "filterStatus = ?");
        if (status != null) {
            args.add(status);
        }
        where.append(ticketType == null ? " AND filterType IS NULL" : " AND filterType = ?");
        if (ticketType != null) {
            args.add(ticketType);
        }
        // A null department is treated like "101": neither limits the department.
        if (deptId != null && !"101".equals(deptId)) {
            where.append(" AND departmentId = ?");
            args.add(deptId);
        }
        if (accId != null) {
            where.append(" AND accountId = ?");
            args.add(accId);
        }
        // Example: ("open", null, "5", "a1") gives "filterStatus = ? AND filterType IS NULL AND
        // departmentId = ? AND accountId = ?" with args ["open", "5", "a1"].
        return where.toString();
    }
}
