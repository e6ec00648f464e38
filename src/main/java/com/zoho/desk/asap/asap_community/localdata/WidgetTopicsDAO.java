/*
 * Keeps each home widget's list of topics in the DeskCommunityWidgetTopics table. It reuses
 * TopicDaoImpl's column list, binder and reader, so a widget row holds a topic's columns plus
 * widgetType. insertWidgetTopics swaps a widget's whole list inside one transaction, and
 * getWidgetTopics returns that list ordered by rowid.
 */
package com.zoho.desk.asap.asap_community.localdata;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.api.localdata.DeleteQueryStatement;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.asap.asap_community.entities.WidgetTopicEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The DeskCommunityWidgetTopics table: each home widget's topics, in the order the portal gave
 * them, with the columns of the stored topics.
 */
public class WidgetTopicsDAO {
    public final RoomDatabase database;

    public WidgetTopicsDAO(RoomDatabase database) {
        this.database = database;
    }

    /** The widget type's topics replace the ones stored for it before. */
    public void insertWidgetTopics(String widgetType, List<TopicEntity> topics) {
        database.beginTransaction();
        try {
            // The delete runs inside the same transaction as the inserts, so if any step fails the
            // whole swap rolls back and the old list stays.
            deleteWidgetTopics(widgetType);
            SupportSQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO `DeskCommunityWidgetTopics` ("
                    + TopicDaoImpl.COLUMNS + ",`isDraft`,`notifyMe`,`widgetType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,0,?)");
            try {
                for (TopicEntity topic : topics) {
                    // One statement is reused for every topic; all eighteen parameters are bound
                    // again each time, so no value carries over from the previous topic.
                    TopicDaoImpl.bindTopic(statement, topic);
                    // This uses bindString rather than the null-aware bindText, so callers must
                    // pass a non-null widgetType.
                    statement.bindString(18, widgetType);
                    statement.executeInsert();
                }
            } finally {
                try {
                    statement.close();
                } catch (IOException ignored) {
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteWidgetTopics(String widgetType) {
        // Takes a statement from DeleteQueryStatement, binds widgetType as its single parameter
        // and hands the statement back in finally; it opens no transaction itself.
        DeleteQueryStatement delete = new DeleteQueryStatement(database, 5);
        SupportSQLiteStatement statement = delete.acquire();
        statement.bindString(1, widgetType);
        try {
            statement.executeUpdateDelete();
        } finally {
            delete.release(statement);
        }
    }

    public List<WidgetTopicEntity> getWidgetTopics(String widgetType) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `rowid`," + TopicDaoImpl.COLUMNS + " FROM `DeskCommunityWidgetTopics` WHERE `widgetType` = ? ORDER BY `rowid`", 1);
        query.bindString(1, widgetType);
        List<WidgetTopicEntity> topics = new ArrayList<>();
        try (Cursor cursor = database.query(query, null)) {
            while (cursor.moveToNext()) {
                // The select has no widgetType column, so the type that was asked for is set on
                // each entity here.
                WidgetTopicEntity topic = TopicDaoImpl.read(cursor, new WidgetTopicEntity());
                topic.setWidgetType(widgetType);
                topics.add(topic);
            }
        } finally {
            // The cursor is closed by try-with-resources and the query released here, even if
            // reading fails.
            query.release();
        }
        return topics;
    }
}
