/*
 * Backs ZDGCDatabase with the concrete Room wiring for version 1 of the schema. On first open it
 * creates zd_gc_sessions and Room's master table, and on each open it checks the on-disk table
 * against the expected columns. It also sets up change tracking for that table before any
 * registered callbacks run. createOpenHelper bundles these steps into a RoomOpenHelper callback
 * that the configured SQLite helper factory calls. clearAllTables empties the table, and
 * sessionDao returns one lazily built ChatDaoImpl.
 */
package com.zoho.gc.livechat.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

public class ZDGCDatabase_Impl : ZDGCDatabase() {
  /**
   * lazy builds the DAO on first use and returns that same instance on every later call to
   * sessionDao.
   */
  private val sessionDaoImpl: Lazy<NewChatDaoImpl> = lazy { ChatDaoImpl(this) }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `zd_gc_sessions` (`sessionId` TEXT NOT NULL, `isInitiated` INTEGER NOT NULL, `scopeId` TEXT NOT NULL, `appId` TEXT NOT NULL, `wmsId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`sessionId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 stores the identity hash, so a later open can compare it with the hash passed to
        // RoomOpenHelper below and spot a changed schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '574572cb509e48d76ec39a9bb801cb25')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // This runs on a destructive migration; once the table is dropped, each registered
        // callback gets onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `zd_gc_sessions`")
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is recorded and change tracking is started before any user onOpen
        // callback runs, so those callbacks see a tracked database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes full-text-search sync triggers before migration steps run against the file.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // The expected table shape is built from the entity's columns and compared with what read()
      // finds on disk. A mismatch in name, type, nullability or key position fails the open, and
      // the message shows both shapes.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsZdGcSessions: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(6)
        // In each Column, true means NOT NULL and the number is the primary key position. Here
        // sessionId is 1, the only key column, and every other column is 0, so it is not part of
        // the key.
        _columnsZdGcSessions.put("sessionId", TableInfo.Column("sessionId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZdGcSessions.put("isInitiated", TableInfo.Column("isInitiated", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsZdGcSessions.put("scopeId", TableInfo.Column("scopeId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZdGcSessions.put("appId", TableInfo.Column("appId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZdGcSessions.put("wmsId", TableInfo.Column("wmsId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZdGcSessions.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysZdGcSessions: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesZdGcSessions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoZdGcSessions: TableInfo = TableInfo("zd_gc_sessions", _columnsZdGcSessions,
            _foreignKeysZdGcSessions, _indicesZdGcSessions)
        val _existingZdGcSessions: TableInfo = read(db, "zd_gc_sessions")
        if (!_infoZdGcSessions.equals(_existingZdGcSessions)) {
          return RoomOpenHelper.ValidationResult(false, """
              |zd_gc_sessions(com.zoho.gc.livechat.database.ZDGCSessionEntity).
              | Expected:
              |""".trimMargin() + _infoZdGcSessions + """
              |
              | Found:
              |""".trimMargin() + _existingZdGcSessions)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "574572cb509e48d76ec39a9bb801cb25", "cadd2d89aa12e7e5cab8be5f5aef0680")
    // config.name is the file name given to Room.databaseBuilder, so the helper opens
    // guided_conversation.db.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only zd_gc_sessions is observed for changes; there are no shadow or view tables to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "zd_gc_sessions")
  }

  public override fun clearAllTables() {
    // This throws if called on the main thread. All rows are then deleted inside one transaction.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `zd_gc_sessions`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the transaction ends, a full WAL checkpoint writes pending pages into the main file.
      // VACUUM then shrinks that file, but it is skipped while an outer transaction is still open,
      // because SQLite will not vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>,
        List<Class<out Any>>>()
    // NewChatDaoImpl is registered with an empty list, which means it needs no type converters.
    _typeConvertersMap.put(NewChatDaoImpl::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    // At version 1 there are no auto-migration specs and no auto-migrations, so both collections
    // come back empty.
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun sessionDao(): NewChatDaoImpl = sessionDaoImpl.value
}
