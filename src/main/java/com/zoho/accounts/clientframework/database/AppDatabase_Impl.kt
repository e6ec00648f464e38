/*
 * Implements a Room database at schema version 1 with two tables: APPUSER, and IAMOAuthTokens,
 * which refers to APPUSER by portalId. createOpenHelper wires a delegate that creates and drops
 * tables, notifies registered callbacks, turns on foreign keys for each connection and checks the
 * live schema against the expected one. The invalidation tracker watches both tables, and
 * clearAllTables empties them in one transaction. Each DAO getter creates its instance on first
 * use under a lock and returns that same instance afterwards.
 */
package com.zoho.accounts.clientframework.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

class AppDatabase_Impl : AppDatabase() {
    @Volatile
    private var _tokenDao: TokenDao? = null

    @Volatile
    private var _portalDao: PortalDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(1) sets the schema version to 1. On open, RoomOpenHelper compares the identity
        // hash stored in room_master_table with the hash strings passed after the delegate, so
        // they must match the one written by createAllTables.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER` (`portalId` TEXT NOT NULL, `clientId` TEXT, `clientSecret` TEXT, PRIMARY KEY(`portalId`))")
                // With foreign keys enabled, a token row can be inserted only when an APPUSER row
                // with the same portalId already exists.
                db.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`portalId` TEXT NOT NULL, `token` TEXT, `refreshToken` TEXT, `scopes` TEXT, `expiry` INTEGER NOT NULL, `enhancedVersion` INTEGER NOT NULL, `tokenType` TEXT, PRIMARY KEY(`portalId`), FOREIGN KEY(`portalId`) REFERENCES `APPUSER`(`portalId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row id 42 is the single row that holds the identity hash; INSERT OR REPLACE
                // keeps it at one row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ea2602e91136f731812488d9ef105f2')")
            }

            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `APPUSER`")
                db.execSQL("DROP TABLE IF EXISTS `IAMOAuthTokens`")
                // mCallbacks is null when no callbacks were registered; otherwise each one is told
                // that its data was dropped.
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
                mDatabase = db
                db.execSQL("PRAGMA foreign_keys = ON")
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!![_i].onOpen(db)
                    }
                }
            }

            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Removes any FTS sync triggers before migrations run.
                dropFtsSyncTriggers(db)
            }

            public override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Builds the expected TableInfo for each table and compares it with what
            // TableInfo.read finds in the database. The first mismatch returns false with both
            // descriptions in the message; true is returned only when both tables match.
            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsAPPUSER: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                // The 1 marks portalId as the first primary-key column, and 0 on the other columns
                // means they are not part of the key.
                _columnsAPPUSER.put("portalId", TableInfo.Column("portalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAPPUSER.put("clientId", TableInfo.Column("clientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAPPUSER.put("clientSecret", TableInfo.Column("clientSecret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysAPPUSER: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesAPPUSER: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoAPPUSER: TableInfo = TableInfo("APPUSER", _columnsAPPUSER, _foreignKeysAPPUSER, _indicesAPPUSER)
                val _existingAPPUSER: TableInfo = TableInfo.read(db, "APPUSER")
                if (!_infoAPPUSER.equals(_existingAPPUSER)) {
                    return RoomOpenHelper.ValidationResult(false, "APPUSER(com.zoho.accounts.clientframework.database.PortalUser).\n"
                            + " Expected:\n" + _infoAPPUSER + "\n"
                            + " Found:\n" + _existingAPPUSER)
                }
                val _columnsIAMOAuthTokens: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                _columnsIAMOAuthTokens.put("portalId", TableInfo.Column("portalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIAMOAuthTokens.put("token", TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIAMOAuthTokens.put("refreshToken", TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIAMOAuthTokens.put("scopes", TableInfo.Column("scopes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIAMOAuthTokens.put("expiry", TableInfo.Column("expiry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIAMOAuthTokens.put("enhancedVersion", TableInfo.Column("enhancedVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIAMOAuthTokens.put("tokenType", TableInfo.Column("tokenType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysIAMOAuthTokens: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                // Must describe the same constraint as the CREATE TABLE above, or validation
                // fails.
                _foreignKeysIAMOAuthTokens.add(TableInfo.ForeignKey("APPUSER", "NO ACTION", "NO ACTION", Arrays.asList("portalId"), Arrays.asList("portalId")))
                val _indicesIAMOAuthTokens: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoIAMOAuthTokens: TableInfo = TableInfo("IAMOAuthTokens", _columnsIAMOAuthTokens, _foreignKeysIAMOAuthTokens, _indicesIAMOAuthTokens)
                val _existingIAMOAuthTokens: TableInfo = TableInfo.read(db, "IAMOAuthTokens")
                if (!_infoIAMOAuthTokens.equals(_existingIAMOAuthTokens)) {
                    return RoomOpenHelper.ValidationResult(false, "IAMOAuthTokens(com.zoho.accounts.clientframework.database.TokenTable).\n"
                            + " Expected:\n" + _infoIAMOAuthTokens + "\n"
                            + " Found:\n" + _existingIAMOAuthTokens)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "2ea2602e91136f731812488d9ef105f2", "04ea423a2c64229a255ec3f3ccbf681b")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // There are no shadow tables or views, so only the two named tables are tracked.
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "APPUSER", "IAMOAuthTokens")
    }

    public override fun clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Defers foreign-key checks to commit, so the deletes inside this transaction do not
            // fail on order.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            _db.execSQL("DELETE FROM `IAMOAuthTokens`")
            _db.execSQL("DELETE FROM `APPUSER`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs in the finally block, so it still happens after a failed delete. SQLite refuses
            // VACUUM inside a transaction, hence the inTransaction check.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun tokenDao(): TokenDao {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check inside the lock stops two threads from each creating one.
        if (_tokenDao != null) {
            return _tokenDao!!
        } else {
            synchronized(this) {
                if(_tokenDao == null) {
                    _tokenDao = TokenDao_Impl(this)
                }
                return _tokenDao!!
            }
        }
    }

    override fun portalDao(): PortalDao {
        // Uses the same pattern as tokenDao, with both sharing the database instance as the lock.
        if (_portalDao != null) {
            return _portalDao!!
        } else {
            synchronized(this) {
                if(_portalDao == null) {
                    _portalDao = PortalDao_Impl(this)
                }
                return _portalDao!!
            }
        }
    }
}
