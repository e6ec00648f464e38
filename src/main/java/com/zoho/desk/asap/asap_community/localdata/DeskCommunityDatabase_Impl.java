package com.zoho.desk.asap.asap_community.localdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The community database's tables and DAOs, as Room looks them up by the database's name.
 */
public final class DeskCommunityDatabase_Impl extends DeskCommunityDatabase {
    private static final String IDENTITY_HASH = "5f0c7d1e2a9b4c3d8e6f1a2b3c4d5e6f";
    private static final String[] CATEGORY_COLUMNS = {"id", "name", "description", "photoUrl", "parentCategoryId", "postCount", "commentCount", "subForumCount", "followersCount", "isFollowing", "isLocked", "isUpdated", "permissions"};
    private static final String[] TOPIC_COLUMNS = {"id", "subject", "content", "status", "type", "categoryId", "createdTime", "latestCommentTime", "commentCount", "likeCount", "viewCount", "isFollowing", "isVoted", "isLocked", "isSticky", "creator", "detailsFetched"};

    private volatile CommunityCategoryDao categoryDao;
    private volatile TopicDao topicDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `DeskCommunityCategory` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `photoUrl` TEXT, `parentCategoryId` TEXT, `postCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `subForumCount` INTEGER NOT NULL, `followersCount` INTEGER NOT NULL, `isFollowing` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isUpdated` INTEGER NOT NULL, `permissions` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DeskTopics` (`id` TEXT NOT NULL, `subject` TEXT, `content` TEXT, `status` TEXT, `type` TEXT, `categoryId` TEXT, `createdTime` TEXT, `latestCommentTime` TEXT, `commentCount` TEXT, `likeCount` TEXT, `viewCount` TEXT, `isFollowing` INTEGER NOT NULL, `isVoted` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isSticky` INTEGER NOT NULL, `creator` TEXT, `detailsFetched` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `DeskCommunityCategory`");
                db.execSQL("DROP TABLE IF EXISTS `DeskTopics`");
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            /** Each table must hold the columns this version writes. */
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                RoomOpenHelper.ValidationResult categories = validate(db, "DeskCommunityCategory", CATEGORY_COLUMNS);
                return categories.isValid ? validate(db, "DeskTopics", TOPIC_COLUMNS) : categories;
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, String[] columns) {
        TableInfo existing = TableInfo.read(db, table);
        Set<String> expected = new HashSet<>(Arrays.asList(columns));
        if (!existing.columns.keySet().containsAll(expected)) {
            return new RoomOpenHelper.ValidationResult(false, table + ": expected columns " + expected + ", found " + existing.columns.keySet());
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "DeskCommunityCategory", "DeskTopics");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `DeskCommunityCategory`");
            db.execSQL("DELETE FROM `DeskTopics`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CommunityCategoryDao deskCommunityCategoryDAO() {
        if (categoryDao == null) {
            synchronized (this) {
                if (categoryDao == null) {
                    categoryDao = new CommunityCategoryDaoImpl(this);
                }
            }
        }
        return categoryDao;
    }

    @Override
    public TopicDao deskTopicDAO() {
        if (topicDao == null) {
            synchronized (this) {
                if (topicDao == null) {
                    topicDao = new TopicDaoImpl(this);
                }
            }
        }
        return topicDao;
    }
}
