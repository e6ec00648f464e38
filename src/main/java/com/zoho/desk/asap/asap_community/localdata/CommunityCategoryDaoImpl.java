/*
 * Stores community categories in the DeskCommunityCategory table through Room. bindCategory turns
 * an entity into the twelve parameters that the insert and update adapters share, and read turns a
 * row back into an entity in the same column order. Every select goes through query, which also
 * copies the in-memory mark from updatedCategories onto each entity it returns. Those marks live
 * only in this object, which the database object caches and hands to all its callers.
 */
package com.zoho.desk.asap.asap_community.localdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CommunityCategoryDaoImpl implements CommunityCategoryDao {
    /**
     * This order fixes the bind indices 1 to 12 in bindCategory and the cursor indices 0 to 11 in
     * read, so a column added or moved must change all three together.
     */
    static final String COLUMNS = "`categoryId`,`name`,`description`,`photoUrl`,`parentId`,`postCount`,`commentCount`,`forumCount`,`followerCount`,`isFollowing`,`lock`,`permissions`";

    public final RoomDatabase database;
    public final EntityInsertionAdapter<CommunityCategoryEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<CommunityCategoryEntity> entityAdapter;
    /**
     * Holds the ids set by markCategoryUpdated; query sets each returned entity's updated flag
     * from membership here.
     */
    private final Set<String> updatedCategories = new HashSet<>();

    public CommunityCategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CommunityCategoryEntity>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE replaces a row that clashes with a stored one on a unique
                // constraint, so the batch does not fail.
                return "INSERT OR REPLACE INTO `DeskCommunityCategory` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CommunityCategoryEntity entity) {
                bindCategory(statement, entity);
            }
        };
        this.entityAdapter = new EntityDeletionOrUpdateAdapter<CommunityCategoryEntity>(database) {
            @Override
            protected String createQuery() {
                // The id is both set and matched, and both values come from entity.getId(), so
                // this rewrites the other columns but never renames the row; an id with no stored
                // row changes nothing.
                return "UPDATE OR ABORT `DeskCommunityCategory` SET `categoryId` = ?,`name` = ?,`description` = ?,`photoUrl` = ?,`parentId` = ?,`postCount` = ?,`commentCount` = ?,`forumCount` = ?,`followerCount` = ?,`isFollowing` = ?,`lock` = ?,`permissions` = ? WHERE `categoryId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CommunityCategoryEntity entity) {
                bindCategory(statement, entity);
                bindText(statement, 13, entity.getId());
            }
        };
    }

    /**
     * Binds SQL NULL for a null value, since bindString rejects null; TopicDaoImpl uses it too.
     */
    static void bindText(SupportSQLiteProgram statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    static void bindCategory(SupportSQLiteStatement statement, CommunityCategoryEntity entity) {
        bindText(statement, 1, entity.getId());
        // The first commit's schema keeps name, description and photo NOT NULL.
        statement.bindString(2, entity.getName() != null ? entity.getName() : "");
        // A null name, description or photo is stored as an empty string, so read gives back empty
        // text rather than null.
        statement.bindString(3, entity.getDescription() != null ? entity.getDescription() : "");
        statement.bindString(4, entity.getPhotoUrl() != null ? entity.getPhotoUrl() : "");
        bindText(statement, 5, entity.getParentCategoryId());
        statement.bindLong(6, entity.getPostCount());
        statement.bindLong(7, entity.getCommentCount());
        statement.bindLong(8, entity.getSubForumCount());
        statement.bindLong(9, entity.getFollowersCount());
        statement.bindLong(10, entity.isFollowing() ? 1 : 0);
        statement.bindLong(11, entity.isLocked() ? 1 : 0);
        // Permissions are stored as Gson JSON text and read back through
        // LocalDataCallback.parseList; null permissions give a NULL column, which read maps back
        // to null.
        bindText(statement, 12, entity.getPermissions() != null ? new Gson().toJson(entity.getPermissions()) : null);
    }

    /**
     * Expects a row selected with COLUMNS, indexed from 0 in that order, and leaves the updated
     * flag to query.
     */
    private static CommunityCategoryEntity read(Cursor cursor) {
        CommunityCategoryEntity entity = new CommunityCategoryEntity();
        entity.setId(cursor.getString(0));
        entity.setName(cursor.getString(1));
        entity.setDescription(cursor.getString(2));
        entity.setPhotoUrl(cursor.getString(3));
        entity.setParentCategoryId(cursor.getString(4));
        entity.setPostCount(cursor.getInt(5));
        entity.setCommentCount(cursor.getInt(6));
        entity.setSubForumCount(cursor.getInt(7));
        entity.setFollowersCount(cursor.getInt(8));
        entity.setFollowing(cursor.getInt(9) != 0);
        entity.setLocked(cursor.getInt(10) != 0);
        entity.setPermissions(cursor.isNull(11) ? null : LocalDataCallback.parseList(cursor.getString(11)));
        return entity;
    }

    /**
     * The cursor is closed and the query returned to Room's pool in finally, so an exception in
     * read leaks neither; the query must not be reused afterwards.
     */
    private List<CommunityCategoryEntity> query(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            List<CommunityCategoryEntity> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                CommunityCategoryEntity category = read(cursor);
                // For example, after markCategoryUpdated("c1", true) every later read of c1 comes
                // back marked updated, until it is marked false.
                category.setUpdated(updatedCategories.contains(category.getId()));
                result.add(category);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertCategories(List<CommunityCategoryEntity> categories) {
        // The whole batch runs in one transaction: if any row fails, endTransaction runs without
        // setTransactionSuccessful and none of the list is kept.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public CommunityCategoryEntity findById(String categoryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM `DeskCommunityCategory` WHERE `categoryId` = ?", 1);
        bindText(query, 1, categoryId);
        List<CommunityCategoryEntity> result = query(query);
        return result.isEmpty() ? null : result.get(0);
    }

    /** Writes the stored category's row again (inside the caller's transaction, if any). */
    public void updateCategory(CommunityCategoryEntity category) {
        // Unlike insertCategories, this opens no transaction of its own and ignores the
        // changed-row count that handle returns.
        entityAdapter.handle(category);
    }

    @Override
    public List<CommunityCategoryEntity> getCategories(String parentCategoryId) {
        RoomSQLiteQuery query;
        // A null parent needs IS NULL, since in SQL parentId = NULL matches no row; null therefore
        // lists the root categories.
        if (parentCategoryId == null) {
            query = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM `DeskCommunityCategory` WHERE `parentId` IS NULL", 0);
        } else {
            query = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM `DeskCommunityCategory` WHERE `parentId` = ?", 1);
            query.bindString(1, parentCategoryId);
        }
        return query(query);
    }

    /** The first commit's schema keeps no column for it: the mark lasts while the app runs. */
    @Override
    public void markCategoryUpdated(String categoryId, Boolean isUpdated) {
        // Boolean.TRUE.equals treats a null isUpdated as false, so null clears the mark just as
        // false does.
        if (Boolean.TRUE.equals(isUpdated)) {
            updatedCategories.add(categoryId);
        } else {
            updatedCategories.remove(categoryId);
        }
    }
}
