package com.zoho.gc.livechat.asZia

import com.zoho.gc.gc_base.ZohoGCUtil
import com.zoho.gc.livechat.asZia.network.ZDZiaNetworkInterface
import com.zoho.gc.livechat.asap.AsapChatFragment
import com.zoho.gc.livechat.pojo.ZDGCSession
import com.zoho.gc.livechat.util.SkillDataStore
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Hashtable

/**
 * The live chat with a Zia bot: its session starts and its messages go through the bots' public
 * API, whose answer to a message is the session's messages.
 */
class ZiaChatFragment : AsapChatFragment() {

    private val service: ZDZiaNetworkInterface
        get() = Retrofit.Builder().baseUrl(ZohoGCUtil.getBaseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(ZDZiaNetworkInterface::class.java)

    override fun initiate() {
        service.initiateChat(query("initiate", null), hashMapOf("sessionVariables" to SkillDataStore.NewChatDao.skillData), HashMap())
            .enqueue(callback { session: ZDGCSession -> onSessionStarted(session) })
    }

    override fun send(sessionId: String, params: HashMap<String, Any>) {
        service.sendChat(query("chat", sessionId), params, HashMap()).enqueue(callback { answer: Hashtable<String, Any> ->
            @Suppress("UNCHECKED_CAST")
            store(sessionId, (answer["messages"] as? List<Map<String, Any>>).orEmpty())
        })
    }

    // The bots' API has no skip, nor a read of a session's messages: they come with each answer.
    override fun skip(sessionId: String, messageId: String) {
    }

    override fun fetchConversation(sessionId: String) {
    }
}
