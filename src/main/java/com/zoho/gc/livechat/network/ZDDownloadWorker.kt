/*
 * Downloads one file named in the work input data, saves it to app storage and writes the saved
 * path back into a stored chat message. doWork reads the inputs and asks the token hook for
 * credentials. A guest answer or a received token then leads to downloadMedia, using empty headers
 * or an Authorization header. The response callback saves the body, and downloadFor then picks
 * which message part is updated. Each update runs on its own IO coroutine that loads the message
 * from the chat data store.
 */
package com.zoho.gc.livechat.network

import android.content.Context

import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.pojo.ZDAttachment
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZohoGCUtil
import com.zoho.gc.livechat.asap.network.AsapNetworkClient
import com.zoho.gc.livechat.util.FileUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Response

class ZDDownloadWorker(appContext: Context, workerParams : WorkerParameters) : Worker(appContext, workerParams) {


    /**
     * downloadFor picks the follow-up step. "LAYOUT" writes the path into the layout whose id
     * equals layoutId, and "ATTACHMENT" writes it as the attachment url. Any other value saves the
     * file but updates no message.
     */
    fun downloadMedia(url : String, fileName: String, messageId: String, appId: String,layoutId: String,downloadFor : String,headerMap : HashMap<String,Any>){
        Logger.checkAndLogMessage("media url to be downloaded $url")
        AsapNetworkClient.get().downloadFile(
            CallFactory.create(DownloadCall(), object : ResponseCallback<ResponseBody> {
                override fun onResponse(response: Response<ResponseBody>) {
                    // saveFile returns the path of the saved file, and both branches store that
                    // path.
                    val pathToImage = FileUtils.saveFile(applicationContext, appId, fileName, response.body()!!)
                    when (downloadFor) {
                        "LAYOUT" -> {
                            updateLayoutValue(messageId, pathToImage, layoutId)
                        }
                        "ATTACHMENT" -> {
                            saveAttachmentPath(messageId,pathToImage)
                        }
                    }
                }
            }),
            url,
            headerMap
        )
    }

    override fun doWork(): Result {
        val url = this.inputData.getString("url")
        // Missing keys become empty strings. Only url is checked: a null or empty url skips the
        // token hook and the download.
        val fileName = this.inputData.getString("fileName")?:""
        val messageId = this.inputData.getString("messageId")?:""
        val layoutId = this.inputData.getString("layoutId")?:""
        val downloadFor = this.inputData.getString("downloadFor")?:""
        val appId = this.inputData.getString("appId")?:""

        if (url != null && url.isNotEmpty()) {
            // Fetch the OAuth token through the token hook before downloading
            ZohoGCUtil.getTokenHook().invoke(object : ZDChatCallback.ZDTokenHook() {
                override fun goAsGuest() {
                    // A guest download sends no extra headers.
                    downloadMedia(url, fileName,messageId,appId, layoutId,downloadFor,HashMap())
                }

                override fun onFailed(e: java.lang.Exception) {
                }

                override fun onTokenReceived(token: String) {
                    val headerMap = HashMap<String,Any>()
                    // The token goes in the Authorization header behind an oauthtoken scheme
                    // prefix.
                    headerMap["Authorization"]= "Zoho-oauthtoken $token"
                    downloadMedia(url, fileName,messageId,appId,layoutId,downloadFor,headerMap)
                }
            })
        }

        return  Result.success()
    }

    fun saveAttachmentPath(messageId: String, filePath : String) {
        CoroutineScope(Dispatchers.IO).launch {
            val dataStore = NewChatDataStoreFactory.create(applicationContext)
            // If no message has this id, nothing changes.
            val message = dataStore.findMessage(messageId)
            if (message != null) {
                val chat = message.chat
                val gson = Gson()
                // typeObject holds the attachment as JSON. It is parsed into a ZDAttachment, its
                // url is replaced with the local path, and it is serialized back before the chat
                // is saved.
                val type = gson.fromJson(chat.typeObject, ZDAttachment::class.java)
                type.url = filePath
                val chatTypeJSON = gson.toJson(type)
                chat.typeObject = chatTypeJSON
                dataStore.updateChat(chat)
            }
        }
    }

    fun updateLayoutValue(messageId: String, filePath : String, layoutId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val dataStore = NewChatDataStoreFactory.create(applicationContext)
            val message = dataStore.findMessage(messageId)
            if (message != null) {
                // Only the first layout with a matching id is changed, and it is passed alone in a
                // new one-item list to updateChatLayout.
                val chatLayoutModels = message.chatLayouts.firstOrNull {
                    it.id == layoutId
                }
                if (chatLayoutModels != null) {
                    chatLayoutModels.value=filePath
                    dataStore.updateChatLayout(arrayListOf(chatLayoutModels))
                }
            }
        }
    }
}
