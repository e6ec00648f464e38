/*
 * Stores community topics in the DeskCommunityTopic table through Room. bindTopic maps an entity
 * to seventeen parameters for both the insert and update adapters, and read maps a row back with
 * the SQLite rowid first. WidgetTopicsDAO reuses COLUMNS, bindTopic and read for its own table.
 * Each write runs in its own transaction, and every select closes its cursor and releases its
 * query.
 */
package com.zoho.desk.asap.asap_community.localdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static com.zoho.desk.asap.asap_community.localdata.CommunityCategoryDaoImpl.bindText;

public final class TopicDaoImpl implements TopicDao {
    /**
     * This order fixes bind indices 1 to 17 in bindTopic and cursor indices 1 to 17 in read, where
     * index 0 is the rowid that every select here lists first.
     */
    static final String COLUMNS = "`topicId`,`subject`,`content`,`status`,`type`,`categoryId`,`createdTime`,`latestCommentTime`,`commentCount`,`likeCount`,`viewCount`,`isFollowing`,`isVoted`,`isLocked`,`isSticky`,`creator`,`isDetailsFetched`";

    public final RoomDatabase database;
    public final EntityInsertionAdapter<TopicEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<TopicEntity> updateAdapter;

    public TopicDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TopicEntity>(database) {
            @Override
            protected String createQuery() {
                // isDraft and notifyMe are written as literal 0 on every insert, including one
                // that replaces a stored row, so any earlier value in them is lost.
                return "INSERT OR REPLACE INTO `DeskCommunityTopic` (" + COLUMNS + ",`isDraft`,`notifyMe`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,0)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TopicEntity entity) {
                bindTopic(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TopicEntity>(database) {
            @Override
            protected String createQuery() {
                // Only the seventeen bound columns are set, so isDraft and notifyMe keep their
                // stored values; the id is both set and matched from getId().
                return "UPDATE OR ABORT `DeskCommunityTopic` SET `topicId` = ?,`subject` = ?,`content` = ?,`status` = ?,`type` = ?,`categoryId` = ?,`createdTime` = ?,`latestCommentTime` = ?,`commentCount` = ?,`likeCount` = ?,`viewCount` = ?,`isFollowing` = ?,`isVoted` = ?,`isLocked` = ?,`isSticky` = ?,`creator` = ?,`isDetailsFetched` = ? WHERE `topicId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TopicEntity entity) {
                bindTopic(statement, entity);
                bindText(statement, 18, entity.getId());
            }
        };
    }

    static void bindTopic(SupportSQLiteStatement statement, TopicEntity entity) {
        bindText(statement, 1, entity.getId());
        bindText(statement, 2, entity.getSubject());
        bindText(statement, 3, entity.getContent());
        bindText(statement, 4, entity.getStatus());
        bindText(statement, 5, entity.getType());
        bindText(statement, 6, entity.getCategoryId());
        bindText(statement, 7, entity.getCreatedTime());
        bindText(statement, 8, entity.getLatestCommentTime());
        // Counts are held as strings and bound as text, for example a comment count of "3", so a
        // caller that changes one must parse it and format it again.
        bindText(statement, 9, entity.getCommentCount());
        bindText(statement, 10, entity.getLikeCount());
        bindText(statement, 11, entity.getViewCount());
        statement.bindLong(12, entity.isFollowing() ? 1 : 0);
        statement.bindLong(13, entity.isVoted() ? 1 : 0);
        statement.bindLong(14, entity.isLocked() ? 1 : 0);
        statement.bindLong(15, entity.isSticky() ? 1 : 0);
        // The creator is stored as the text that LocalDataCallback.serializeUser returns and comes
        // back through parseUser; a null creator is stored as NULL.
        bindText(statement, 16, entity.getCreator() != null ? LocalDataCallback.serializeUser(entity.getCreator()) : null);
        statement.bindLong(17, entity.isDetailsFetched() ? 1 : 0);
    }

    static TopicEntity read(Cursor cursor) {
        return read(cursor, new TopicEntity());
    }

    /**
     * The method is generic so that a subclass such as WidgetTopicEntity can be filled from the
     * same columns. It expects the rowid at index 0, so a select must list `rowid` before COLUMNS.
     */
    static <T extends TopicEntity> T read(Cursor cursor, T entity) {
        entity.setRowId(cursor.getLong(0));
        entity.setId(cursor.getString(1));
        entity.setSubject(cursor.getString(2));
        entity.setContent(cursor.getString(3));
        entity.setStatus(cursor.getString(4));
        entity.setType(cursor.getString(5));
        entity.setCategoryId(cursor.getString(6));
        entity.setCreatedTime(cursor.getString(7));
        entity.setLatestCommentTime(cursor.getString(8));
        entity.setCommentCount(cursor.getString(9));
        entity.setLikeCount(cursor.getString(10));
        entity.setViewCount(cursor.getString(11));
        entity.setFollowing(cursor.getInt(12) != 0);
        entity.setVoted(cursor.getInt(13) != 0);
        entity.setLocked(cursor.getInt(14) != 0);
        entity.setSticky(cursor.getInt(15) != 0);
        entity.setCreator(cursor.isNull(16) ? null : LocalDataCallback.parseUser(cursor.getString(16)));
        entity.setDetailsFetched(cursor.getInt(17) != 0);
        return entity;
    }

    /**
     * As in the category DAO, the cursor is closed and the query released in finally, whatever
     * read does.
     */
    private List<TopicEntity> query(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            List<TopicEntity> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                result.add(read(cursor));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertTopics(List<TopicEntity> topics) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The batch runs in one transaction, so a failing row keeps none of the list.
            insertionAdapter.insert(topics);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public TopicEntity findById(String topicId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `rowid`," + COLUMNS + " FROM `DeskCommunityTopic` WHERE `topicId` = ?", 1);
        bindText(query, 1, topicId);
        List<TopicEntity> result = query(query);
        // An unknown or null id gives null; with a NULL parameter, topicId = ? is never true in
        // SQL.
        return result.isEmpty() ? null : result.get(0);
    }

    @Override
    public List<TopicEntity> getTopics(String categoryId) {
        // Rows are ordered by rowid. A null categoryId matches no rows, because unlike the
        // category DAO's parent lookup this has no IS NULL branch.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `rowid`," + COLUMNS + " FROM `DeskCommunityTopic` WHERE `categoryId` = ? ORDER BY `rowid`", 1);
        bindText(query, 1, categoryId);
        return query(query);
    }

    @Override
    public void update(TopicEntity topic) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the UPDATE OR ABORT above; a topic whose id has no row changes nothing.
            updateAdapter.handle(topic);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteTopic(String topicId) {
        database.assertNotSuspendingTransaction();
        // A fresh statement is compiled for each call and closed in the inner finally even if the
        // delete throws; the IOException that close can declare is swallowed.
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM `DeskCommunityTopic` WHERE `topicId` = ?");
        // A null id is bound as NULL, which matches no row, so nothing is deleted.
        if (topicId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, topicId);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }
    }
}
