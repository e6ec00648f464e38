/*
 * Stores and reads the home widgets through the Room database it is given. insertWidgets empties
 * the table and writes the new rows inside one transaction. getWidgets reads the rows back,
 * ordered by their order column and then by insertion id.
 */
package com.zoho.desk.asap.localdata;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.api.localdata.DeleteQueryStatement;
import com.zoho.desk.asap.entities.ZDPWidgetEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The ASAPWidgets table: the home's widgets as the portal last gave them.
 */
public class ZDPWidgetsDAO {
    public final RoomDatabase database;

    public ZDPWidgetsDAO(RoomDatabase database) {
        this.database = database;
    }

    /** The widgets replace the ones stored before. */
    public void insertWidgets(List<ZDPWidgetEntity> widgets) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // Deleting and inserting commit together. If any step throws, endTransaction runs without
        // setTransactionSuccessful, so the change rolls back and the earlier widgets stay.
        db.beginTransaction();
        try {
            DeleteQueryStatement delete = new DeleteQueryStatement(database, -1);
            SupportSQLiteStatement statement = delete.acquire();
            statement.executeUpdateDelete();
            // The statement is handed back to the DeleteQueryStatement once it has run.
            delete.release(statement);
            // With an empty list, the table is simply left empty.
            for (ZDPWidgetEntity widget : widgets) {
                ContentValues values = new ContentValues();
                values.put("widgetId", widget.widgetId);
                values.put("type", widget.type);
                values.put("showName", widget.showName);
                values.put("content", widget.content);
                values.put("name", widget.name);
                // order is back-quoted because ORDER is an SQL keyword.
                values.put("`order`", widget.order);
                // If a row clashes on a unique constraint, the later widget replaces the earlier
                // row.
                db.insert("ASAPWidgets", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<ZDPWidgetEntity> getWidgets() {
        List<ZDPWidgetEntity> widgets = new ArrayList<>();
        // Rows sort by order, then by _id. SQLite sorts NULL first in ascending order, so orders
        // 2, 1 and NULL come back as NULL, 1, 2. try-with-resources closes the cursor.
        try (Cursor cursor = database.query(new SimpleSQLiteQuery("SELECT `widgetId`, `type`, `showName`, `content`, `name`, `order` FROM ASAPWidgets ORDER BY `order`, `_id`"))) {
            while (cursor.moveToNext()) {
                ZDPWidgetEntity widget = new ZDPWidgetEntity();
                widget.widgetId = cursor.getString(0);
                widget.type = cursor.getString(1);
                // A NULL column stays null, and any non-zero integer becomes true.
                widget.showName = cursor.isNull(2) ? null : cursor.getInt(2) != 0;
                widget.content = cursor.getString(3);
                widget.name = cursor.getString(4);
                // isNull is checked first because getInt would read NULL as 0.
                widget.order = cursor.isNull(5) ? null : cursor.getInt(5);
                widgets.add(widget);
            }
        }
        return widgets;
    }
}
