package com.zoho.desk.asap.databinders

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository
import com.zoho.desk.asap.api.response.ASAPWidget
import com.zoho.desk.asap.api.response.ZDPHCPreferences
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler

/**
 * The help desk's home: the portal's sections, that is the modules its help center has turned on
 * and then the widgets the portal maps to this app in their order; each row opens its screen. Its
 * bottom bar leads to the user's tickets and to the chat (zpLiveChat).
 */
class ASAPHomeWithHeaderBinder(val context: Context) : ZPlatformListDataBridge {

    var uiHandler: ZPlatformOnListUIHandler? = null
    var navHandler: ZPlatformOnNavigationHandler? = null
    val currentListData = ArrayList<Any>()
    val oldListData = ArrayList<Any>()
    /** Whether the portal has tickets, so that the bottom bar offers the user's tickets. */
    var ticketsEnabled = false
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (Any?) -> Unit,
                            listUiHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        uiHandler = listUiHandler
        navHandler = navigationHandler
        onSuccess()
    }

    override fun getZPlatformListData(onListSuccess: (List<ZPlatformContentPatternData>) -> Unit, onFail: (Any?) -> Unit,
                                      searchString: String?, isLoadMore: Boolean) {
        val onResult = ASAPHomeListResultHandler(this, { list ->
            onListSuccess(list.mapIndexed { index, item -> ZPlatformContentPatternData("$index", item) })
        }, { onFail(it) })
        val onFailure = ASAPHomeFailureHandler(this) { onFail(it) }
        val repository = DeskBaseAPIRepository.getInstance(context)
        val sections = ArrayList<Any>()
        val widgets = ArrayList<ASAPWidget>()
        var failure: ZDPortalException? = null
        // The modules the help center has turned on come first, then the widgets mapped to the app.
        val group = ASAPDispatcherGroup()
        group.enter()
        repository.getHCPref(object : ZDPortalCallback.HCPrefCallback {
            override fun onHCPrefDownloaded(preferences: ZDPHCPreferences) {
                mainHandler.post {
                    ticketsEnabled = preferences.isTicketsEnabled
                    if (preferences.isKBEnabled) sections.add(HomeSection(context.getString(R.string.DeskPortal_Dashboard_helpcenter_title), "kbCategoryListScreen"))
                    if (preferences.isCommunityEnabled) sections.add(HomeSection(context.getString(R.string.DeskPortal_Dashboard_community_title), "communitySubCategoryCollapseListScreen"))
                    if (preferences.isTicketsEnabled || preferences.isGuestTicketEnabled) sections.add(HomeSection(context.getString(R.string.DeskPortal_Dashboard_addticket_title), "departmentListScreen"))
                    group.leave()
                }
            }

            override fun onException(exception: ZDPortalException) {
                mainHandler.post {
                    failure = exception
                    group.leave()
                }
            }
        }, HashMap())
        group.enter()
        repository.getWidgetsList(object : ZDPortalCallback.WidgetsListCallback {
            override fun onWidgetsListDownloaded(widgetsList: List<ASAPWidget>) {
                mainHandler.post {
                    widgets.addAll(widgetsList.sortedBy { it.order })
                    group.leave()
                }
            }

            // A portal without widgets still shows its modules.
            override fun onException(exception: ZDPortalException) {
                mainHandler.post { group.leave() }
            }
        }, HashMap())
        group.notify {
            val error = failure
            if (error != null) {
                onFailure(error)
            } else {
                onResult(ArrayList<Any>(sections).apply { addAll(widgets) }, false)
            }
        }
    }

    override fun bindListItem(group: ZPlatformContentPatternData, uiComponentList: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        val item = group.data
        uiComponentList.forEach {
            when (it.key) {
                "zpListItemTitle" -> it.setData(if (item is HomeSection) item.title else (item as ASAPWidget).name)
                "zpListItemDescription" -> {
                    val description = (item as? ASAPWidget)?.content?.get("description")?.takeIf { value -> value.isJsonPrimitive }?.asString
                    it.setData(description).setHide(description == null)
                }
            }
        }
        return uiComponentList
    }

    /** The bottom bar: the user's tickets where the portal has tickets, and the chat. */
    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        items.find { it.key == "zpMyTickets" }?.setData(context.getString(R.string.DeskPortal_Dashboard_myticket_title))?.setHide(!ticketsEnabled)
        return items
    }

    override fun doPerform(identifier: String, data: ZPlatformPatternData?) {
        if (identifier == "zpMyTickets") {
            navHandler?.startNavigation(ZPlatformNavigationData.invoke().setNavigationKey("ticketsListScreen").build())
        }
        if (identifier != "onListItemClick") return
        val item = data?.data ?: return
        val screenKey = (if (item is HomeSection) item.screenKey else screenKeyOf((item as? ASAPWidget)?.type)) ?: return
        val bundle = Bundle().apply {
            putString("screenTitle", if (item is HomeSection) item.title else (item as ASAPWidget).name)
            (item as? ASAPWidget)?.let {
                putString("widgetId", it.id)
                putString("widgetType", it.type)
            }
        }
        navHandler?.startNavigation(ZPlatformNavigationData.invoke().setNavigationKey(screenKey).passData(bundle).build())
    }

    fun invokeOnFail(onFailure: (ZDPortalException) -> Unit, exception: ZDPortalException) {
        onFailure(exception)
    }

    /** A module of the portal the home lists, with the navigation key of its screen. */
    class HomeSection(val title: String, val screenKey: String)

    companion object {
        /** The navigation key of the screen a widget of this type opens; null for unknown types. */
        fun screenKeyOf(type: String?): String? = when (type?.uppercase()) {
            "RECENT_ARTICLES", "MOST_VIEWED_ARTICLES", "MOST_LIKED_ARTICLES" -> "kbArticleListScreen"
            "RECENT_TOPICS", "POPULAR_TOPICS", "MOST_DISCUSSED_TOPICS", "STICKY_POSTS", "COMMUNITY_ANNOUNCEMENTS" -> "communityTopicCollapseListScreen"
            else -> null
        }
    }
}
