/*
 * Implements the chat database on Room's open-helper machinery. createOpenHelper supplies a
 * delegate that creates, drops, opens and validates the five tables of schema version 4, and hands
 * it to the SQLite helper factory from the configuration. When a file is opened, Room creates the
 * tables, or migrates and then validates, or only validates; every open turns on foreign keys and
 * starts invalidation tracking. The invalidation tracker watches the same five tables, and
 * clearAllTables empties them in one transaction. The two DAO getters each create one DAO object
 * lazily and keep it in a volatile field for later calls.
 */
package com.zoho.desk.conversation.chat.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Concrete ZDChatDb that wires the version 4 schema into Room and caches one instance of each DAO.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class ZDChatDb_Impl : ZDChatDb() {
    /**
     * Cached result of newChatDao, created on the first call and returned on every later one; it
     * is volatile so the unlocked fast path sees a fully published object.
     */
    @Volatile
    private var newChatDaoImpl: NewChatDaoImpl? = null

    /**
     * Cached result of chatDao, handled the same way.
     */
    @Volatile
    private var chatDaoImpl: ChatDaoImpl? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Identity hash of this schema. createAllTables stores it in room_master_table, and
        // RoomOpenHelper compares the stored value on each open to catch a schema that changed
        // without a version change.
        val schemaHash = "395801f28e36aebc2aa89bb39f618861"
        // The 4 is the schema version; ZDChatDb's migrations end at 4, so files at versions 1 to 3
        // have a path to this schema.
        val callback =
            object : RoomOpenHelper.Delegate(4) {
                // Runs only for a new file. It creates the five tables with the same definitions
                // the migrations leave behind, then Room's bookkeeping table.
                override fun createAllTables(db: SupportSQLiteDatabase) {

                    db.execSQL("CREATE TABLE IF NOT EXISTS `ZDLabelEntity` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `newchats` (`index` INTEGER, `sessionId` TEXT NOT NULL, `messageId` TEXT NOT NULL, `createdTime` TEXT NOT NULL, `message` TEXT NOT NULL, `type` TEXT NOT NULL, `direction` TEXT NOT NULL, `status` TEXT NOT NULL, `typeObject` TEXT NOT NULL, `actorId` TEXT NOT NULL, `appId` TEXT NOT NULL, `meta` TEXT NOT NULL, PRIMARY KEY(`messageId`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `actor` (`name` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `service` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `newlayout` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `rowIndex` INTEGER NOT NULL, `arrangement` TEXT, `content` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `chatLayout` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `value` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`messageId`, `id`), FOREIGN KEY(`messageId`) REFERENCES `newchats`(`messageId`) ON UPDATE CASCADE ON DELETE CASCADE )")

                    // Room keeps the identity hash in a single row with id 42, and INSERT OR
                    // REPLACE keeps it to one row if this runs again.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$schemaHash')")
                }

                // Used when Room rebuilds the file instead of migrating it. room_master_table is
                // not dropped, and registered callbacks hear about the destructive migration only
                // after the drops.
                override fun dropAllTables(db: SupportSQLiteDatabase) {

                    db.execSQL("DROP TABLE IF EXISTS `ZDLabelEntity`")
                    db.execSQL("DROP TABLE IF EXISTS `newchats`")
                    db.execSQL("DROP TABLE IF EXISTS `actor`")
                    db.execSQL("DROP TABLE IF EXISTS `newlayout`")
                    db.execSQL("DROP TABLE IF EXISTS `chatLayout`")

                    val callbacks = mCallbacks
                    if (callbacks != null) {
                        for (i in callbacks.indices) {
                            callbacks[i].onDestructiveMigration(db)
                        }
                    }
                }

                // Passes the creation of a new file on to any callbacks added through the builder.
                override fun onCreate(db: SupportSQLiteDatabase) {

                    val callbacks = mCallbacks
                    if (callbacks != null) {
                        for (i in callbacks.indices) {
                            callbacks[i].onCreate(db)
                        }
                    }
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    // Keeps the open connection so the base class can reach it.
                    mDatabase = db
                    // SQLite leaves foreign-key enforcement off on each new connection. Without
                    // this line, the cascades from newchats to chatLayout would not fire and
                    // orphaned chatLayout rows could remain.
                    db.execSQL("PRAGMA foreign_keys = ON")

                    // Starts the tracking that lets observing queries rerun after writes to the
                    // tables listed in createInvalidationTracker.
                    internalInitInvalidationTracker(db)

                    val callbacks = mCallbacks
                    if (callbacks != null) {
                        for (i in callbacks.indices) {
                            callbacks[i].onOpen(db)
                        }
                    }
                }

                // Removes any full-text-search content sync triggers before migrations run.
                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    dropFtsSyncTriggers(db)
                }

                // Nothing is restored after migration, since none of the five tables uses
                // full-text search.
                override fun onPostMigrate(db: SupportSQLiteDatabase) {
                }

                // Called after create or migration. For each table, it builds the expected
                // TableInfo, reads the real one from the file with TableInfo.read and compares the
                // two. At the first table that differs, it returns failure with an
                // expected-versus-found message, and Room then refuses to open the database. Any
                // change to a CREATE TABLE statement must therefore be mirrored here.
                override fun onValidateSchema(
                    db: SupportSQLiteDatabase,
                ): RoomOpenHelper.ValidationResult {
                    val _columnsZdLabelEntity: HashMap<String, TableInfo.Column> = HashMap(2)
                    // The Column arguments are name, type affinity, not-null, position in the
                    // primary key (0 when not part of it), default value and origin. key is the
                    // sole primary key column, so its position is 1.
                    _columnsZdLabelEntity.put("key",  TableInfo.Column("key", "TEXT", true, 1, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsZdLabelEntity.put("value",  TableInfo.Column("value", "TEXT", false, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysZdLabelEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesZdLabelEntity: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoZdLabelEntity: TableInfo =
                        TableInfo("ZDLabelEntity", _columnsZdLabelEntity, _foreignKeysZdLabelEntity, _indicesZdLabelEntity)
                    val _existingZdLabelEntity: TableInfo =
                        TableInfo.read(db, "ZDLabelEntity")
                    if (!_infoZdLabelEntity.equals(_existingZdLabelEntity)) {
                        return RoomOpenHelper.ValidationResult(false,
                            "ZDLabelEntity(com.zoho.desk.conversation.database.ZDLabelEntity).\n" +
                                    " Expected:\n" + _infoZdLabelEntity + "\n" + " Found:\n" + _existingZdLabelEntity)
                    }
                    // The variable names say chats, but the table checked is newchats; index is
                    // its only nullable column and messageId is its primary key.
                    val _columnsChats: HashMap<String, TableInfo.Column> = HashMap(12)
                    _columnsChats.put("index",  TableInfo.Column("index", "INTEGER", false, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsChats.put("sessionId",  TableInfo.Column("sessionId", "TEXT", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsChats.put("messageId",  TableInfo.Column("messageId", "TEXT", true, 1, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsChats.put("createdTime",  TableInfo.Column("createdTime", "TEXT", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsChats.put("message",  TableInfo.Column("message", "TEXT", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsChats.put("type",  TableInfo.Column("type", "TEXT", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsChats.put("direction",  TableInfo.Column("direction", "TEXT", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsChats.put("status",  TableInfo.Column("status", "TEXT", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsChats.put("typeObject",  TableInfo.Column("typeObject", "TEXT", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsChats.put("actorId",  TableInfo.Column("actorId", "TEXT", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsChats.put("appId",  TableInfo.Column("appId", "TEXT", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsChats.put("meta",  TableInfo.Column("meta", "TEXT", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    // newchats has no foreign keys of its own; the link to it is declared on
                    // chatLayout.
                    val _foreignKeysChats: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesChats: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoChats: TableInfo =
                        TableInfo("newchats", _columnsChats, _foreignKeysChats, _indicesChats)
                    val _existingChats: TableInfo =
                         TableInfo.read(db, "newchats")
                    if (!_infoChats.equals(_existingChats)) {
                        return RoomOpenHelper.ValidationResult(false,
                            "newchats(com.zoho.desk.conversation.pojo.Chat).\n" +
                                    " Expected:\n" + _infoChats + "\n" + " Found:\n" + _existingChats)
                    }
                    val _columnsActor: HashMap<String, TableInfo.Column> = HashMap(5)
                    _columnsActor.put("name",  TableInfo.Column("name", "TEXT", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsActor.put("id",  TableInfo.Column("id", "TEXT", true, 1, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsActor.put("type",  TableInfo.Column("type", "TEXT", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsActor.put("service",  TableInfo.Column("service", "TEXT", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsActor.put("photoUrl",  TableInfo.Column("photoUrl", "TEXT", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysActor: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesActor: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoActor: TableInfo =
                        TableInfo("actor", _columnsActor, _foreignKeysActor, _indicesActor)
                    val _existingActor: TableInfo =
                         TableInfo.read(db, "actor")
                    if (!_infoActor.equals(_existingActor)) {
                        return RoomOpenHelper.ValidationResult(false,
                            "actor(com.zoho.desk.conversation.pojo.Actor).\n" +
                                    " Expected:\n" + _infoActor + "\n" + " Found:\n" + _existingActor)
                    }
                    // arrangement is the only nullable column of newlayout, matching its CREATE
                    // TABLE statement.
                    val _columnsLayout: HashMap<String, TableInfo.Column> = HashMap(5)
                    _columnsLayout.put("id",  TableInfo.Column("id", "TEXT", true, 1, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsLayout.put("type",  TableInfo.Column("type", "TEXT", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsLayout.put("rowIndex",  TableInfo.Column("rowIndex", "INTEGER", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsLayout.put("arrangement",  TableInfo.Column("arrangement", "TEXT", false, 0, null,
                         TableInfo.CREATED_FROM_ENTITY))
                    _columnsLayout.put("content",  TableInfo.Column("content", "TEXT", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysLayout: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesLayout: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoLayout: TableInfo =
                        TableInfo("newlayout", _columnsLayout, _foreignKeysLayout, _indicesLayout)
                    val _existingLayout: TableInfo =
                         TableInfo.read(db, "newlayout")
                    if (!_infoLayout.equals(_existingLayout)) {
                        return RoomOpenHelper.ValidationResult(false,
                            "newlayout(com.zoho.desk.conversation.pojo.Layout).\n" +
                                    " Expected:\n" + _infoLayout + "\n" + " Found:\n" + _existingLayout)
                    }
                    val _columnsChatLayout: HashMap<String, TableInfo.Column> = HashMap(4)
                    // Positions follow the order in PRIMARY KEY(messageId, id): messageId is 1 and
                    // id is 2, so swapping that order in the SQL would fail validation.
                    _columnsChatLayout.put("id",  TableInfo.Column("id", "TEXT", true, 2, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsChatLayout.put("messageId",  TableInfo.Column("messageId", "TEXT", true, 1, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsChatLayout.put("value",  TableInfo.Column("value", "TEXT", false, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    _columnsChatLayout.put("isSelected",  TableInfo.Column("isSelected", "INTEGER", true, 0, null,  TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysChatLayout: HashSet<TableInfo.ForeignKey> = HashSet(1)
                    // Expects one foreign key from messageId to newchats.messageId with CASCADE on
                    // both delete and update; the two strings are the delete action and then the
                    // update action.
                    _foreignKeysChatLayout.add( TableInfo.ForeignKey("newchats", "CASCADE", "CASCADE", listOf("messageId"),
                        listOf("messageId")))
                    val _indicesChatLayout: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoChatLayout: TableInfo =
                        TableInfo("chatLayout", _columnsChatLayout, _foreignKeysChatLayout, _indicesChatLayout)
                    val _existingChatLayout: TableInfo =
                         TableInfo.read(db, "chatLayout")
                    if (!_infoChatLayout.equals(_existingChatLayout)) {
                        return RoomOpenHelper.ValidationResult(false,
                            "chatLayout(com.zoho.desk.conversation.pojo.ChatLayout).\n" +
                                    " Expected:\n" + _infoChatLayout + "\n" + " Found:\n" + _existingChatLayout)
                    }
                    // Reached only when all five tables matched.
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            }
        // Wraps the delegate. RoomOpenHelper picks create, migrate or validate from the stored
        // version and hash, and it also accepts the second, older-format hash.
        val _statement: RoomOpenHelper = RoomOpenHelper(config, callback, schemaHash, "b1c0edbf67f628848ffb9358a1abee14")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_statement)
            .build()
        // The factory comes from the builder configuration, so a custom SQLite helper factory set
        // there is the one that opens the file.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Tracks the five tables by name; there are no full-text shadow tables or views to map.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ZDLabelEntity", "newchats", "actor",
            "newlayout", "chatLayout")
    }

    override fun clearAllTables() {
        // Throws if called on the main thread, because the deletes and VACUUM block.
        super.assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Postpones foreign-key checks to commit so the delete order does not matter; deleting
            // newchats also cascades into chatLayout.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            _db.execSQL("DELETE FROM `ZDLabelEntity`")
            _db.execSQL("DELETE FROM `newchats`")
            _db.execSQL("DELETE FROM `actor`")
            _db.execSQL("DELETE FROM `newlayout`")
            _db.execSQL("DELETE FROM `chatLayout`")
            super.setTransactionSuccessful()
        } finally {
            // Rolls back unless setTransactionSuccessful was reached, and runs even when a delete
            // throws.
            super.endTransaction()
            // Forces a full checkpoint so write-ahead-log content is copied into the main file
            // before VACUUM compacts it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM fails inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Neither DAO class needs type converters.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(ZDChatDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ChatDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Neither this method nor getAutoMigrations supplies automatic migrations, so upgrades rely
     * only on the migrations added in ZDChatDb.getInstance.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        return Arrays.asList<Migration>()
    }

    /**
     * Double-checked lazy creation: once the ChatDaoImpl exists it is returned without locking.
     * Otherwise it is created under the database's monitor, so every caller gets the same object.
     */
    public override fun chatDao(): ZDChatDao {
        if (this.chatDaoImpl != null) {
            return (this.chatDaoImpl)!!
        } else {
            synchronized((this as Any)) {
                if (this.chatDaoImpl == null) {
                    this.chatDaoImpl = ChatDaoImpl((this as RoomDatabase))
                }

                return (this.chatDaoImpl)!!
            }
        }
    }

    /**
     * Same pattern as chatDao, caching a NewChatDaoImpl that is exposed as ChatDao.
     */
    override fun newChatDao(): ChatDao {
        if (this.newChatDaoImpl != null) {
            return (this.newChatDaoImpl)!!
        } else {
            synchronized((this as Any)) {
                if (this.newChatDaoImpl == null) {
                    this.newChatDaoImpl = NewChatDaoImpl((this as RoomDatabase))
                }

                return (this.newChatDaoImpl)!!
            }
        }
    }
}
