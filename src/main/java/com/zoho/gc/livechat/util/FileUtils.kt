package com.zoho.gc.livechat.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zoho.desk.conversation.ZDChatSDK
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.livechat.GCChatActivity
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream

object FileUtils {

    /**
     * Writes the body to files/zd_gc/<appId>/<fileName>, replacing an earlier file of that name,
     * and returns its absolute path.
     */
    fun saveFile(context: Context, appId: String, fileName: String, body: ResponseBody): String {
        val dir = File(context.filesDir, "zd_gc" + File.separator + appId)
        dir.mkdirs()
        val file = File(dir, File(fileName).name)
        body.byteStream().use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
        return file.absolutePath
    }

    fun clearData(context: Context, callback: ZDChatCallback.ZDClearDataCallback, botId: String) {
        ZDChatSDK.clearData(botId, context, callback)
    }

    /** Opens the chat screen on the bot's chat. */
    fun openChat(context: Context, orgId: String, botId: String) {
        open(context, Intent(context, GCChatActivity::class.java).putExtra("orgId", orgId).putExtra("botId", botId))
    }

    /** Opens the chat screen on the flow. */
    fun openFlow(context: Context, orgId: String, flowId: String) {
        open(context, Intent(context, GCChatActivity::class.java).putExtra("orgId", orgId).putExtra("flowId", flowId))
    }

    private fun open(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
