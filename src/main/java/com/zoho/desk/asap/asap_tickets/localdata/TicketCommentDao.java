/*
 * Stores and looks up single ticket comments by their commentId column, keeping one row per id.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;

import java.util.List;

/**
 * The DeskTicketComment table: the user's comments on a ticket, by comment id.
 */
public class TicketCommentDao {
    public final RoomDatabase database;

    public TicketCommentDao(RoomDatabase database) {
        this.database = database;
    }

    public void insertTicketComment(TicketCommentEntity comment) {
        // Deleting by id first keeps one row per comment even if no unique constraint covers
        // commentId. The delete and the insert are separate statements, so an insert that throws
        // leaves the comment removed.
        deleteTicketComment(comment.getId());
        database.getOpenHelper().getWritableDatabase().insert("DeskTicketComment", SQLiteDatabase.CONFLICT_REPLACE, EntityRows.toValues(comment));
    }

    public TicketCommentEntity getTicketComment(String commentId) {
        List<TicketCommentEntity> comments = EntityRows.fromCursor(database.getOpenHelper().getWritableDatabase().query(new SimpleSQLiteQuery("SELECT * FROM DeskTicketComment WHERE commentId = ?", new Object[]{commentId})), TicketCommentEntity.class);
        // A null id matches nothing, because commentId = NULL is never true in SQL, so the result
        // is null.
        return comments.isEmpty() ? null : comments.get(0);
    }

    public void deleteTicketComment(String commentId) {
        database.getOpenHelper().getWritableDatabase().delete("DeskTicketComment", "commentId = ?", new Object[]{commentId});
    }
}
