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
import java.util.List;

public final class CommunityCategoryDaoImpl implements CommunityCategoryDao {
    static final String COLUMNS = "`id`,`name`,`description`,`photoUrl`,`parentCategoryId`,`postCount`,`commentCount`,`subForumCount`,`followersCount`,`isFollowing`,`isLocked`,`isUpdated`,`permissions`";

    public final RoomDatabase database;
    public final EntityInsertionAdapter<CommunityCategoryEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<CommunityCategoryEntity> entityAdapter;

    public CommunityCategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CommunityCategoryEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `DeskCommunityCategory` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CommunityCategoryEntity entity) {
                bindCategory(statement, entity);
            }
        };
        this.entityAdapter = new EntityDeletionOrUpdateAdapter<CommunityCategoryEntity>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `DeskCommunityCategory` SET `id` = ?,`name` = ?,`description` = ?,`photoUrl` = ?,`parentCategoryId` = ?,`postCount` = ?,`commentCount` = ?,`subForumCount` = ?,`followersCount` = ?,`isFollowing` = ?,`isLocked` = ?,`isUpdated` = ?,`permissions` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CommunityCategoryEntity entity) {
                bindCategory(statement, entity);
                bindText(statement, 14, entity.getId());
            }
        };
    }

    static void bindText(SupportSQLiteProgram statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    static void bindCategory(SupportSQLiteStatement statement, CommunityCategoryEntity entity) {
        bindText(statement, 1, entity.getId());
        bindText(statement, 2, entity.getName());
        bindText(statement, 3, entity.getDescription());
        bindText(statement, 4, entity.getPhotoUrl());
        bindText(statement, 5, entity.getParentCategoryId());
        statement.bindLong(6, entity.getPostCount());
        statement.bindLong(7, entity.getCommentCount());
        statement.bindLong(8, entity.getSubForumCount());
        statement.bindLong(9, entity.getFollowersCount());
        statement.bindLong(10, entity.isFollowing() ? 1 : 0);
        statement.bindLong(11, entity.isLocked() ? 1 : 0);
        statement.bindLong(12, entity.isUpdated() ? 1 : 0);
        bindText(statement, 13, entity.getPermissions() != null ? new Gson().toJson(entity.getPermissions()) : null);
    }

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
        entity.setUpdated(cursor.getInt(11) != 0);
        entity.setPermissions(cursor.isNull(12) ? null : LocalDataCallback.parseList(cursor.getString(12)));
        return entity;
    }

    private List<CommunityCategoryEntity> query(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            List<CommunityCategoryEntity> result = new ArrayList<>();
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
    public void insertCategories(List<CommunityCategoryEntity> categories) {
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
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM `DeskCommunityCategory` WHERE `id` = ?", 1);
        bindText(query, 1, categoryId);
        List<CommunityCategoryEntity> result = query(query);
        return result.isEmpty() ? null : result.get(0);
    }

    @Override
    public List<CommunityCategoryEntity> getCategories(String parentCategoryId) {
        RoomSQLiteQuery query;
        if (parentCategoryId == null) {
            query = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM `DeskCommunityCategory` WHERE `parentCategoryId` IS NULL", 0);
        } else {
            query = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM `DeskCommunityCategory` WHERE `parentCategoryId` = ?", 1);
            query.bindString(1, parentCategoryId);
        }
        return query(query);
    }

    @Override
    public void markCategoryUpdated(String categoryId, Boolean isUpdated) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement("UPDATE `DeskCommunityCategory` SET `isUpdated` = ? WHERE `id` = ?");
        statement.bindLong(1, Boolean.TRUE.equals(isUpdated) ? 1 : 0);
        bindText(statement, 2, categoryId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
