/*
 * Holds the host's latest session variables in memory and can push them to the chat server.
 * setSkillData only swaps the held list. updateSkillData swaps it and then queues the
 * updateSessionVariables request, with orgId and botId in one map and the list under
 * sessionVariables in another. The held list is the caller's own object, so later changes to it
 * show here.
 */
package com.zoho.gc.livechat.util

import android.content.Context
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZohoGCUtil
import com.zoho.gc.livechat.asService.network.ZDGCNewNetworkInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The session variables (skill data) the host gives the chat: a session takes them when it
 * starts, and an update reaches the bot's running sessions at the chat server.
 */
object SkillDataStore {

    object NewChatDao {
        var skillData: ArrayList<HashMap<String, Any>> = ArrayList()
            private set

        fun setSkillData(sessionVariables: ArrayList<HashMap<String, Any>>) {
            skillData = sessionVariables
        }

        fun updateSkillData(context: Context, orgId: String, botId: String, sessionVariables: ArrayList<HashMap<String, Any>>) {
            skillData = sessionVariables
            // A new Retrofit client is built for each update.
            val service = Retrofit.Builder().baseUrl(ZohoGCUtil.getBaseUrl()).addConverterFactory(GsonConverterFactory.create())
                .build().create(ZDGCNewNetworkInterface::class.java)
            service.updateSessionVariables(hashMapOf("orgId" to orgId, "botId" to botId), hashMapOf("sessionVariables" to sessionVariables), HashMap())
                .enqueue(object : Callback<Void> {
                    // Every HTTP reply lands here and is ignored, error codes included; only
                    // transport failures reach onFailure and are logged.
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        Logger.checkAndLogMessage("Session variables not updated: " + t.message)
                    }
                })
        }
    }
}
