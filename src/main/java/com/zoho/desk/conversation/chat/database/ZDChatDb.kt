/*
 * Declares the Room database for chat data and the migrations that bring an older zd_chat.db file
 * up to schema version 4. getInstance opens the file once for the whole process, under a lock, and
 * registers all three migrations. When Room first opens an old file, it uses those migrations to
 * upgrade it one version at a time. The two abstract DAO getters are how the rest of the package
 * reaches the tables, as NewChatDataStoreFactory does with newChatDao.
 */
package com.zoho.desk.conversation.chat.database

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal abstract class ZDChatDb : RoomDatabase() {

    companion object {

        /**
         * Volatile so that a thread taking the unlocked path still sees an instance fully
         * published by another thread.
         */
        @Volatile
        private var INSTANCE: ZDChatDb? = null

        /**
         * Double-checked locking: the outer check skips the lock once the database exists, and the
         * inner check stops two threads that both saw null from building two databases. The
         * application context is used so the singleton does not keep an activity alive.
         */
        fun getInstance(context: Context): ZDChatDb? {
            if (INSTANCE == null) {
                synchronized(ZDChatDb::class.java) {
                    if (INSTANCE == null) {
                        // Room runs the migrations in sequence from the file's stored version, so
                        // a version 1 file goes through 1 to 2, then 2 to 3, then 3 to 4 before
                        // use.
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            ZDChatDb::class.java,
                            "zd_chat.db"
                        ).addMigrations(MIGRATION_1_2).addMigrations(MIGRATION_2_3).addMigrations(MIGRATION_3_4).build()
                    }
                }
            }
            return INSTANCE
        }

        /**
         * Drops and recreates all three tables, so messages, layouts and labels stored at version
         * 1 are discarded rather than converted.
         */
        val MIGRATION_1_2: Migration  = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE chats")
                database.execSQL("DROP TABLE layout")
                database.execSQL("DROP TABLE ZDLabelEntity")
                database.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `messageId` TEXT, `createdTime` TEXT, `message` TEXT, `type` TEXT, `direction` TEXT, `status` TEXT, `typeObject` TEXT, `zdSentTo` TEXT, `value` TEXT, `errorMessage` TEXT, `isSkipped` INTEGER NOT NULL, `isClickable` INTEGER NOT NULL, `isRated` INTEGER NOT NULL, `showSubmitTicket` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `skippable` INTEGER NOT NULL, `showConfirmation` INTEGER NOT NULL, `submitted` INTEGER NOT NULL, `showLoading` INTEGER NOT NULL, `appId` TEXT, `actorInfo_name` TEXT, `actorInfo_id` TEXT, `actorInfo_type` TEXT, `actorInfo_service` TEXT, `actorInfo_photoUrl` TEXT, `attachment_name` TEXT, `attachment_size` TEXT, `attachment_type` TEXT, `attachment_createdTime` TEXT, `attachment_id` TEXT, `attachment_url` TEXT)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `layout` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `type` TEXT, `rowIndex` INTEGER NOT NULL, `arrangement` TEXT, `content` TEXT, `value` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`, `messageId`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `ZDLabelEntity` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))")
            }
        }

        /**
         * Adds meta as a nullable column, so rows already present get NULL in it.
         */
        val MIGRATION_2_3  : Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `chats` ADD COLUMN meta TEXT")
            }
        }

        /**
         * Replaces chats and layout with newchats, actor, newlayout and chatLayout without copying
         * any rows, so stored messages are lost while ZDLabelEntity is kept. These statements must
         * match the schema checked when the database opens, or opening fails.
         */
        val MIGRATION_3_4  : Migration =  object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE chats")
                database.execSQL("DROP TABLE layout")
                database.execSQL("CREATE TABLE IF NOT EXISTS `newchats` (`index` INTEGER, `sessionId` TEXT NOT NULL, `messageId` TEXT NOT NULL, `createdTime` TEXT NOT NULL, `message` TEXT NOT NULL, `type` TEXT NOT NULL, `direction` TEXT NOT NULL, `status` TEXT NOT NULL, `typeObject` TEXT NOT NULL, `actorId` TEXT NOT NULL, `appId` TEXT NOT NULL, `meta` TEXT NOT NULL, PRIMARY KEY(`messageId`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `actor` (`name` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `service` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `newlayout` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `rowIndex` INTEGER NOT NULL, `arrangement` TEXT, `content` TEXT NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `chatLayout` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `value` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`messageId`, `id`), FOREIGN KEY(`messageId`) REFERENCES `newchats`(`messageId`) ON UPDATE CASCADE ON DELETE CASCADE )")


            }
        }
    }


    /**
     * Implemented in ZDChatDb_Impl, where each getter creates its DAO once and returns that same
     * object afterwards.
     */
    abstract fun chatDao(): ZDChatDao
    abstract fun newChatDao(): ChatDao

}
