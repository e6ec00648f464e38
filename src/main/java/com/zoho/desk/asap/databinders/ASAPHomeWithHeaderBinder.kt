package com.zoho.desk.asap.databinders

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository
import com.zoho.desk.asap.api.response.ZDPHCPreferences
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.entities.ZDPWidgetEntity
import com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity
import com.zoho.desk.asap.repositorys.FetchWithConsumerRunnable
import com.zoho.desk.asap.repositorys.PortalWidgetRepository
import com.zoho.desk.asap.repositorys.WidgetFetchRunnable
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.gc.livechat.ZohoGC
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler

/**
 * The help desk's home: the portal's sections, that is the modules its help center has turned on
 * and then the widgets the portal maps to this app in their order (PortalWidgetRepository), each
 * with the articles or topics it holds; each row opens its screen. Its
 * bottom bar leads to the user's tickets and to the chat (zpLiveChat).
 */
class ASAPHomeWithHeaderBinder(val context: Context) : ZPlatformListDataBridge {

    var uiHandler: ZPlatformOnListUIHandler? = null
    var navHandler: ZPlatformOnNavigationHandler? = null
    val currentListData = ArrayList<Any>()
    val oldListData = ArrayList<Any>()
    /** The modules the help center has turned on, shown before the widgets. */
    val sections = ArrayList<Any>()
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
        val show = { list: List<Any> -> onListSuccess((sections + list).mapIndexed { index, item -> ZPlatformContentPatternData("$index", item) }) }
        // Widgets handed on by a refresh (HomeListDataRefresher) show as they are.
        if (currentListData.isNotEmpty()) {
            show(currentListData)
            return
        }
        var failure: ZDPortalException? = null
        val onFailure = ASAPHomeFailureHandler(this) { onFail(it) }
        // A portal without widgets still shows its modules.
        val onResult = ASAPHomeListResultHandler(this, { list -> show(list) }, { if (sections.isNotEmpty()) show(emptyList()) else onFailure(failure ?: it) })
        // The modules the help center has turned on come first, then the widgets mapped to the app.
        val group = ASAPDispatcherGroup()
        group.enter()
        DeskBaseAPIRepository.getInstance(context).getHCPref(object : ZDPortalCallback.HCPrefCallback {
            override fun onHCPrefDownloaded(preferences: ZDPHCPreferences) {
                mainHandler.post {
                    sections.clear()
                    ticketsEnabled = preferences.isTicketsEnabled
                    if (preferences.isKBEnabled) sections.add(HomeSection(context.getString(R.string.DeskPortal_Dashboard_helpcenter_title), "kbCategoryListScreen"))
                    if (preferences.isCommunityEnabled) sections.add(HomeSection(context.getString(R.string.DeskPortal_Dashboard_community_title), "communitySubCategoryCollapseListScreen"))
                    if (preferences.isTicketsEnabled || preferences.isGuestTicketEnabled) sections.add(HomeSection(context.getString(R.string.DeskPortal_Dashboard_addticket_title), "departmentListScreen"))
                    group.leave()
                }
            }

            // Without the portal the stored widgets still show.
            override fun onException(exception: ZDPortalException) {
                mainHandler.post {
                    failure = exception
                    group.leave()
                }
            }
        }, HashMap())
        group.notify { WidgetFetchRunnable(PortalWidgetRepository.getInstance(context), onResult).invoke() }
    }

    /** Fetches the widgets again; the list shows them once they are in. */
    fun refreshWidgets() {
        FetchWithConsumerRunnable(PortalWidgetRepository.getInstance(context), HomeListDataRefresher(this)).invoke()
    }

    override fun bindListItem(group: ZPlatformContentPatternData, uiComponentList: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        val item = group.data
        uiComponentList.forEach {
            when (it.key) {
                "zpListItemTitle" -> it.setData(if (item is HomeSection) item.title else (item as ZDPWidgetEntity).name)
                // A widget shows what it holds: its articles' or topics' titles.
                "zpListItemDescription" -> {
                    val titles = (item as? ZDPWidgetEntity)?.items?.mapNotNull { entry -> (entry as? KBWidgetsArticleEntity)?.solutionTitle ?: (entry as? TopicEntity)?.subject }
                    it.setData(titles?.joinToString("\n")).setHide(titles.isNullOrEmpty())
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
        if (identifier == "onPullToRefresh") refreshWidgets()
        // The chat entry opens the live chat with the app's bot on the chat server (zoho_gc_domain).
        if (identifier == "zpLiveChat") {
            val prefUtil = ZohoDeskPrefUtil.getInstance(context)
            ZohoGC.getInstance(context).show(context, prefUtil.orgId.toString(), prefUtil.appId.orEmpty(), context.getString(R.string.zoho_gc_domain))
        }
        if (identifier == "zpMyTickets") {
            // The portal lists tickets to a signed-in user only: its sign-in comes first, and the list
            // opens once the user is signed in.
            val deskApi = ZohoDeskAPIImpl.getInstance(context)
            if (!ZohoDeskPrefUtil.getInstance(context).isUserSignedIn && !deskApi.isIAMLoggedIn()) {
                deskApi.presentLoginScreen(context, object : ZDPortalCallback.SetUserCallback {
                    override fun onUserSetSuccess() = doPerform(identifier, data)

                    override fun onException(exception: ZDPortalException) {}
                })
                return
            }
            navHandler?.startNavigation(ZPlatformNavigationData.invoke().setNavigationKey("ticketsListScreen").build())
        }
        if (identifier != "onListItemClick") return
        val item = data?.data ?: return
        val screenKey = (if (item is HomeSection) item.screenKey else screenKeyOf((item as? ZDPWidgetEntity)?.type)) ?: return
        val bundle = Bundle().apply {
            putString("screenTitle", if (item is HomeSection) item.title else (item as ZDPWidgetEntity).name)
            (item as? ZDPWidgetEntity)?.let {
                putString("widgetId", it.widgetId)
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
