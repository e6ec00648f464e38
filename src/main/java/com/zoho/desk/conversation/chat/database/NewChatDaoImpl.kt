/*
 * Reads and writes chat messages in a Room database through hand-written SQL, rebuilding each
 * Message from four tables: newchats for the chat row, actor, newlayout for layout definitions,
 * and chatLayout linking a layout to a message with its own value and selection. Both read paths
 * go through readMessage, which runs four queries and relies on its caller for the transaction.
 * Writes compile a statement, bind columns by position and commit only after
 * setTransactionSuccessful, so an exception rolls the whole call back. Inserts leave existing rows
 * alone, while the two updates overwrite rows by key.
 */
package com.zoho.desk.conversation.chat.database

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

internal class NewChatDaoImpl(private val db: RoomDatabase) : ChatDao {

    /**
     * Reads the chat, its actor and its layouts in one transaction; layouts and chatLayouts come in
     * the same order (rowIndex, then id).
     */
    override fun findMessage(messageId: String): Message? {
        // The transaction makes the four queries of readMessage see one state of the tables; when
        // no chat row matches, the result is null.
        return db.runInTransaction<Message?> { readMessage(messageId) }
    }

    /**
     * The session's messages, oldest first (by index, then created time); emits again whenever one
     * of the four tables changes.
     */
    override fun getMessages(sessionId: String): Flow<List<Message>> {
        // The true flag runs the query in a transaction, and the listed tables are exactly those
        // readMessage reads, so a change to any of them re-runs the whole list.
        return CoroutinesRoom.createFlow(db, true, arrayOf("newchats", "actor", "newlayout", "chatLayout"), Callable {
            val messageIds = ArrayList<String>()
            // In SQLite ascending order NULLs sort first, so messages with no index come before
            // indexed ones; equal indexes fall back to createdTime compared as text.
            db.query("SELECT `messageId` FROM `newchats` WHERE `sessionId` = ? ORDER BY `index`, `createdTime`", arrayOf(sessionId)).use {
                while (it.moveToNext()) messageIds.add(it.getString(0))
            }
            // mapNotNull drops any id for which readMessage finds no chat row.
            messageIds.mapNotNull { readMessage(it) }
        })
    }

    private fun readMessage(messageId: String): Message? {
        val chat = db.query("SELECT * FROM `newchats` WHERE `messageId` = ?", arrayOf(messageId)).use {
            // Only the first matching row is read; if none exists the whole message is null and
            // the other queries are skipped.
            if (it.moveToFirst()) readChat(it) else null
        } ?: return null
        // A chat whose actor row is missing still loads, with a null actor.
        val actor = db.query("SELECT * FROM `actor` WHERE `id` = ?", arrayOf(chat.actorId)).use {
            if (it.moveToFirst()) readActor(it) else null
        }
        val layouts = ArrayList<Layout>()
        // Layouts are reached through chatLayout, so a layout not linked to this message is left
        // out, and a link without a layout row is dropped from both lists. Example: rowIndex 0
        // with ids "b" and "a" gives "a" first in both.
        db.query("SELECT l.* FROM `newlayout` l INNER JOIN `chatLayout` cl ON cl.`id` = l.`id` WHERE cl.`messageId` = ? ORDER BY l.`rowIndex`, l.`id`",
            arrayOf(messageId)).use {
            while (it.moveToNext()) layouts.add(readLayout(it))
        }
        val chatLayouts = ArrayList<ChatLayout>()
        db.query("SELECT cl.* FROM `chatLayout` cl INNER JOIN `newlayout` l ON cl.`id` = l.`id` WHERE cl.`messageId` = ? ORDER BY l.`rowIndex`, l.`id`",
            arrayOf(messageId)).use {
            while (it.moveToNext()) chatLayouts.add(readChatLayout(it))
        }
        return Message(chat, actor, layouts, chatLayouts)
    }

    override fun updateChat(chat: Chat) {
        val statement = db.compileStatement("UPDATE `newchats` SET `index` = ?, `sessionId` = ?, `createdTime` = ?, `message` = ?, `type` = ?, `direction` = ?, `status` = ?, `typeObject` = ?, `actorId` = ?, `appId` = ?, `meta` = ? WHERE `messageId` = ?")
        db.beginTransaction()
        try {
            val index = chat.index
            // index is the only column bound as NULL when missing.
            if (index == null) statement.bindNull(1) else statement.bindLong(1, index)
            statement.bindString(2, chat.sessionId)
            statement.bindString(3, chat.createdTime)
            statement.bindString(4, chat.message)
            statement.bindString(5, chat.type)
            statement.bindString(6, chat.direction)
            statement.bindString(7, chat.status)
            statement.bindString(8, chat.typeObject)
            statement.bindString(9, chat.actorId)
            statement.bindString(10, chat.appId)
            statement.bindString(11, chat.meta)
            statement.bindString(12, chat.messageId)
            // The changed-row count is ignored, so a messageId that is not stored updates nothing
            // without any error.
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            statement.close()
        }
    }

    override fun updateChatLayout(chatLayouts: ArrayList<ChatLayout>) {
        // Only value and isSelected change; rows are keyed by messageId plus id, so the same
        // layout id in two messages keeps separate choices.
        val statement = db.compileStatement("UPDATE `chatLayout` SET `value` = ?, `isSelected` = ? WHERE `messageId` = ? AND `id` = ?")
        db.beginTransaction()
        try {
            for (chatLayout in chatLayouts) {
                val value = chatLayout.value
                if (value == null) statement.bindNull(1) else statement.bindString(1, value)
                // Stored as 1 or 0; readChatLayout treats any nonzero value as selected.
                statement.bindLong(2, if (chatLayout.isSelected) 1L else 0L)
                statement.bindString(3, chatLayout.messageId)
                statement.bindString(4, chatLayout.id)
                // The one compiled statement is rebound and run for each item inside the same
                // transaction; an empty list commits an empty transaction.
                statement.executeUpdateDelete()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            statement.close()
        }
    }

    /**
     * A bot's messages are those whose appId is the bot id; their chatLayout rows go with them
     * (ON DELETE CASCADE).
     */
    override fun deleteByBotId(botId: String) {
        val statement = db.compileStatement("DELETE FROM `newchats` WHERE `appId` = ?")
        db.beginTransaction()
        try {
            statement.bindString(1, botId)
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            statement.close()
        }
    }

    /**
     * Stores messages as the server sent them, with their actors and layouts; a message already
     * stored stays as it is (its layouts keep the user's choices).
     */
    override fun insertMessages(messages: List<Message>) {
        // One transaction for the whole batch, so a failure partway stores none of the messages.
        db.runInTransaction {
            for (message in messages) {
                val chat = message.chat
                // A fresh statement is compiled for each row and closed by use right after it
                // runs.
                db.compileStatement("INSERT OR IGNORE INTO `newchats` (`index`,`sessionId`,`messageId`,`createdTime`,`message`,`type`,`direction`,`status`,`typeObject`,`actorId`,`appId`,`meta`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)").apply {
                    val index = chat.index
                    if (index == null) bindNull(1) else bindLong(1, index)
                    bindString(2, chat.sessionId)
                    bindString(3, chat.messageId)
                    bindString(4, chat.createdTime)
                    bindString(5, chat.message)
                    bindString(6, chat.type)
                    bindString(7, chat.direction)
                    bindString(8, chat.status)
                    bindString(9, chat.typeObject)
                    bindString(10, chat.actorId)
                    bindString(11, chat.appId)
                    bindString(12, chat.meta)
                }.use { it.executeInsert() }
                // Actors are replaced, unlike the other tables, so the newest batch decides an
                // actor's name and photo: two messages by one actor store only the last one's
                // details.
                message.actor?.let { actor ->
                    db.compileStatement("INSERT OR REPLACE INTO `actor` (`name`,`id`,`type`,`service`,`photoUrl`) VALUES (?,?,?,?,?)").apply {
                        bindString(1, actor.name)
                        bindString(2, actor.id)
                        bindString(3, actor.type)
                        bindString(4, actor.service)
                        bindString(5, actor.photoUrl)
                    }.use { it.executeInsert() }
                }
                for (layout in message.layouts) {
                    // A layout id already stored keeps its old type and content even if the server
                    // now sends different ones.
                    db.compileStatement("INSERT OR IGNORE INTO `newlayout` (`id`,`type`,`rowIndex`,`arrangement`,`content`) VALUES (?,?,?,?,?)").apply {
                        bindString(1, layout.id)
                        bindString(2, layout.type)
                        bindLong(3, layout.rowIndex.toLong())
                        val arrangement = layout.arrangement
                        if (arrangement == null) bindNull(4) else bindString(4, arrangement)
                        bindString(5, layout.content)
                    }.use { it.executeInsert() }
                }
                for (chatLayout in message.chatLayouts) {
                    db.compileStatement("INSERT OR IGNORE INTO `chatLayout` (`id`,`messageId`,`value`,`isSelected`) VALUES (?,?,?,?)").apply {
                        bindString(1, chatLayout.id)
                        bindString(2, chatLayout.messageId)
                        val value = chatLayout.value
                        if (value == null) bindNull(3) else bindString(3, value)
                        bindLong(4, if (chatLayout.isSelected) 1L else 0L)
                    }.use { it.executeInsert() }
                }
            }
        }
    }

    private fun readChat(cursor: Cursor): Chat {
        val chat = Chat()
        val indexColumn = cursor.getColumnIndexOrThrow("index")
        // A NULL index reads back as null, mirroring how it is bound on write.
        chat.index = if (cursor.isNull(indexColumn)) null else cursor.getLong(indexColumn)
        chat.sessionId = cursor.getString(cursor.getColumnIndexOrThrow("sessionId"))
        chat.messageId = cursor.getString(cursor.getColumnIndexOrThrow("messageId"))
        chat.createdTime = cursor.getString(cursor.getColumnIndexOrThrow("createdTime"))
        chat.message = cursor.getString(cursor.getColumnIndexOrThrow("message"))
        chat.type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
        chat.direction = cursor.getString(cursor.getColumnIndexOrThrow("direction"))
        chat.status = cursor.getString(cursor.getColumnIndexOrThrow("status"))
        chat.typeObject = cursor.getString(cursor.getColumnIndexOrThrow("typeObject"))
        chat.actorId = cursor.getString(cursor.getColumnIndexOrThrow("actorId"))
        chat.appId = cursor.getString(cursor.getColumnIndexOrThrow("appId"))
        chat.meta = cursor.getString(cursor.getColumnIndexOrThrow("meta"))
        return chat
    }

    private fun readActor(cursor: Cursor): Actor {
        val actor = Actor()
        actor.name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
        actor.id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
        actor.type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
        actor.service = cursor.getString(cursor.getColumnIndexOrThrow("service"))
        actor.photoUrl = cursor.getString(cursor.getColumnIndexOrThrow("photoUrl"))
        return actor
    }

    private fun readLayout(cursor: Cursor): Layout {
        val layout = Layout()
        layout.id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
        layout.type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
        layout.rowIndex = cursor.getInt(cursor.getColumnIndexOrThrow("rowIndex"))
        val arrangement = cursor.getColumnIndexOrThrow("arrangement")
        layout.arrangement = if (cursor.isNull(arrangement)) null else cursor.getString(arrangement)
        layout.content = cursor.getString(cursor.getColumnIndexOrThrow("content"))
        return layout
    }

    private fun readChatLayout(cursor: Cursor): ChatLayout {
        val chatLayout = ChatLayout()
        chatLayout.id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
        chatLayout.messageId = cursor.getString(cursor.getColumnIndexOrThrow("messageId"))
        val value = cursor.getColumnIndexOrThrow("value")
        chatLayout.value = if (cursor.isNull(value)) null else cursor.getString(value)
        // Any nonzero integer reads as selected, matching the 1 or 0 written by the insert and
        // update.
        chatLayout.isSelected = cursor.getInt(cursor.getColumnIndexOrThrow("isSelected")) != 0
        return chatLayout
    }
}
