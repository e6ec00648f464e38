/*
 * Receives the portal SDK's asynchronous results and routes each one to the caller that started
 * the request. Each constructor sets methodType and fills four untyped slots (anyObj1, anyObj2,
 * function1, string1) with the repositories, handlers and keys that one kind of request needs.
 * When the SDK calls back, the matching override casts those slots back to the types its
 * constructor stored, converts the response into local entities with Gson, writes to the local
 * databases where needed, and then invokes the stored handler. The Context constructor instead
 * sets up the object for ticket notifications, which showTicketNotification and
 * createTicketPendingIntent depend on.
 */
package com.zoho.desk.asap.asap_community.repositorys

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.SparseArray
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachmentsList
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.api.response.KBCategoriesList
import com.zoho.desk.asap.api.response.KBCategory
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.LayoutRulesList
import com.zoho.desk.asap.api.response.Layouts
import com.zoho.desk.asap.api.response.TicketComment
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.api.response.ValidationRulesList
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.localdata.TopicDaoImpl
import com.zoho.desk.asap.asap_tickets.databinders.CommentSavedHandler
import com.zoho.desk.asap.asap_tickets.databinders.DeleteCommentErrorHandler
import com.zoho.desk.asap.asap_tickets.databinders.KbRelatedArticlesBinder
import com.zoho.desk.asap.asap_tickets.databinders.LayoutsErrorHandler
import com.zoho.desk.asap.asap_tickets.databinders.LayoutsLoadedHandler
import com.zoho.desk.asap.asap_tickets.databinders.ThreadAddedHandler
import com.zoho.desk.asap.asap_tickets.databinders.ConversationReplyFailureToast
import com.zoho.desk.asap.asap_tickets.databinders.TicketCommentDeleteAction
import com.zoho.desk.asap.asap_tickets.databinders.TicketReplyErrorHandler
import com.zoho.desk.asap.asap_tickets.databinders.TicketsListFailureHandler
import com.zoho.desk.asap.asap_tickets.databinders.TicketsListSearchHandler
import com.zoho.desk.asap.asap_tickets.databinders.ValidationRulesHandler
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo
import com.zoho.desk.asap.asap_tickets.utils.LabelMappingUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.asap.common.databinders.GlobalSearchBinder
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.Random
import kotlin.jvm.functions.Function2
import unnamed.ArticlesResultFunction
import unnamed.CallbackFunction
import unnamed.CategoriesResultFunction
import unnamed.ActionFunction
import unnamed.NotificationBuilder
import unnamed.NotificationChannelHelper
import unnamed.NotificationStyle

/**
 * An instance only serves the callbacks that match the constructor that built it. Calling any
 * other override casts a slot to a type it does not hold, and the call fails at that cast.
 */
class PortalCallbackDispatcher : ZDPortalCallback.CommunityTopicsCallback,
    ZDPortalCallback.CommunityTopicDetailsCallback,ZDPortalCallback.GlobalSearchCallback,ZDPortalCallback.TicketsCallback,
    ZDPortalCallback.TicketCommentCallback,ZDPortalCallback.ThreadDetailsCallback,ZDPortalCallback.CommentDeleteCallback,
    ZDPortalCallback.LayoutRulesCallback, ZDPortalCallback.LayoutsCallback,ZDPortalCallback.ValidationRulesCallback,
    ZDPortalCallback.AttachmentsCallback, ZDPortalCallback.KBCategoryCallback, ZDPortalCallback.ArticlesCallback{
    /**
     * These values are tags stored in methodType. Only onException and onSearchCompleted read the
     * tag; every other callback relies on the slots having been filled by the right constructor.
     */
    private val TOPICS_SEARCH_CALLBACK = 0
    private val TOPIC_DETAILS_CALLBACK = 1
    private val KB_SEARCH_CALLBACK = 2
    private val TICKETS_SEARCH_CALLBACK = 3
    private val TICKET_COMMENT_CALLBACK = 4

    private val THREAD_DETAILS_CALLBACK = 5

    private val COMMENT_DELETE_CALLBACK = 6

    private val LAYOUTS_CALLBACK = 7

    private val LAYOUT_RULES_CALLBACK = 8

    private val VALIDATION_RULES_CALLBACK = 9

    private val NOTIFICATION_CALLBACK = 10

    private val GLOBAL_SEARCH_CALLBACK = 11

    private val ATTACHMENTS_CALLBACK = 12

    private val KB_CATEGORY_CALLBACK = 13

    private val ARTICLES_CALLBACK = 14

    companion object{
        @JvmStatic
        var instance : PortalCallbackDispatcher?= null
    }

    /**
     * The meaning of each slot depends on methodType. Each slot is set once by a constructor and
     * cast back by the callbacks.
     */
    val methodType: Int
    val anyObj2: Any?
    val function1: Any?
    val anyObj1: Any?
    val string1: Any?

    constructor(context: Context) {
        // In notification mode, anyObj2 maps ticket numbers to their past messages and function1
        // supplies random request codes. anyObj1 keeps the Context and string1 keeps the
        // NotificationManager.
        methodType = NOTIFICATION_CALLBACK
        anyObj2 = SparseArray<Any?>()
        function1 = Random()
        anyObj1 = context
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        string1 = notificationManager
        // A channel is created only on API 26 and later, where channels exist, and only when no
        // ticket channel is registered yet. Building this object again therefore does not recreate
        // the channel.
        if (Build.VERSION.SDK_INT >= 26 && NotificationChannelHelper.getTicketChannel(notificationManager) == null) {
            NotificationChannelHelper.prepare()
            val channel: NotificationChannel = NotificationChannelHelper.createTicketChannel(context.getString(R.string.DeskPortal_Dashboard_myticket_title))
            NotificationChannelHelper.configureChannel(channel)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * KB search: string1 is the query, which onSearchCompleted compares with the binder's current
     * search string. anyObj2 receives the parsed list, and function1 receives errors.
     */
    constructor(function1: CallbackFunction?, string1: String?, anyObj1: KbRelatedArticlesBinder?, anyObj2: CallbackFunction?) {
        methodType = KB_SEARCH_CALLBACK
        this.function1 = function1
        this.string1 = string1
        this.anyObj1 = anyObj1
        this.anyObj2 = anyObj2
    }

    /**
     * Topics search: anyObj2 supplies the Gson used for conversion, and string1 is passed through
     * unchanged to the result function in anyObj1.
     */
    constructor(anyObj1: ArticlesResultFunction?, anyObj2: CommunityAPIRepo?, string1: String?, function1: CallbackFunction?) {
        methodType = TOPICS_SEARCH_CALLBACK
        this.anyObj1 = anyObj1
        this.anyObj2 = anyObj2
        this.string1 = string1
        this.function1 = function1
    }

    /**
     * Attachments: function1 gets a non-empty list. string1 is the key whose stored attachments
     * are deleted on an empty result, and anyObj2 runs on both the empty path and the error path.
     */
    constructor(function1: CallbackFunction?, anyObj1: KBAPIRepo?, string1: String?, anyObj2: ActionFunction?) {
        methodType = ATTACHMENTS_CALLBACK
        this.function1 = function1
        this.anyObj1 = anyObj1
        this.string1 = string1
        this.anyObj2 = anyObj2
    }

    /**
     * Topic details: string1 is the topic id looked up locally. anyObj1 receives the entity, and
     * function1 receives errors.
     */
    constructor(anyObj2: CommunityAPIRepo?, string1: String?, anyObj1: Function2<*, *, *>?, function1: CallbackFunction?) {
        methodType = TOPIC_DETAILS_CALLBACK
        this.anyObj2 = anyObj2
        this.string1 = string1
        this.anyObj1 = anyObj1
        this.function1 = function1
    }

    /**
     * Ticket search: here errors go to anyObj2, not to function1, and onException follows that
     * layout.
     */
    constructor(anyObj1: TicketsAPIRepo?, anyObj2: TicketsListFailureHandler?, function1: TicketsListSearchHandler?, string1: String?) {
        methodType = TICKETS_SEARCH_CALLBACK
        this.anyObj1 = anyObj1
        this.anyObj2 = anyObj2
        this.function1 = function1
        this.string1 = string1
    }

    /**
     * Global search: string1 is the query that must still match the binder's search string.
     * anyObj2 gets the page, and function1 gets UI states and errors.
     */
    constructor(anyObj1: GlobalSearchBinder?, function1: CallbackFunction?, string1: String?, anyObj2: CallbackFunction?) {
        methodType = GLOBAL_SEARCH_CALLBACK
        this.anyObj1 = anyObj1
        this.function1 = function1
        this.string1 = string1
        this.anyObj2 = anyObj2
    }

    constructor(anyObj2: KBAPIRepo?, anyObj1: ArticlesResultFunction?, string1: String?, function1: CallbackFunction?) {
        methodType = ARTICLES_CALLBACK
        this.anyObj2 = anyObj2
        this.anyObj1 = anyObj1
        this.string1 = string1
        this.function1 = function1
    }

    /**
     * Generic form where the caller passes the tag. Only this constructor can build the comment,
     * thread, delete, layout, rule and category instances, so the slot types passed in must match
     * what those callbacks cast.
     */
    constructor(anyObj1: Any?, string1: String?, anyObj2: Any?, function1: CallbackFunction?, methodType: Int) {
        this.methodType = methodType
        this.anyObj1 = anyObj1
        this.string1 = string1
        this.anyObj2 = anyObj2
        this.function1 = function1
    }

    /**
     * Works only on an instance built with a Context, since it casts anyObj1 to Context and
     * function1 to Random. removeFlags is stored as "singleNotif": true for the per-ticket
     * notification and false for the group summary.
     */
    fun createTicketPendingIntent(ticketId: String?,ticketNumber : String?,removeFlags : Boolean) : PendingIntent{
        val context = anyObj1 as Context
        val intent = Intent(context, ZDPBaseActivity::class.java)
        intent.putExtra("ticketId", ticketId)
        intent.putExtra("ticketNumber", ticketNumber)
        intent.putExtra("notifId", ticketNumber)
        intent.putExtra("onLangChanged", "tickets")
        intent.putExtra("singleNotif", removeFlags)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // A mutability flag is always included, which Android 12 and later require.
        // FLAG_UPDATE_CURRENT refreshes the extras if a matching PendingIntent already exists.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        else PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        // The random request code usually gives each notification its own PendingIntent, so one
        // tap target does not take over another's extras.
        return PendingIntent.getActivity(context, Math.abs((function1 as Random).nextInt()), intent, flag)

    }

    /**
     * The "addInfo" entry must be a JSON string with ticketNumber, ticketId and ticketSubject. A
     * missing key throws at asString, and a ticket number that is not an integer throws when
     * parsed.
     */
    fun showTicketNotification( context: Context,
                                notificationMap: Map<String, Any?>,
                                smallIcon: Int){
        val mNotifyMgr = string1 as NotificationManager
        val mBuilder = NotificationBuilder(context, "DESK_PORTAL_TICKET_NOTIFICATION")
        val message = notificationMap["msg"] as String?
        val rawData = notificationMap["addInfo"] as String?
        val addInfoMap = Gson().fromJson(rawData, JsonObject::class.java)

        val ticketNumber = addInfoMap.get("ticketNumber").asString
        val ticketId = addInfoMap.get("ticketId").asString
        val subject = addInfoMap.get("ticketSubject").asString
        val idNotificationHashMap = anyObj2 as SparseArray<Any?>
        // earlier messages of the same ticket, kept per ticket number
        var msgList = idNotificationHashMap[Integer.parseInt(ticketNumber)] as? ArrayList<CharSequence?>
        // size is 0 both when the ticket has no entry yet and when its list is empty.
        val size = msgList?.size ?: 0
        if (size == 0) {
            msgList = ArrayList()
            val style = NotificationStyle(0)
            mBuilder.setStyle(style)
        }
        else {
            // The inbox lines list the new message first, then the stored messages from newest to
            // oldest. For example, stored [a, b] with new message c gives the lines c, b, a.
            val inboxStyle = NotificationStyle(1)
            if (message != null) {
                (inboxStyle.lines as ArrayList<Any?>).add(NotificationBuilder.limitLength(message))
            }
            for (i in size - 1 downTo 0) {
                msgList!![i]?.let { msg ->
                    (inboxStyle.lines as ArrayList<Any?>).add(NotificationBuilder.limitLength(msg))
                }
            }
            inboxStyle.bigContentTitle = NotificationBuilder.limitLength(subject)
            mBuilder.setStyle(inboxStyle)
        }
        mBuilder.contentTitle = NotificationBuilder.limitLength(subject)
        mBuilder.contentText = NotificationBuilder.limitLength(message)
        mBuilder.notification.icon = smallIcon
        mBuilder.contentIntent = createTicketPendingIntent(ticketId,ticketNumber,true)
        mBuilder.setAutoCancel(true)
        // The new message is appended only after the lines are built, so it is not listed twice.
        // Storing the list back lets the next call for this ticket see it, so after a third
        // message the list is [a, b, c].
        if(message!=null && msgList != null) msgList.add(size, message)

        idNotificationHashMap.put(Integer.parseInt(ticketNumber), msgList)
        mBuilder.priority = 2
        mBuilder.group = "TICKETSNOTIIFICATION"
        mBuilder.groupSummary = false
        // msgList is non-null on both branches above, so this assertion never throws. It lets the
        // compiler treat msgList as non-null below.
        msgList!!
        val appContext = anyObj1 as Context?
        // group summary notification listing all messages of the ticket
        val groupNotification: Notification?
        if (appContext != null) {
            val gBuilder = NotificationBuilder(appContext, "DESK_PORTAL_TICKET_NOTIFICATION")
            gBuilder.setAutoCancel(true)
            gBuilder.contentIntent = createTicketPendingIntent(ticketId, ticketNumber, false)
            gBuilder.notification.icon = smallIcon
            gBuilder.groupSummary = true
            gBuilder.group = "TICKETSNOTIIFICATION"
            gBuilder.contentTitle = NotificationBuilder.limitLength(subject)
            gBuilder.priority = 2
            val inboxStyle = NotificationStyle(1)
            // The summary lists every message of this ticket, including the one just added, newest
            // first.
            for (i in msgList.size - 1 downTo 0) {
                msgList[i]?.let { msg ->
                    (inboxStyle.lines as ArrayList<Any?>).add(NotificationBuilder.limitLength(msg))
                }
            }
            gBuilder.contentTitle = NotificationBuilder.limitLength(subject)
            gBuilder.setStyle(inboxStyle)
            groupNotification = gBuilder.build()
        } else {
            groupNotification = null
        }

        // The summary is posted before the child. It uses the fixed id 105 under the shared tag,
        // so each ticket's summary replaces the previous one.
        if (groupNotification != null) {
            mNotifyMgr.notify("deskPortalNotificationTag", 105, groupNotification)
        }
        val notification = mBuilder.build()

        // The ticket number is the notification id, so a new message for the same ticket replaces
        // its earlier notification instead of adding another.
        mNotifyMgr.notify("deskPortalNotificationTag", Integer.parseInt(ticketNumber), notification)

    }

    /**
     * Round-trips the API topics through JSON to get TopicEntity objects. A page of exactly 25 is
     * read as meaning more pages exist, so 25 items gives true and 24 gives false.
     */
    override fun onCommunityTopicsDownloaded(topicsList: DeskTopicsList) {
        val resultFunction = anyObj1 as ArticlesResultFunction
        val repo = anyObj2 as CommunityAPIRepo
        val type = object:TypeToken<java.util.ArrayList<TopicEntity>>(){}.type
        val data : java.util.ArrayList<TopicEntity> = repo.gsonObj.fromJson(repo.gsonObj.toJson(topicsList.data), type)
        resultFunction.invoke(data, topicsList.data.size == 25, false, string1 as String?)
    }




    /**
     * methodType selects which slot holds the error handler, because the constructors place it in
     * different slots.
     */
    override fun onException(ex: ZDPortalException) {
        when (methodType) {
            TOPICS_SEARCH_CALLBACK -> {
                (function1 as CallbackFunction).invoke(ex)
            }
            TOPIC_DETAILS_CALLBACK -> {
                (function1 as CallbackFunction).invoke(ex)
            }
            KB_SEARCH_CALLBACK -> {
                (function1 as CallbackFunction).invoke(ex)
            }
            TICKETS_SEARCH_CALLBACK -> {
                (anyObj2 as TicketsListFailureHandler).invoke(ex)
            }
            TICKET_COMMENT_CALLBACK -> {
                (function1 as TicketReplyErrorHandler).invoke(ex)
            }
            THREAD_DETAILS_CALLBACK -> {
                (function1 as ConversationReplyFailureToast).invoke(ex)
            }
            COMMENT_DELETE_CALLBACK -> {
                (function1 as DeleteCommentErrorHandler).invoke(ex)
            }
            // The layouts and validation-rule handlers get null instead of the exception, and the
            // attachments action gets no argument at all.
            LAYOUTS_CALLBACK -> {
                (function1 as CallbackFunction).invoke(null)
            }
            LAYOUT_RULES_CALLBACK -> {
                (function1 as LayoutsErrorHandler).invoke(ex)
            }
            VALIDATION_RULES_CALLBACK -> {
                (function1 as ValidationRulesHandler).invoke(null)
            }
            GLOBAL_SEARCH_CALLBACK ->{
                (anyObj1 as GlobalSearchBinder).invokeOnFail(function1 as CallbackFunction, ex)
            }

            ATTACHMENTS_CALLBACK -> {
                (anyObj2 as ActionFunction).invoke()
            }
            KB_CATEGORY_CALLBACK -> {
                // Any error code other than 101 wipes every KB table before the error is reported.
                // With code 101 the local data is kept.
                if (ex.errorCode != 101) {
                    val db = (anyObj1 as KBAPIRepo).kbDatabase
                    db.clearAllTables()
                }
                (function1 as CallbackFunction).invoke(ex)
            }
            else -> (function1 as CallbackFunction).invoke(ex)
        }
    }

    /**
     * Pages hold 50 articles, so hasNext is true only for a full page. Null or empty data gives an
     * empty list, hasNext false and no database write.
     */
    override fun onArticlesDownloaded(knowledgebaseList: KBArticlesList) {
        val repo = anyObj2 as KBAPIRepo
        var entityList : ArrayList<KBArticleEntity> = arrayListOf()
        var hasNext = false
        if(!knowledgebaseList.data.isNullOrEmpty()){
            hasNext = knowledgebaseList.data.size == 50
            val json = repo.gsonObj.toJson(knowledgebaseList.data)
            entityList = repo.gsonObj.fromJson(json,object: TypeToken<ArrayList<KBArticleEntity>>(){}.type)
            // Articles are stored before the caller is told, so a reader reacting to the result
            // already finds them in the database.
            repo.kbDatabase.deskKBArticleDAO().insertArticles(entityList)
        }
        (anyObj1 as ArticlesResultFunction).invoke(entityList,hasNext,false,string1 as String?)
    }

    /**
     * A non-empty list is handed on without being stored. An empty or null list deletes the stored
     * attachments for key string1 and runs the same action as the error path.
     */
    override fun onAttachmentsDownloaded(attachmentsList: ASAPAttachmentsList) {
        if(!attachmentsList.data.isNullOrEmpty()) {
            (function1 as CallbackFunction).invoke(attachmentsList.data)
        } else {
            val db = (anyObj1 as KBAPIRepo).kbDatabase
            db.deskArticleAttachmentsDAO().deleteAttachments(string1 as String?)
            (anyObj2 as ActionFunction).invoke()
        }
    }

    override fun onCommentDeleted() {
        val repo = anyObj1 as TicketsAPIRepo
        // The local comment row is removed by the id in string1 before the delete action runs, so
        // the UI reloads without it.
        repo.ticketsDatabase.ticketCommentsDAO().deleteTicketComment(string1 as String?)
        (anyObj2 as TicketCommentDeleteAction).invoke()
    }

    /**
     * A null topic is reported to function1 as exception 104 "No data".
     */
    override fun onCommunityTopicDetailsDownloaded(topic: CommunityTopic?) {
        val repo = anyObj2 as CommunityAPIRepo
        topic?.let {
            val json = repo.gson.toJson(topic)
            val topicEntity = repo.gson.fromJson(json,TopicEntity::class.java)
            val topicDAO = repo.getCommunityDatabase().deskTopicDAO() as TopicDaoImpl
            val topicId = string1 as String?
            val database = topicDAO.database
            // The lookup and the update run in one transaction, so the stored row cannot change
            // between them.
            database.beginTransaction()
            try {
                val storedTopic = topicDAO.findById(topicId)
                // With no stored row, nothing is written, but the handler still receives the
                // server data.
                if (storedTopic != null) {
                    // keep the local row data and count this view
                    topicEntity.setRowId(storedTopic.getRowId())
                    topicEntity.setDetailsFetched(true)
                    topicEntity.setLatestCommentTime(storedTopic.getLatestCommentTime())
                    val viewCount = topicEntity.getViewCount()
                    // The server's view count string is incremented by one, so "7" is saved as
                    // "8". A value that is not numeric throws here, and the finally block then
                    // ends the transaction without marking it successful.
                    topicEntity.setViewCount(if (viewCount != null) (Integer.parseInt(viewCount) + 1).toString() else null)
                    topicDAO.update(topicEntity)
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            (anyObj1 as Function2<TopicEntity,Boolean,Unit>).invoke(topicEntity,true)
        }?: run {
            (function1 as CallbackFunction).invoke(ZDPortalException(104,"No data"))
        }
    }

    /**
     * Both branches ignore a response whose query in string1 no longer equals the binder's current
     * search string, so results from an earlier query are dropped.
     */
    override fun onSearchCompleted(responseJSON: JsonObject?) {
        when(methodType){
            KB_SEARCH_CALLBACK ->{
                val binder: ZDPortalListBinder = anyObj1 as KbRelatedArticlesBinder
                // Before the new results arrive, the current list is copied into oldListData so
                // the binder keeps the previous state.
                if(responseJSON != null && string1 == binder.searchString) {
                    binder.oldListData.clear()
                    binder.oldListData.addAll(binder.currentListData)
                    (anyObj2 as CallbackFunction).invoke(
                        binder.gson.fromJson(responseJSON, KBArticlesList::class.java)
                    )
                }
            }
            else -> {
                val searchBinder = anyObj1 as GlobalSearchBinder
                if(string1 == searchBinder.searchString){
                    // A null response or a missing "data" array leaves dataArr null. That case
                    // skips the noData state and yields an empty page with hasMore false.
                    val dataArr: JsonArray? = responseJSON?.get("data")?.asJsonArray
                    if(dataArr != null && dataArr.size() == 0){
                        (function1 as CallbackFunction).invoke(ZPlatformUIProtoConstants.ZPUIStateType.noData)
                    }else {
                        // Only a full page of 50 advances the offset and allows more loading, so
                        // nextIndex 0 becomes 50. A page of 49 ends paging.
                        if (dataArr != null && dataArr.size() == 50) {
                            searchBinder.nextIndex += 50
                            searchBinder.hasMore = true
                        } else {
                            searchBinder.hasMore = false
                        }
                        val listRes = ArrayList<ZPlatformContentPatternData>()
                        if (dataArr != null) {
                            for (k: JsonElement in dataArr) {
                                val ze = k as JsonObject?
                                if (ze != null) {
                                    // Each item is keyed by its "id" string, and the whole JSON
                                    // object is kept as its data.
                                    listRes.add(ZPlatformContentPatternData(ze["id"].asString, ze))
                                }
                            }
                        }
                        // Items are appended to the binder's list before the handler runs, so the
                        // handler sees the accumulated list.
                        searchBinder.currentListData.addAll(listRes)
                        (anyObj2 as CallbackFunction).invoke(listRes)
                        val uiHandler: ZPlatformOnListUIHandler? = searchBinder.uiHandler
                        uiHandler?.enableLoadMore(searchBinder.hasMore)
                    }
                }
            }
        }
    }

    override fun onTicketsListDownloaded(ticketsList: TicketsList) {
        val repo = anyObj1 as TicketsAPIRepo
        val json1 = repo.gson.toJson(ticketsList.data)
        val ticketList: List<TicketEntity> = repo.gson.fromJson<ArrayList<TicketEntity>>(json1, object : TypeToken<ArrayList<TicketEntity>>(){}.type)
        // A page of exactly 20 tickets means more may follow.
        val hasMore = ticketsList.data != null && ticketsList.data.size == 20
        // An empty page is reported through the failure handler as exception 104 instead of as an
        // empty success.
        if(ticketList.isEmpty()){
            (anyObj2 as TicketsListFailureHandler).invoke(ZDPortalException(104,"No data"))
        }else {
            (function1 as TicketsListSearchHandler).invoke(
                ticketList,
                hasMore,
                string1 as String?
            )
        }
    }

    override fun onThreadDetailsCallback(ticketThread: TicketThread?) {
        val repo = anyObj1 as TicketsAPIRepo
        // A null thread throws here. The thread is saved first and then read back by the id in
        // string1, so the handler gets the stored entity, and the read throws if no row is found.
        repo.ticketsDatabase.saveTicketThread(ticketThread!!)
        val ticketThreadEntity: TicketThreadEntity = repo.ticketsDatabase.ticketThreadDAO().getTicketThread(string1 as String?)!!
        (anyObj2 as ThreadAddedHandler).invoke(ticketThreadEntity)
    }

    override fun onTicketComment(ticketCommentEntity: TicketComment?) {
        val repo = anyObj1 as TicketsAPIRepo
        val comment = repo.gson.toJson(ticketCommentEntity!!)
        val entity: TicketCommentEntity = repo.gson.fromJson(comment, TicketCommentEntity::class.java)
        // The type and the owning ticket id from string1 are set before the insert. The comment is
        // then read back by its id, so the handler gets the stored row.
        entity.type = "comment"
        entity.ticketId = string1 as String?
        val ticketsDatabase: DeskTicketsDatabase = repo.ticketsDatabase
        ticketsDatabase.ticketCommentsDAO().insertTicketComment(entity)
        (anyObj2 as CommentSavedHandler).invoke(ticketsDatabase.ticketCommentsDAO().getTicketComment(entity.id)!!)
    }

    override fun onLayoutRulesDownloaded(layoutRulesList: LayoutRulesList?) {
        val layoutRulesMap: HashMap<String?, Any> = hashMapOf()
        val repo = anyObj1 as TicketsAPIRepo
        val prefUtil: ZohoDeskPrefUtil? = repo.prefUtil
        val orgId = prefUtil?.orgId
        // section names are remapped only for this organization
        if (orgId != null && orgId == 60006847101L) {
            // A null rule list throws here.
            for (layoutRule in layoutRulesList!!.data) {
                for(fieldCondition in layoutRule.fieldConditions){
                    // iterate over a copy, the sections are replaced inside the loop
                    for(layout in ArrayList(fieldCondition.actions.showSections)) {
                        // Only sections with a non-empty mapped label are replaced. The mapped
                        // label goes to the end, so [A, B] with A mapped to X becomes [B, X].
                        if((LabelMappingUtil.labelMap[layout] as String?)?.isNotEmpty() == true) {
                            fieldCondition.actions.showSections.remove(layout)
                            fieldCondition.actions.showSections.add(LabelMappingUtil.labelMap[layout] as String?)
                        }
                    }
                }
            }
        }
        // The rules are cached in two levels, under repo.layoutRulesMap[anyObj2][string1], before
        // the handler receives them.
        val list: ArrayList<LayoutRule> = layoutRulesList!!.data
        layoutRulesMap.put(string1 as String?,list)
        repo.layoutRulesMap.put(anyObj2 as String?,layoutRulesMap)
        (function1 as CallbackFunction).invoke(list)
    }

    override fun onLayoutsDownloaded(layouts: Layouts?) {
        // When the layouts or their data are null, nothing is cached and no handler is called.
        layouts?.data?.let{ layoutsList->
            val repo = anyObj1 as TicketsAPIRepo
            // The list is cached in repo.layoutsMap under the key in string1 before
            // LayoutsLoadedHandler is called.
            repo.layoutsMap.put(string1 as String?, layoutsList)
            (anyObj2 as LayoutsLoadedHandler).invoke(layoutsList)
        }
    }

    override fun onValidationRulesDownloaded(validationRulesList: ValidationRulesList?) {
        val validationRulesMap: HashMap<String?, Any> = hashMapOf()
        // The rules are cached in the same two-level shape as the layout rules, under the key in
        // anyObj2 and then string1. A null list throws here.
        validationRulesMap.put(string1 as String?,validationRulesList!!.data)
        (anyObj1 as TicketsAPIRepo).validationRulesMap.put(anyObj2 as String?,validationRulesMap)
        (function1 as ValidationRulesHandler).invoke(validationRulesList.data)
    }

    override fun onKBCategoryDownloaded(category: KBCategory?) {
        // The category's children are wrapped as a list and handed to the repository together with
        // both handlers, so parseCategories decides what the callers receive.
        val kbCategoryList = KBCategoriesList()
        kbCategoryList.data = category!!.child
        val repo = anyObj1 as KBAPIRepo
        repo.parseCategories(string1 as String?, category, kbCategoryList, anyObj2 as CategoriesResultFunction, function1 as CallbackFunction, false, false)
    }
}
