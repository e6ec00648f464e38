/*
 * Keeps the downloaded department list in DeskDepartment. departmentsSync swaps the whole table
 * for a new list, deleteDepartments empties it, and getDepartments reads every row back through
 * EntityRows.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity;

import java.util.List;

/**
 * The DeskDepartment table: the portal's departments as last downloaded.
 */
public class DepartmentDao {
    public final RoomDatabase database;

    public DepartmentDao(RoomDatabase database) {
        this.database = database;
    }

    public void departmentsSync(List<DepartmentEntity> departments) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // The delete and the inserts share one transaction. If any insert throws, endTransaction
        // runs without setTransactionSuccessful and the old rows return, so no half-written list
        // is kept. An empty list leaves the table empty.
        db.beginTransaction();
        try {
            db.delete("DeskDepartment", null, null);
            for (DepartmentEntity department : departments) {
                db.insert("DeskDepartment", SQLiteDatabase.CONFLICT_REPLACE, EntityRows.toValues(department));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteDepartments() {
        database.getOpenHelper().getWritableDatabase().delete("DeskDepartment", null, null);
    }

    public List<DepartmentEntity> getDepartments() {
        // Rows come back in `_id` order. toValues never supplies `_id`, so the key is whatever the
        // table assigns on insert.
        return EntityRows.fromCursor(database.getOpenHelper().getWritableDatabase().query(new SimpleSQLiteQuery("SELECT * FROM DeskDepartment ORDER BY _id")), DepartmentEntity.class);
    }
}
