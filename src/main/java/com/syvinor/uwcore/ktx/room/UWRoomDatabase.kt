package com.syvinor.uwcore.ktx.room

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import kotlin.reflect.KClass
import unnamed.OpenDelegate

/**
 * Base of the app database: its implementation names the schema through an [OpenDelegate] and
 * its type converters and auto-migrations by KClass; this class hands them on to Room.
 */
abstract class UWRoomDatabase : RoomDatabase() {

    protected abstract fun createOpenDelegate(): OpenDelegate

    protected open fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = emptyMap()

    open fun getRequiredAutoMigrationSpecClasses(): Set<KClass<*>> = emptySet()

    open fun createAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec?>): List<Migration> = emptyList()

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = createOpenDelegate()
        val callback = RoomOpenHelper(config, delegate, delegate.identityHash, delegate.legacyIdentityHash)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        getRequiredTypeConverterClasses().entries.associate { (dao, converters) -> dao.java to converters.map { it.java } }

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
        getRequiredAutoMigrationSpecClasses().map { it.java as Class<out AutoMigrationSpec> }.toSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        createAutoMigrations(autoMigrationSpecs)

    /**
     * Deletes every row of the given tables in one transaction, with foreign keys checked only at
     * its end when the schema has any.
     */
    protected fun performClear(hasForeignKeys: Boolean, vararg tableNames: String) {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            if (hasForeignKeys) db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            db.beginTransaction()
            for (table in tableNames) db.execSQL("DELETE FROM `$table`")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }
}
