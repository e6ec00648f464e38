package com.zoho.gc.livechat.database

/**
 * The session DAO of ZDGCDatabase, implemented by ChatDaoImpl. Calls block, so they run off the
 * main thread.
 */
interface NewChatDaoImpl {
    fun insertSession(session: ZDGCSessionEntity)
    fun getSession(sessionId: String): ZDGCSessionEntity?
}
