/*
 * Holds process-wide chat flags on a companion object and hands out one lazily created ZDChatSDK
 * instance. clearData removes one bot's stored chats on an IO coroutine, then reports success,
 * while Glide caches are cleared alongside it.
 */
package com.zoho.desk.conversation

import android.content.Context
import com.bumptech.glide.Glide
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.gc.gc_base.ZDChatCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZDChatSDK {

    companion object {
        private var instance: ZDChatSDK? = null
        var enableLog = false
        var autoDownload = true
        var removeView = false

        @JvmStatic
        fun getInstance(): ZDChatSDK {
            if (instance == null)
                instance = ZDChatSDK()
            return instance!!
        }

        private fun clearLocalData(context: Context) {
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                // Glide requires disk cache clearing off the main thread, so it runs on the IO
                // dispatcher.
                Glide.get(context).clearDiskCache()
            }
            try {
                // Glide expects clearMemory on the main thread, so a failure from a background
                // caller is swallowed here.
                Glide.get(context).clearMemory()
            } catch (e: Exception) {
                // Ignored
            }
        }

        fun clearData(
            botId: String,
            context: Context,
            clearDataInterface: ZDChatCallback.ZDClearDataCallback
        ) {
            val db = ZDChatDb.getInstance(context)
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                db?.newChatDao()?.deleteByBotId(botId)
                // onSuccess runs on an IO thread once the delete finishes, without waiting for the
                // cache clearing started below.
                clearDataInterface.onSuccess()
            }
            clearLocalData(context)
        }
    }

    fun init(enable: Boolean) {
        enableLog = enable
    }
}
