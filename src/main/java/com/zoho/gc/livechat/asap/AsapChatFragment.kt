/*
 * Runs a bot chat as a fragment. onViewCreated starts a session unless one was restored, and
 * onSessionStarted keeps it and puts a ChatFragment in the messages container. In this class, each
 * send, skip or choice goes to the server and ends in fetchConversation, whose messages store
 * turns into database rows. Requests go through callback, which calls its handler only for a
 * successful response with a body. Subclasses replace the open network methods and reuse query,
 * callback and store. Database writes run one at a time on a single thread that all instances
 * share.
 */
package com.zoho.gc.livechat.asap

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.view.ChatFragment
import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.livechat.R
import com.zoho.gc.livechat.asap.network.AsapNetworkClient
import com.zoho.gc.livechat.database.ZDGCDatabase
import com.zoho.gc.livechat.database.ZDGCSessionEntity
import com.zoho.gc.livechat.pojo.ZDGCChat
import com.zoho.gc.livechat.pojo.ZDGCConversation
import com.zoho.gc.livechat.pojo.ZDGCSession
import com.zoho.gc.livechat.util.SkillDataStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.Executors

/**
 * The help desk's live chat with a bot: starts the bot's session at the chat server, shows its
 * messages (ChatFragment) and sends what the user types or picks; the server's messages are
 * stored, so the list shows them as they arrive. An empty message is not sent.
 */
open class AsapChatFragment : Fragment(), ZDChatActionsInterface {
    protected var orgId = ""
    protected var botId = ""
    protected var sessionId: String? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orgId = arguments?.getString("orgId").orEmpty()
        // botId falls back to flowId and then to an empty string; both ids go into every query.
        botId = arguments?.getString("botId") ?: arguments?.getString("flowId").orEmpty()
        // Restored so that a recreated fragment keeps its session and does not start another.
        sessionId = savedInstanceState?.getString("sessionId")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.zd_gc_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<EditText>(R.id.zd_gc_chat_input)
        view.findViewById<View>(R.id.zd_gc_chat_send).setOnClickListener {
            // Blank input and taps before the session exists are ignored; the field is cleared
            // only when a message is sent.
            val text = input.text.toString().trim()
            val session = sessionId
            if (text.isNotEmpty() && session != null) {
                input.setText("")
                send(session, hashMapOf("message" to text))
            }
        }
        if (sessionId == null) initiate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved even when null, so a fragment recreated before its session starts will initiate
        // again.
        outState.putString("sessionId", sessionId)
    }

    /** Starts the bot's session, with the host's session variables. */
    protected open fun initiate() {
        AsapNetworkClient.get().service.initiateChat(query("initiate", null), hashMapOf("sessionVariables" to SkillDataStore.NewChatDao.skillData), HashMap())
            .enqueue(callback { session: ZDGCSession -> onSessionStarted(session) })
    }

    /** Sends the user's message (or choice); the session's messages are read again after. */
    protected open fun send(sessionId: String, params: HashMap<String, Any>) {
        AsapNetworkClient.get().service.sendChat(query("chat", sessionId), params, HashMap())
            .enqueue(callback { _: ZDGCChat -> fetchConversation(sessionId) })
    }

    /** Skips the bot's question; the session's messages are read again after. */
    protected open fun skip(sessionId: String, messageId: String) {
        AsapNetworkClient.get().service.skipChat(query("skip", sessionId).apply { put("messageId", messageId) }, HashMap())
            .enqueue(callback { _: ZDGCChat -> fetchConversation(sessionId) })
    }

    /**
     * action, orgId and botId are always included, and sessionId only when given, as it is not for
     * initiate.
     */
    protected fun query(action: String, sessionId: String?): HashMap<String, Any> {
        val query = hashMapOf<String, Any>("action" to action, "orgId" to orgId, "botId" to botId)
        sessionId?.let { query["sessionId"] = it }
        return query
    }

    /** Keeps the session, shows its messages and reads the ones the bot already sent. */
    protected fun onSessionStarted(session: ZDGCSession) {
        val entity = ZDGCSessionEntity()
        entity.sessionId = session.sessionId
        entity.isInitiated = true
        entity.scopeId = session.scopeId
        entity.appId = session.appId
        entity.wmsId = session.wmsId
        entity.type = session.type
        // The context is taken on the calling thread because the fragment may be detached by the
        // time the executor runs; with no context, the session is not stored.
        val context = context?.applicationContext
        storage.execute { context?.let { ZDGCDatabase.getDatabase(it).sessionDao().insertSession(entity) } }
        // sessionId and the fragment swap are set on the main thread; isAdded keeps a detached
        // fragment from committing a transaction.
        mainHandler.post {
            sessionId = session.sessionId
            if (isAdded) {
                childFragmentManager.beginTransaction().replace(R.id.zd_gc_chat_messages, ChatFragment.newInstance(session.sessionId, botId)).commit()
            }
        }
        // Runs without waiting for the posted block, so the bot's first messages are requested at
        // once.
        fetchConversation(session.sessionId)
    }

    /**
     * Reads all of the session's messages and stores them under the session id the server returns.
     */
    protected open fun fetchConversation(sessionId: String) {
        AsapNetworkClient.get().service.getConversation(query("conversation", sessionId), HashMap())
            .enqueue(callback { conversation: ZDGCConversation -> store(conversation.sessionId, conversation.messages) })
    }

    /** Stores the server's messages; the chat list shows what is stored. */
    protected fun store(sessionId: String, messages: List<Map<String, Any>>) {
        // A detached fragment drops the messages.
        val context = context?.applicationContext ?: return
        val rows = messages.map { toMessage(sessionId, it) }
        storage.execute { ZDChatDb.getInstance(context)?.newChatDao()?.insertMessages(rows) }
    }

    /**
     * Builds one database Message from one server message map; missing text fields become empty
     * strings.
     */
    private fun toMessage(sessionId: String, map: Map<String, Any>): Message {
        val gson = Gson()
        val chat = Chat()
        // Gson reads numbers in untyped maps as Double, so index is accepted as any Number; a
        // missing or non-numeric index gives null.
        chat.index = (map["index"] as? Number)?.toLong()
        chat.sessionId = sessionId
        chat.messageId = map["messageId"].toString()
        chat.createdTime = map["createdTime"]?.toString().orEmpty()
        chat.message = map["message"]?.toString().orEmpty()
        chat.type = map["type"]?.toString().orEmpty()
        chat.direction = map["direction"]?.toString().orEmpty()
        chat.status = map["status"]?.toString().orEmpty()
        // typeObject holds the text as JSON, so the text Hi becomes an object whose message field
        // is Hi.
        chat.typeObject = gson.toJson(mapOf("message" to chat.message))
        chat.appId = botId
        chat.meta = "{}"
        val actorMap = map["actor"] as? Map<*, *>
        val actor = actorMap?.let {
            Actor().apply {
                id = it["id"].toString()
                name = it["name"]?.toString().orEmpty()
                type = it["type"]?.toString().orEmpty()
                service = it["service"]?.toString().orEmpty()
                photoUrl = it["photoUrl"]?.toString().orEmpty()
            }
        }
        chat.actorId = actor?.id.orEmpty()
        // Entries that are not maps are skipped; rowIndex defaults to 0, and content is written
        // back to JSON text for storage.
        val layouts = (map["layouts"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().map {
            Layout().apply {
                id = it["id"].toString()
                type = it["type"]?.toString().orEmpty()
                rowIndex = (it["rowIndex"] as? Number)?.toInt() ?: 0
                arrangement = it["arrangement"]?.toString()
                content = gson.toJson(it["content"])
            }
        }
        // Links each layout id to the message id, one ChatLayout per layout.
        val chatLayouts = layouts.map { layout -> ChatLayout().apply { id = layout.id; messageId = chat.messageId } }
        return Message(chat, actor, layouts, chatLayouts)
    }

    /**
     * Non-2xx answers, empty bodies and transport failures are only logged, so the caller's
     * handler does not run for them.
     */
    protected fun <T> callback(onResult: (T) -> Unit): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (response.isSuccessful && body != null) onResult(body) else Logger.checkAndLogMessage("Chat request failed: " + response.code())
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            Logger.checkAndLogMessage("Chat request failed: " + t.message)
        }
    }

    // ZDChatActionsInterface: the choices made in the bot's messages.

    override fun onAction(sessionId: String, messageId: String, action: String, requestData: HashMap<String, Any>) {
        // A submitted choice joins its picked values for the message text, so A and B give "A, B",
        // and it sends an empty list when layoutIds is absent; actions other than these three are
        // ignored.
        when (action) {
            "submitChoice" -> send(sessionId, hashMapOf("messageId" to messageId, "layoutIds" to (requestData["layoutIds"] ?: ArrayList<String>()),
                "message" to (requestData["values"] as? List<*>).orEmpty().joinToString(", ")))
            "onMessageSkipped" -> skip(sessionId, messageId)
            "syncChat" -> fetchConversation(sessionId)
        }
    }

    override fun onDataFetch(sessionId: String, messageId: String, action: String, queryData: HashMap<String, Any>, callback: (Any) -> Unit) {
        // Answers only isInputValid, always with true; for any other action the callback is not
        // called.
        if (action == "isInputValid") callback(true)
    }

    override fun onAction(message: Message, action: String, requestData: HashMap<String, Any>) {
    }

    companion object {
        /** One thread for the chat's stored data, off the main thread. */
        private val storage = Executors.newSingleThreadExecutor()
    }
}
