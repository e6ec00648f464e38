/*
 * Stores and reads UI label key-value pairs in the ZDLabelEntity table. A write upserts all labels
 * in one transaction, so a failure stores none of them; reads come back as a Flow that Room runs
 * again whenever that table changes.
 */
package com.zoho.desk.conversation.chat.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.zoho.desk.conversation.database.ZDLabelEntity
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList
import java.util.concurrent.Callable

internal class ChatDaoImpl(private val db: RoomDatabase) : ZDChatDao {

    override fun updateResource(labels: ArrayList<ZDLabelEntity>) {
        // A blocking write; Room's check rejects calling it from inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        // With INSERT OR REPLACE, a label that conflicts with a stored row replaces it instead of
        // failing the batch.
        val statement = db.compileStatement("INSERT OR REPLACE INTO `ZDLabelEntity` (`key`,`value`) VALUES (?,?)")
        db.beginTransaction()
        try {
            for (label in labels) {
                statement.bindString(1, label.key)
                val value = label.value
                if (value == null) statement.bindNull(2) else statement.bindString(2, value)
                statement.executeInsert()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            statement.close()
        }
    }

    override fun getResources(): Flow<List<ZDLabelEntity>> {
        // false means the query runs without a transaction; the table name is what makes the Flow
        // re-query on changes.
        return CoroutinesRoom.createFlow(db, false, arrayOf("ZDLabelEntity"), Callable {
            db.query("SELECT * FROM `ZDLabelEntity`", null).use { cursor ->
                val keyIndex = cursor.getColumnIndexOrThrow("key")
                val valueIndex = cursor.getColumnIndexOrThrow("value")
                val labels = ArrayList<ZDLabelEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    labels.add(ZDLabelEntity(cursor.getString(keyIndex),
                        if (cursor.isNull(valueIndex)) null else cursor.getString(valueIndex)))
                }
                labels
            }
        })
    }
}
