/*
 * Writes and reads chat sessions in the zd_gc_sessions table through Room's raw SQLite calls.
 * insertSession binds all six columns inside one transaction, and INSERT OR REPLACE overwrites any
 * row that clashes on a unique key. getSession maps the row with the given sessionId back into a
 * new entity, reading isInitiated's stored 1 or 0 as a boolean.
 */
package com.zoho.gc.livechat.database

import androidx.room.RoomDatabase

class ChatDaoImpl(private val db: RoomDatabase) : NewChatDaoImpl {

    override fun insertSession(session: ZDGCSessionEntity) {
        val statement = db.compileStatement("INSERT OR REPLACE INTO `zd_gc_sessions` (`sessionId`,`isInitiated`,`scopeId`,`appId`,`wmsId`,`type`) VALUES (?,?,?,?,?,?)")
        db.beginTransaction()
        try {
            statement.bindString(1, session.sessionId)
            statement.bindLong(2, if (session.isInitiated) 1L else 0L)
            statement.bindString(3, session.scopeId)
            statement.bindString(4, session.appId)
            statement.bindString(5, session.wmsId)
            statement.bindString(6, session.type)
            statement.executeInsert()
            // Without this, endTransaction rolls the insert back, so a throw while binding or
            // executing leaves the table unchanged.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            statement.close()
        }
    }

    override fun getSession(sessionId: String): ZDGCSessionEntity? {
        db.query("SELECT * FROM `zd_gc_sessions` WHERE `sessionId` = ?", arrayOf(sessionId)).use { cursor ->
            if (!cursor.moveToFirst()) return null
            val session = ZDGCSessionEntity()
            session.sessionId = cursor.getString(cursor.getColumnIndexOrThrow("sessionId"))
            session.isInitiated = cursor.getInt(cursor.getColumnIndexOrThrow("isInitiated")) != 0
            session.scopeId = cursor.getString(cursor.getColumnIndexOrThrow("scopeId"))
            session.appId = cursor.getString(cursor.getColumnIndexOrThrow("appId"))
            session.wmsId = cursor.getString(cursor.getColumnIndexOrThrow("wmsId"))
            session.type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
            return session
        }
    }
}
