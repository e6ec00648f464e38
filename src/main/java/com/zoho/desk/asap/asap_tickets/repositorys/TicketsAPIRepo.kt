/*
 * Fronts the portal's ticket API for the ticket screens. Each public method builds a query or body
 * map and passes a callback to a portal call, unless an in-memory cache on this instance can
 * answer first. Those caches hold departments, accounts, layouts, ticket fields, form sections,
 * templates, products, layout rules and validation rules, and they mostly answer first pages
 * without a search term. Tickets, threads and departments also go to DeskTicketsDatabase. The
 * callback classes beside this one read and write the same caches and database through this repo.
 * Nothing here synchronizes access to the caches.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalAPI
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPAccount
import com.zoho.desk.asap.api.response.Department
import com.zoho.desk.asap.api.response.DepartmentsList
import com.zoho.desk.asap.api.response.Layout
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.LayoutRulesList
import com.zoho.desk.asap.api.response.Product
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketFieldsList
import com.zoho.desk.asap.api.response.TicketForm
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.api.response.TicketTemplate
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.api.response.TicketConversation
import com.zoho.desk.asap.api.response.ValidationRule
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_community.repositorys.PortalCallbackDispatcher
import com.zoho.desk.asap.asap_community.repositorys.TicketDataCallback
import com.zoho.desk.asap.asap_tickets.databinders.CloseTicketAction
import com.zoho.desk.asap.asap_tickets.databinders.DeleteCommentErrorHandler
import com.zoho.desk.asap.asap_tickets.databinders.LayoutsErrorHandler
import com.zoho.desk.asap.asap_tickets.databinders.LayoutsLoadedHandler
import com.zoho.desk.asap.asap_tickets.databinders.ThreadDetailsHandler
import com.zoho.desk.asap.asap_tickets.databinders.TicketCloseFailureToast
import com.zoho.desk.asap.asap_tickets.databinders.TicketReplyErrorHandler
import com.zoho.desk.asap.asap_tickets.databinders.ValidationRulesHandler
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.asap.asap_tickets.entities.ConversationEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase
import com.zoho.desk.asap.asap_tickets.utils.LabelMappingUtil

class TicketsAPIRepo(context: Context) {

    /**
     * orgId chooses whether labels are remapped in getTicketSections and getLayoutRules, and
     * departmentId narrows getDepartmentsList to one department.
     */
    internal var prefUtil: ZohoDeskPrefUtil? = ZohoDeskPrefUtil.getInstance(context)
    /**
     * Shared with the callback classes in this package, which write downloaded tickets and threads
     * through it.
     */
    @JvmField internal var database = DeskTicketsDatabase.getInstance(context)

    /**
     * Filled once by getDepartmentsList and never cleared in this class, so it lives as long as
     * the repo.
     */
    val departments: ArrayList<DepartmentEntity> = arrayListOf()
    /**
     * Keyed by department id; getLayouts reads it, but this class itself never writes to it.
     */
    val layouts: HashMap<String, ArrayList<Layout>> = hashMapOf()
    /**
     * Keyed by department id, then by layout id; only first pages are stored here.
     */
    val templatesCache: HashMap<String, HashMap<String, ArrayList<TicketTemplate>>> = hashMapOf()
    val layoutRulesCache: HashMap<String, HashMap<String, ArrayList<LayoutRule>>> = hashMapOf()
    val validationRulesCache: HashMap<String, HashMap<String, ArrayList<ValidationRule>>> = hashMapOf()
    /**
     * Keyed by layout id alone, so two departments that share a layout id share one entry.
     */
    val sectionsCache: HashMap<String, ArrayList<TicketSection>> = hashMapOf()

    /**
     * One Gson instance, used to convert portal response models into the database entity classes
     * by writing them to JSON and reading them back.
     */
    @JvmField internal val gson = Gson()

    fun getAccounts(
        from: Int,
        limit: Int,
        startsWith: String?,
        onCompleted: (accounts: Any?, searchText: String?) -> Unit
    ) {
        // Example: with from 1, startsWith null and 30 cached accounts, onCompleted gets the cache
        // at once. With from 21, or with startsWith "ab", the portal is asked instead.
        if (from == 1 && accounts.isNotEmpty() && startsWith.isNullOrBlank()) {
            onCompleted.invoke(accounts, startsWith)
            return
        }

        val paramMap = HashMap<String, String>()
        paramMap.put("from", from.toString())
        paramMap.put("limit", limit.toString())
        // For a blank search such as " ", the check above treats it as no search, but here it is
        // sent as startsWith. If the cache was empty, AccountsDownloadHandler then caches that
        // filtered result as the unfiltered first page.
        if (!TextUtils.isEmpty(startsWith)) {
            paramMap.put("startsWith", startsWith!!)
        }

        ZDPortalAPI.getAccounts(
            AccountsDownloadHandler(
                from,
                startsWith,
                this,
                onCompleted
            ), paramMap
        )

    }

    /**
     * The live list itself, not a copy, is handed to onCompleted when it is served from the cache;
     * AccountsDownloadHandler appends to it and clears it.
     */
    val accounts: ArrayList<ASAPAccount> = ArrayList<ASAPAccount>()

    fun updateTicket(
        ticketId: String?,
        ticketData: HashMap<String, Any>,
        onSuccess: (ticket: Any?) -> Unit,
        onFail: (exception: Any?) -> Unit
    ) {

        // Nothing is cached or stored here; TicketDetailsHandler turns a null reply into a
        // failure.
        ZDPortalTicketsAPI.updateTicket(
            TicketDetailsHandler(
                onFail,
                onSuccess
            ), ticketId, ticketData, null
        )

    }


    /**
     * Keyed by department id, then by layout id; ticketFieldsMap exposes the same map.
     */
    private val ticketFieldsCache: HashMap<String, HashMap<String, ArrayList<TicketField>>> =
        hashMapOf()

    fun getTicketFields(deptId: String, layoutId: String, onSuccess: (Any?) -> Unit, onFail: (Any?) -> Unit) {
        if (ticketFieldsCache[deptId]?.get(layoutId) != null) {
            onSuccess.invoke(ticketFieldsCache[deptId]!![layoutId])
            return
        }
        val paramMap = HashMap<String, String>()
        paramMap.put("departmentId", deptId)
        paramMap.put("layoutId", layoutId)
        ZDPortalTicketsAPI.getTicketFields(object : ZDPortalCallback.TicketFieldsCallback {
            override fun onTicketFieldsDownloaded(ticketFieldsList: TicketFieldsList) {
                // Reuses the department's inner map, if there is one, so fields already cached for
                // the department's other layouts stay.
                var fieldsHashMap = ticketFieldsCache[deptId]
                if (fieldsHashMap == null) {
                    fieldsHashMap = hashMapOf()
                }
                fieldsHashMap[layoutId] = ticketFieldsList.data!!
                ticketFieldsCache[deptId] = fieldsHashMap
                onSuccess.invoke(ticketFieldsList.data)
            }

            override fun onException(exp: ZDPortalException) {
                onFail.invoke(exp)
            }
        }, paramMap, "apiName")
    }


    fun getTicketSections(departmentId: String, layoutId: String, onSuccess: (Any?) -> Unit, onFail: (Any?) -> Unit) {
        val sections = sectionsCache[layoutId]
        // A failed download is not cached, so the next call asks the portal again.
        if (sections == null) {
            val paramMap = HashMap<String, String>()
            paramMap.put("departmentId", departmentId)
            paramMap.put("layoutId", layoutId)
            ZDPortalTicketsAPI.getTicketForm(object : ZDPortalCallback.TicketFormCallback {
                override fun onTicketFormDownloaded(ticketForm: TicketForm) {
                    val form = ticketForm.form
                    // A reply without a form fails with a "No data" exception, and nothing is
                    // cached.
                    if (form == null) {
                        onFail.invoke(ZDPortalException(104, "No data"))
                    } else {
                        // For this one organization, relabel sections and fields and hide the priority field
                        if (60006847101L == prefUtil?.orgId) {
                            for (sec in form.sections) {
                                // A section name or field label is replaced only when labelMap
                                // holds a non-empty value for it; a name with no entry, or with an
                                // empty entry, stays as it is.
                                if (sec.sectionName != null && LabelMappingUtil.labelMap[sec.sectionName]?.isNotEmpty() == true) {
                                    sec.sectionName = LabelMappingUtil.labelMap[sec.sectionName]
                                }
                                var prioField: TicketField? = null
                                for (tf in sec.fields) {
                                    if (tf.displayLabel != null && LabelMappingUtil.labelMap[tf.displayLabel]?.isNotEmpty() == true) {
                                        tf.displayLabel = LabelMappingUtil.labelMap[tf.displayLabel]
                                    }
                                    // The priority field is remembered here and removed after the
                                    // loop, because removing from sec.fields while iterating it
                                    // would throw ConcurrentModificationException. If a section
                                    // has several fields named priority, only the last one is
                                    // removed.
                                    if ("priority" == tf.apiName) {
                                        prioField = tf
                                    }
                                }
                                if (prioField != null) {
                                    sec.fields.remove(prioField)
                                }
                            }
                        }
                        // The remapped sections are what gets cached, so later cache hits return
                        // the changed labels without remapping them again.
                        sectionsCache[layoutId] = form.sections
                        onSuccess.invoke(form.sections)
                    }
                }

                override fun onException(exp: ZDPortalException) {
                    onFail.invoke(exp)
                }
            }, paramMap, "multiLayout,providePHIDetails,showIsNested")
        } else {
            onSuccess.invoke(sections)
        }
    }


    fun getDepartmentsList(onSuccess: (departments: Any?) -> Unit, onError: (exception: Any?) -> Unit) {
        // A non-empty list is served as is; an empty one, including one left empty by a download,
        // triggers a new download.
        if (departments.isNotEmpty()) {
            onSuccess.invoke(departments)
        } else {
            ZDPortalAPI.getDepartments(object : ZDPortalCallback.DepartmensCallback {
                override fun onDepartmentsDownloaded(depts: DepartmentsList) {
                    val data : ArrayList<Department> = arrayListOf()
                    // With a department id in the preferences, only the first department whose id
                    // string matches is kept. If none matches, data stays empty, departments stays
                    // empty, and the next call downloads again.
                    if (!TextUtils.isEmpty(prefUtil?.departmentId)) {
                        for (department in depts.data) {
                            val departmentId = department.id.toString()
                            if (prefUtil?.departmentId == departmentId) {
                                data.add(department)
                                break
                            }
                        }
                    } else {
                        data.addAll(depts.data)
                    }
                    val contentList = gson.toJson(data)
                    val list =
                        gson.fromJson<ArrayList<DepartmentEntity>>(
                            contentList,
                            object : TypeToken<ArrayList<DepartmentEntity>>() {

                            }.type
                        )
                    // The same converted list is synced to the database, appended to the cache and
                    // handed to onSuccess.
                    database.departmentDAO().departmentsSync(list)
                    departments.addAll(list)
                    onSuccess.invoke(list)
                }

                override fun onException(exp: ZDPortalException) {
                    // onError runs before the stored departments are deleted.
                    onError.invoke(exp)
                    database.departmentDAO().deleteDepartments()
                }

            }, null)
        }
    }

    fun getTemplates(
        departmentId: String,
        layoutId: String,
        from: Int,
        limit: Int,
        onCompleted: (templates: Any?) -> Unit
    ) {
        // Only from 1 is served from the cache. A later page, such as from 11, is always
        // downloaded and is never stored.
        if (from == 1 && templates(
                departmentId,
                layoutId
            ) != null
        ) {
            onCompleted.invoke(templates(departmentId, layoutId)!!)
            return
        }
        val paramMap = HashMap<String, String>()
        paramMap.put("from", from.toString())
        paramMap.put("limit", limit.toString())
        paramMap.put("departmentId", departmentId)
        paramMap.put("layoutId", layoutId)
        ZDPortalTicketsAPI.getTemplatesList(object : ZDPortalCallback.TemplatesListCallback {
            override fun onTemplatesListDownloaded(depts: ArrayList<TicketTemplate>) {
                var layoutHashMap = templatesCache[departmentId]
                if (layoutHashMap == null)
                    layoutHashMap = HashMap()
                if (from == 1) {
                    layoutHashMap.put(layoutId, depts)
                    templatesCache[departmentId] = layoutHashMap
                }
                onCompleted.invoke(depts)
            }

            override fun onException(exp: ZDPortalException) {
                // A failure is reported as onCompleted(null); callers can tell it apart only by
                // the null.
                onCompleted.invoke(null)
            }
        }, paramMap)
    }

    private fun templates(departmentId: String, layoutId: String): ArrayList<TicketTemplate>? {
        return templatesCache[departmentId]?.get(layoutId)
    }


    val productsCache: HashMap<String, ArrayList<Product>> = hashMapOf()

    fun getProducts(departmentId : String,
                    searchText: String?,
                    from: Int,
                    limit: Int,
                    onSuccess: (products : Any?, searchText : String?) -> Unit,
                    onFail: (exception : Any?) -> Unit) {

        // The cache is used only when it holds a non-empty list; a cached empty list, a search or
        // a later page goes to the portal.
        if (from == 1 && searchText.isNullOrBlank() && !productsCache[departmentId].isNullOrEmpty()) {
            onSuccess.invoke(productsCache[departmentId], searchText)
            return
        }

        val apiMap = HashMap<String, String>()
        apiMap.put("from", from.toString())
        apiMap.put("limit", limit.toString())
        apiMap.put("departmentId", departmentId)

        val productsDownloadHandler = ProductsDownloadHandler(from, searchText, this, departmentId,onSuccess, onFail)

        // Both the plain list and the search results go to the same handler, which caches only an
        // unfiltered first page.
        if (TextUtils.isEmpty(searchText)) {
            ZDPortalAPI.getProductsList(productsDownloadHandler, apiMap)
        } else {
            apiMap.put("searchStr", searchText!!);
            ZDPortalAPI.searchProducts(productsDownloadHandler, apiMap);
        }
    }

    fun getLayoutRules(departmentId: String, layoutId: String, onCompleted: (layoutRules : Any?) -> Unit) {
        // Any non-null cached list, including an empty one, counts as a cache hit.
        val layoutRules = layoutRulesCache[departmentId]?.get(layoutId)
        if (layoutRules != null) {
            onCompleted.invoke(layoutRules)
            return
        }
        val paramMap = HashMap<String, String>()
        paramMap.put("departmentId", departmentId)
        paramMap.put("layoutId", layoutId)

        ZDPortalTicketsAPI.getLayoutRules(object : ZDPortalCallback.LayoutRulesCallback {
            override fun onLayoutRulesDownloaded(layoutRules: LayoutRulesList) {
                val layoutRuleCache: HashMap<String, ArrayList<LayoutRule>> = HashMap();
                // For the same organization as getTicketSections, section names in showSections
                // are mapped through the same labelMap, which keeps them in line with the renamed
                // sections.
                if(60006847101L == prefUtil?.orgId) {
                    for (lr in layoutRules.data) {
                        for(cond in lr.fieldConditions) {
                            // Iterate over a copy, the list itself is modified inside the loop
                            for(sec in ArrayList(cond.actions.showSections)) {
                                if (LabelMappingUtil.labelMap[sec] != null && LabelMappingUtil.labelMap[sec]?.isNotEmpty() as Boolean) {
                                    // Removing an entry and adding its mapped name puts that name
                                    // at the end of showSections, so the list's order changes.
                                    cond.actions.showSections.remove(sec)
                                    cond.actions.showSections.add(LabelMappingUtil.labelMap[sec]!!)
                                }
                            }
                        }
                    }
                }
                layoutRuleCache.put(layoutId, layoutRules.data!!);
                layoutRulesCache.put(departmentId, layoutRuleCache);
                onCompleted.invoke(layoutRules.data);
            }

            override fun onException(exp: ZDPortalException) {
                // A failure gives onCompleted(null) and caches nothing.
                onCompleted.invoke(null)
            }


        }, paramMap)
    }

    /**
     * The layout's validation rules, kept per department and layout once downloaded; a failure
     * gives no rules (null).
     */
    fun getValidationRules(departmentId: String, layoutId: String, onCompleted: ValidationRulesHandler) {
        // Any non-null cached list, including an empty one, is returned without a download.
        val rules = validationRulesCache[departmentId]?.get(layoutId)
        if (rules != null) {
            onCompleted.invoke(rules)
            return
        }
        val paramMap = HashMap<String, String>()
        paramMap.put("departmentId", departmentId)
        paramMap.put("layoutId", layoutId)
        ZDPortalTicketsAPI.getValidationRules(PortalCallbackDispatcher(this, layoutId, departmentId, onCompleted, 9), paramMap)
    }

    /** The first commit's other names of this repository's stores. */
    @JvmField val ticketsDatabase = database
    /**
     * The private ticketFieldsCache under another name; both refer to the same map.
     */
    @JvmField val ticketFieldsMap = ticketFieldsCache
    /**
     * Each getter returns the same map object under an unchecked cast. Generics are erased at
     * runtime, so the cast never fails, and anything put through these views lands in the typed
     * caches.
     */
    @Suppress("UNCHECKED_CAST") val layoutsMap get() = layouts as HashMap<String?, Any?>
    @Suppress("UNCHECKED_CAST") val layoutRulesMap get() = layoutRulesCache as HashMap<String?, Any?>
    @Suppress("UNCHECKED_CAST") val validationRulesMap get() = validationRulesCache as HashMap<String?, Any?>

    fun getTicketThread2(ticketId: String, threadId: String, onSuccess: (thread: Any?) -> Unit, onFail: (exception: Any?) -> Unit) {
        // The stored thread is used when it exists and has content. Otherwise it is downloaded,
        // saved and read back by id, so both paths hand onSuccess the same entity type, or null
        // when the read finds no row.
        val threadEntity = database.ticketThreadDAO().getTicketThread(threadId)
        if (threadEntity == null || TextUtils.isEmpty(threadEntity.content)) {
            ZDPortalTicketsAPI.getThreadDetails(object : ZDPortalCallback.ThreadDetailsCallback{
                override fun onThreadDetailsCallback(thread: TicketThread) {
                    database.saveTicketThread(thread)
                    val entity = database.ticketThreadDAO().getTicketThread(threadId)
                    onSuccess.invoke(entity)
                }

                override fun onException(exp: ZDPortalException?) {
                    onFail.invoke(exp)
                }
            }, ticketId, threadId, null)
        } else {
            onSuccess(threadEntity)
        }
    }

    /**
     * A page of 20 tickets under the filter; the first page replaces the rows stored for it.
     * Department "101" stands for all departments.
     */
    fun getTicketsList(
        from: Int,
        status: String?,
        ticketType: String?,
        deptId: String,
        accId: String?,
        onSuccess: (ticketsList: Any?, hasMore: Boolean, searchText: Any?) -> Unit,
        onFail: (exception: Any?) -> Unit
    ) {
        // Example: from 21, status "Open", a null type, department "101" and no account give
        // {from: 21, limit: 20, status: Open}. The limit of 20 is the page size that
        // TicketsListDownloadCallback checks for more pages.
        val paramMap = HashMap<String, String>()
        paramMap.put("from", from.toString())
        paramMap.put("limit", "20")
        if (!status.isNullOrEmpty()) paramMap.put("status", status)
        if (!ticketType.isNullOrEmpty()) paramMap.put("type", ticketType)
        if (deptId != "101") paramMap.put("departmentId", deptId)
        if (!accId.isNullOrEmpty()) paramMap.put("accountId", accId)
        ZDPortalTicketsAPI.getTicketsList(
            TicketsListDownloadCallback(this, from, status, ticketType, deptId, accId, onFail, onSuccess),
            paramMap
        )
    }

    fun searchTickets(
        searchStr: String,
        from: Int,
        onSuccess: (list: Any?, hasMore: Boolean, searchStr: Any?) -> Unit,
        onFail: (errorObj: Any?) -> Unit
    ) {
        // Search results are neither cached nor stored; SearchTicketsCallback decides whether more
        // may follow from a page size of 20.
        val paramMap = HashMap<String, String>()
        paramMap.put("from", from.toString())
        paramMap.put("limit", "20")
        paramMap.put("searchStr", searchStr)
        ZDPortalTicketsAPI.searchTickets(SearchTicketsCallback(this, onFail, onSuccess, searchStr), paramMap)
    }

    /**
     * Downloads the ticket and updates its stored row before onSuccess gets it.
     */
    fun getTicketDetails(ticketId: String, onSuccess: (Any?) -> Unit, onFail: (Any?) -> Unit) {
        val paramMap = HashMap<String, String>()
        // Asks the portal to include the ticket's products in the details.
        paramMap.put("include", "products")
        ZDPortalTicketsAPI.getTicketDetails(TicketDetailsDownloadCallback(this, onSuccess, onFail), ticketId, paramMap)
    }

    fun createTicket(ticketData: HashMap<String, Any>, onSuccess: (ticket: Any?) -> Unit, onFail: (exception: Any?) -> Unit) {
        // The created ticket is passed straight to onSuccess, and nothing is cached or stored.
        ZDPortalTicketsAPI.createTicket(object : ZDPortalCallback.CreateTicketCallback {
            override fun onTicketCreated(ticket: com.zoho.desk.asap.api.response.Ticket?) {
                onSuccess.invoke(ticket)
            }

            override fun onException(exception: ZDPortalException?) {
                onFail.invoke(exception)
            }
        }, ticketData, null)
    }

    /**
     * A guest's ticket: no sign-in, the email field tells the portal who asks.
     */
    fun createGuestTicket(ticketData: HashMap<String, Any>, onSuccess: (ticket: Any?) -> Unit, onFail: (exception: Any?) -> Unit) {
        ZDPortalTicketsAPI.createGuestTicket(object : ZDPortalCallback.CreateGuestTicketCallback {
            override fun onGuestTicketCreated(ticket: com.zoho.desk.asap.api.response.Ticket?) {
                onSuccess.invoke(ticket)
            }

            override fun onException(exception: ZDPortalException?) {
                onFail.invoke(exception)
            }
        }, ticketData, null)
    }

    /**
     * Closing is the status update to the portal's closed status ("Closed" when it names none);
     * TicketDataCallback gives the stored row the new status before onClosed runs.
     */
    fun closeTicket(ticketId: String, closedStatus: String?, onClosed: CloseTicketAction, onFail: TicketCloseFailureToast) {
        val status = closedStatus ?: "Closed"
        val ticketData = HashMap<String, Any>()
        ticketData.put("status", status)
        ZDPortalTicketsAPI.updateTicket(TicketDataCallback(this, ticketId, status, onClosed, onFail, 2), ticketId, ticketData, null)
    }

    private fun replyData(content: String, contentType: String, uploads: List<String>): HashMap<String, Any> {
        // The uploads key is sent only when there are attachments, so a plain reply carries just
        // its content and content type.
        val replyData = HashMap<String, Any>()
        replyData.put("content", content)
        replyData.put("contentType", contentType)
        if (uploads.isNotEmpty()) {
            replyData.put("uploads", uploads)
        }
        return replyData
    }

    /**
     * Sends the editor's reply on the ticket; TicketDataCallback stores it as the ticket's thread
     * and hands the stored row to onSuccess.
     */
    fun addReply(ticketId: String, content: String, contentType: String, uploads: List<String>, onSuccess: ThreadDetailsHandler, onFail: TicketReplyErrorHandler) {
        ZDPortalTicketsAPI.addReply(TicketDataCallback(this, null, ticketId, onSuccess, onFail), ticketId, replyData(content, contentType, uploads), null)
    }

    /**
     * Sends a draft's content as a reply on the ticket; onSuccess gets the stored thread row.
     */
    fun addReplyFromDraft(ticketId: String, content: String, contentType: String, uploads: List<String>, onSuccess: (thread: Any?) -> Unit, onFail: (exception: Any?) -> Unit) {
        val replyData = replyData(content, contentType, uploads)
        ZDPortalTicketsAPI.addReply(object : ZDPortalCallback.ThreadDetailsCallback {
            override fun onThreadDetailsCallback(thread: TicketThread) {
                // The thread is converted to a TicketThreadEntity through JSON and tagged as a
                // thread of this ticket before it is inserted.
                val entity = gson.fromJson(gson.toJson(thread), TicketThreadEntity::class.java)
                entity.type = "thread"
                entity.ticketId = ticketId
                database.ticketThreadDAO().insertTicketThread(entity)
                // The row is read back by the reply's id and given the attachments of the
                // converted entity; if no row is found, onSuccess gets null.
                onSuccess.invoke(database.ticketThreadDAO().getTicketThread(thread.id)?.also { it.attachments = entity.attachments })
            }

            override fun onException(exp: ZDPortalException?) {
                onFail.invoke(exp)
            }
        }, ticketId, replyData, null)
    }

    /**
     * A page of 20 conversation entries, threads and comments as their type says; threads are
     * stored. onSuccess gets the entries, whether more may follow, and isLoadMore.
     */
    fun getTicketConversation(
        ticketId: String,
        from: Int,
        isLoadMore: Boolean,
        onSuccess: (list: Any?, hasMore: Boolean, isLoadingMore: Boolean) -> Unit,
        onFail: (exception: Any?) -> Unit
    ) {
        val paramMap = HashMap<String, String>()
        paramMap.put("from", from.toString())
        paramMap.put("limit", "20")
        ZDPortalTicketsAPI.getTicketConversation(object : ZDPortalCallback.TicketConversationCallback {
            override fun onTicketConversationDownloaded(conversation: TicketConversation) {
                val list = ArrayList<ConversationEntity>()
                // Each raw item is typed by its "type" member. Threads are stored and comments are
                // not, and items of any other type, or with no type, are dropped.
                for (item in conversation.data ?: emptyList()) {
                    val type = item.get("type")?.asString
                    if (type == "thread") {
                        val thread = gson.fromJson(item, TicketThreadEntity::class.java)
                        thread.ticketId = ticketId
                        database.ticketThreadDAO().insertTicketThread(thread)
                        list.add(thread)
                    } else if (type == "comment") {
                        val comment = gson.fromJson(item, TicketCommentEntity::class.java)
                        comment.ticketId = ticketId
                        list.add(comment)
                    }
                }
                // has-more counts raw items, not converted entries. A page of 20 items with one of
                // an unknown type gives 19 entries and true; null data gives an empty list and
                // false.
                onSuccess.invoke(list, (conversation.data?.size ?: 0) == 20, isLoadMore)
            }

            override fun onException(exp: ZDPortalException?) {
                onFail.invoke(exp)
            }
        }, ticketId, paramMap)
    }

    /**
     * The department's ticket layouts, kept per department once downloaded.
     */
    fun getLayouts(departmentId: String, onSuccess: LayoutsLoadedHandler, onFail: LayoutsErrorHandler) {
        val cached = layouts[departmentId]
        // Served from the cache when present; otherwise PortalCallbackDispatcher gets this repo,
        // the department id and both handlers.
        if (cached != null) {
            onSuccess.invoke(cached)
            return
        }
        val paramMap = HashMap<String, String>()
        paramMap.put("departmentId", departmentId)
        ZDPortalTicketsAPI.getLayouts(PortalCallbackDispatcher(this, departmentId, onSuccess, onFail, 7), paramMap)
    }

    fun deleteComment(ticketId: String, commentId: String, onSuccess: () -> Unit, onFail: DeleteCommentErrorHandler) {
        // No local row is changed here; PortalCallbackDispatcher receives the comment id along
        // with the handlers.
        ZDPortalTicketsAPI.deleteTicketComment(PortalCallbackDispatcher(this, commentId, onSuccess, onFail, 6), ticketId, commentId, null)
    }

    /**
     * Adds the user's comment on the ticket; onSuccess gets it as stored.
     */
    fun addComment(ticketId: String, content: String, onSuccess: (TicketCommentEntity) -> Unit, onFail: TicketReplyErrorHandler) {
        val commentData = HashMap<String, Any>()
        // Every comment added here is public plain text; the content is sent unchanged.
        commentData.put("content", content)
        commentData.put("contentType", "plainText")
        commentData.put("isPublic", true)
        ZDPortalTicketsAPI.addTicketComment(PortalCallbackDispatcher(this, ticketId, onSuccess, onFail, 4), ticketId, commentData, null)
    }

}
