/*
 * Keeps one shared Room database over the zd_gc_sessions table for the whole process and exposes
 * its session DAO, which callers reach through getDatabase.
 */
package com.zoho.gc.livechat.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ZDGCSessionEntity::class], version = 1, exportSchema = true)
abstract class ZDGCDatabase : RoomDatabase() {

    abstract fun sessionDao(): NewChatDaoImpl


    companion object {

        @Volatile
        private var instance: ZDGCDatabase? = null

        /**
         * The volatile field lets later calls skip the lock, and the second null check inside
         * synchronized keeps two threads from both building a database; the application context
         * keeps no Activity alive.
         */
        fun getDatabase(context: Context): ZDGCDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    ZDGCDatabase::class.java,
                    "guided_conversation.db"
                ).build().also {
                    instance = it
                }
            }
    }
}
