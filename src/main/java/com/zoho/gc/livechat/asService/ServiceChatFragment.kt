package com.zoho.gc.livechat.asService

import com.zoho.gc.gc_base.ZohoGCUtil
import com.zoho.gc.livechat.asService.network.ZDGCNewNetworkInterface
import com.zoho.gc.livechat.asap.AsapChatFragment
import com.zoho.gc.livechat.pojo.ZDGCSession
import com.zoho.gc.livechat.util.SkillDataStore
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Hashtable

/**
 * The live chat with a guided-conversation bot (the GC service): its session starts and its
 * messages go through the service's public API, whose answer to a message is the session's
 * messages.
 */
class ServiceChatFragment : AsapChatFragment() {

    private val service: ZDGCNewNetworkInterface
        get() = Retrofit.Builder().baseUrl(ZohoGCUtil.getBaseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(ZDGCNewNetworkInterface::class.java)

    override fun initiate() {
        service.initiateChat(query("initiate", null), hashMapOf("sessionVariables" to SkillDataStore.NewChatDao.skillData), HashMap())
            .enqueue(callback { session: ZDGCSession -> onSessionStarted(session) })
    }

    override fun send(sessionId: String, params: HashMap<String, Any>) {
        service.sendChat(query("chat", sessionId), params, HashMap()).enqueue(callback { answer: Hashtable<String, Any> -> storeAnswer(sessionId, answer) })
    }

    override fun skip(sessionId: String, messageId: String) {
        service.skipChat(query("skip", sessionId).apply { put("messageId", messageId) }, HashMap())
            .enqueue(callback { answer: Hashtable<String, Any> -> storeAnswer(sessionId, answer) })
    }

    // The service has no separate read of a session's messages: they come with each answer.
    override fun fetchConversation(sessionId: String) {
    }

    private fun storeAnswer(sessionId: String, answer: Map<String, Any>) {
        @Suppress("UNCHECKED_CAST")
        store(sessionId, (answer["messages"] as? List<Map<String, Any>>).orEmpty())
    }
}
