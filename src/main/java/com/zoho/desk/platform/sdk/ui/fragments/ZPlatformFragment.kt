package com.zoho.desk.platform.sdk.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformBottomSheetDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformDetailDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformInitialiseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.data.AppRegistry
import com.zoho.desk.platform.sdk.data.ZPlatformAppData
import com.zoho.desk.platform.sdk.NavigationHost
import com.zoho.desk.platform.sdk.navigation.NativeActionHandler
import com.zoho.desk.platform.sdk.navigation.ScreenNavigator
import com.zoho.desk.platform.sdk.provider.PlatformSession
import com.zoho.desk.platform.sdk.ui.animation.CollapsingTextAnimations
import com.zoho.desk.platform.sdk.ui.classic.ItemActionHandler
import com.zoho.desk.platform.sdk.ui.classic.ItemRenderOptions
import com.zoho.desk.platform.sdk.ui.classic.ItemRenderer
import com.zoho.desk.platform.sdk.ui.classic.ScreenLayoutFactory
import com.zoho.desk.platform.sdk.util.ErrorLogger
import com.zoho.desk.platform.sdk.view.R

/**
 * A screen of the UI definition: draws its segments, asks the app's data bridge for the screen's
 * binder, and is the binder's UI and navigation handler.
 */
class ZPlatformFragment : Fragment(), ZPlatformOnEditListUIHandler, ZPlatformOnBottomSheetUIHandler,
    ZPlatformOnDetailUIHandler, ZPlatformOnNavigationHandler {

    private val appId: String get() = requireArguments().getString(ARG_APP_ID)!!
    private val appData: ZPlatformAppData
        get() = (AppRegistry.instance ?: AppRegistry().also { AppRegistry.instance = it }).getAppData(appId)
    private val screen: ZPlatformUIProto.ZPScreen
        get() = appData.getDataStore()!!.screens[requireArguments().getString(ARG_SCREEN_UID)]!!

    var dataBridge: ZPlatformBaseDataBridge? = null
        private set
    private var savedState: Bundle? = null
    private var currentAction: ZPlatformUIProto.ZPAction? = null
    private val items = ArrayList<ZPlatformContentPatternData>()
    private val adapter = ContentListAdapter()
    private var recyclerView: RecyclerView? = null
    private var searchString: String? = null
    private var loadMoreEnabled = false
    private var loading = false
    private val navigationHost = NavigationHost(this)
    private val nativeActionHandler by lazy { NativeActionHandler(appId) }
    // Undo the app bar animations attached to the views drawn now.
    private val animationCleanups = ArrayList<() -> Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = screen
        val root = ScreenLayoutFactory.createScreenView(this, inflater, container, screen, savedInstanceState)
        root.findViewById<FrameLayout>(R.id.z_platform_list_wrapper)?.let { wrapper ->
            recyclerView = RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@ZPlatformFragment.adapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        if (dy > 0 && loadMoreEnabled && !loading && !recyclerView.canScrollVertically(1)) loadList(true)
                    }
                })
            }
            wrapper.addView(recyclerView)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ZPSegmentType.values().filter { it != ZPSegmentType.listItem }.forEach { renderSegmentUI(it) }
        val bridge = dataBridge
        if (bridge != null) {
            // Back from the back stack: the binder keeps its state and the list is read again.
            bridge.resumeFromBackStack()
            if (isListScreen()) loadList(false)
            if (bridge is ZPlatformDetailDataBridge) {
                bridge.getZPlatformHeaderData({ renderHeader(it) }, { renderUIState(ZPUIStateType.dataError, true) })
            }
            return
        }
        val provider = appData.getUiConfig()?.dataBridgeProvider
        if (provider == null) {
            ErrorLogger.log(appId, "No data bridge for the screen ${screen.rUid}")
            return
        }
        val newBridge = provider.invoke(appId, screen.screenType, screen.rUid, requireArguments())
        dataBridge = newBridge
        val onFail: (Any?) -> Unit = { renderUIState(ZPUIStateType.dataError, true) }
        when (newBridge) {
            is ZPlatformListDataBridge -> newBridge.initialize(arguments, { onInitialised() }, onFail, this, this)
            is ZPlatformBottomSheetDataBridge -> newBridge.initialize(requireArguments(), { onInitialised() }, onFail, this, this)
            is ZPlatformDetailDataBridge -> newBridge.initialize(requireArguments(), {
                onInitialised()
                newBridge.getZPlatformHeaderData({ renderHeader(it) }, onFail)
            }, onFail, this, this)
        }
    }

    override fun onDestroyView() {
        clearAnimations()
        super.onDestroyView()
    }

    private fun clearAnimations() {
        animationCleanups.forEach { it() }
        animationCleanups.clear()
    }

    /**
     * Ties the drawn views to the app bar's collapse: the header label that has the key of the
     * top bar's label moves into it, and items naming animations translate and fade with it.
     */
    private fun attachAnimations() {
        clearAnimations()
        val root = view ?: return
        val container = root.findViewById<ViewGroup>(R.id.z_platform_container_wrapper) ?: return
        if (container.findViewById<View>(R.id.z_platform_appbar_layout) == null) return
        val session = PlatformSession(requireContext())
        val header = segmentView(ZPSegmentType.collapsingHeader)
        val topBar = segmentView(ZPSegmentType.topNavigationBar)
        val animated = listOf(ZPSegmentType.collapsingHeader, ZPSegmentType.topNavigationBar, ZPSegmentType.floatingHeader)
            .flatMap { type -> segment(type)?.itemsList?.flatMap { flatten(it) } ?: emptyList() }
        val animations = appData.getDataStore()?.animations ?: return
        animated.forEach { item ->
            val source = header?.findViewWithTag<View>(item.key)
            val destination = topBar?.findViewWithTag<View>(item.key)
            if (source is TextView && destination is TextView && source !== destination) {
                animationCleanups.add(CollapsingTextAnimations.attachCollapsingText(container, source, destination, session))
            }
            val itemAnimations = item.animationIDsList.mapNotNull { animations[it] }
            val itemView = root.findViewWithTag<View>(item.key)
            if (itemAnimations.isNotEmpty() && itemView != null) {
                animationCleanups.add(CollapsingTextAnimations.createTranslationAnimation(itemView, itemAnimations, requireActivity(), container, session))
            }
        }
    }

    private fun flatten(item: ZPlatformUIProto.ZPItem): List<ZPlatformUIProto.ZPItem> = listOf(item) + item.itemsList.flatMap { flatten(it) }

    private fun onInitialised() {
        renderSegmentUI(ZPSegmentType.topNavigationBar)
        renderSegmentUI(ZPSegmentType.bottomNavigationBar)
        renderSegmentUI(ZPSegmentType.container)
        if (isListScreen()) loadList(false)
    }

    private fun isListScreen() = screen.screenType == ZPScreenType.list || screen.screenType == ZPScreenType.grid ||
        screen.screenType == ZPScreenType.bottomSheet

    private fun loadList(isLoadMore: Boolean) {
        loading = true
        val onSuccess: (List<ZPlatformContentPatternData>) -> Unit = { list ->
            loading = false
            if (!isLoadMore) items.clear()
            items.addAll(list)
            adapter.notifyDataSetChanged()
            renderUIState(ZPUIStateType.noData, items.isEmpty())
        }
        val onFail: (Any?) -> Unit = {
            loading = false
            renderUIState(ZPUIStateType.dataError, true)
        }
        when (val bridge = dataBridge) {
            is ZPlatformListDataBridge -> bridge.getZPlatformListData(onSuccess, onFail, searchString, isLoadMore)
            is ZPlatformBottomSheetDataBridge -> bridge.getZPlatformListData(onSuccess, onFail, isLoadMore)
            else -> loading = false
        }
    }

    private fun renderHeader(header: ZPlatformContentPatternData) {
        val wrapper = view?.findViewById<ViewGroup>(R.id.z_platform_header_wrapper) ?: return
        val headerItems = header.patternKey?.let { appData.getDataStore()?.patterns?.get(it)?.itemsList }
            ?: segment(ZPSegmentType.collapsingHeader)?.itemsList ?: return
        wrapper.removeAllViews()
        headerItems.forEach { ItemRenderer.render(it, wrapper, screen.rUid, null, renderOptions(header)) }
        attachAnimations()
    }

    private fun segment(segmentType: ZPSegmentType) = screen.segmentsList.firstOrNull { it.segmentType == segmentType }

    private fun segmentView(segmentType: ZPSegmentType): ViewGroup? {
        val root = view ?: return null
        val id = when (segmentType) {
            ZPSegmentType.topNavigationBar -> R.id.z_platform_top_navigation_wrapper
            ZPSegmentType.bottomNavigationBar -> R.id.z_platform_bottom_navigation_wrapper
            ZPSegmentType.collapsingHeader -> R.id.z_platform_header_wrapper
            ZPSegmentType.floatingHeader -> R.id.z_platform_floating_wrapper
            ZPSegmentType.listItem, ZPSegmentType.sectionHeader -> R.id.z_platform_list_wrapper
            ZPSegmentType.keyboardAccessoryView -> R.id.z_platform_bottom_navigation_wrapper
            ZPSegmentType.container -> R.id.z_platform_content_wrapper
        }
        return root.findViewById(id) ?: if (segmentType == ZPSegmentType.container) root.findViewById(R.id.z_platform_container_wrapper) else null
    }

    private fun renderOptions(data: ZPlatformContentPatternData?) = ItemRenderOptions(
        optionsCallback = { key, option ->
            (dataBridge as? ZPlatformInputActionBridge)?.onCheckedChange(data?.uniqueId ?: key.toString(), key.toString(), option.data == true)
        },
        actionHandler = ItemActionHandler { action, zpData -> onAction(action.toString(), zpData) },
        patternData = data,
        textCallback = { key, text -> (dataBridge as? ZPlatformInputActionBridge)?.onTextChange(data?.uniqueId ?: key, key, text) },
        listDataBridge = dataBridge as? ZPlatformListDataBridge
    )

    private fun onAction(actionKey: String, data: ZPlatformContentPatternData?) {
        // Navigations the binder starts while it performs the action are looked up in this action.
        currentAction = screen.actionsList.firstOrNull { it.actionKey == actionKey }
        try {
            (dataBridge as? ZPlatformActionBridge)?.doPerform(actionKey, data)
        } finally {
            currentAction = null
        }
    }

    private fun bindItem(data: ZPlatformContentPatternData, viewData: ArrayList<ZPlatformViewData>) =
        when (val bridge = dataBridge) {
            is ZPlatformListDataBridge -> bridge.bindListItem(data, viewData)
            is ZPlatformBottomSheetDataBridge -> bridge.bindListItem(data, viewData)
            else -> null
        } ?: viewData

    fun handleResult(key: String?, data: Bundle?) {
        dataBridge?.onResultData(key ?: "", data)
    }

    @Deprecated("Results of the activities the native actions start")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        navigationHost.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (dataBridge as? ZPlatformUtilityBridge)?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        (dataBridge as? ZPlatformUtilityBridge)?.onDestroy()
    }

    // ZPlatformOnUIHandler

    override fun showToast(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun renderSegmentUI(segmentType: ZPSegmentType) {
        if (segmentType == ZPSegmentType.listItem || segmentType == ZPSegmentType.sectionHeader) {
            adapter.notifyDataSetChanged()
            return
        }
        val wrapper = segmentView(segmentType) ?: return
        val segment = segment(segmentType) ?: return
        wrapper.removeAllViews()
        segment.itemsList.forEach { ItemRenderer.render(it, wrapper, screen.rUid, null, renderOptions(null)) }
        val viewData = ArrayList(segment.itemsList.flatMap { ItemRenderer.keys(it) }.map { ZPlatformViewData(it) })
        val bound = (dataBridge as? ZPlatformInitialiseDataBridge)?.let {
            when (segmentType) {
                ZPSegmentType.topNavigationBar -> it.bindTopNavigation(viewData)
                ZPSegmentType.bottomNavigationBar -> it.bindBottomNavigation(viewData)
                ZPSegmentType.container -> it.bindContainer(viewData)
                else -> null
            }
        }
        bound?.forEach { ItemRenderer.apply(wrapper, it) }
        if (segmentType == ZPSegmentType.topNavigationBar || segmentType == ZPSegmentType.collapsingHeader) attachAnimations()
    }

    override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewData: ZPlatformViewData) {
        segmentView(segmentType)?.let { ItemRenderer.apply(it, viewData) }
    }

    override fun renderUIState(uiStateType: ZPUIStateType, show: Boolean) {
        val wrapper = view?.findViewById<FrameLayout>(R.id.z_platform_error_wrapper) ?: return
        wrapper.removeAllViews()
        val stateSegment = appData.getDataStore()?.uiStates?.get(uiStateType)
        if (show && stateSegment != null) {
            val column = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
            wrapper.addView(column)
            stateSegment.itemsList.forEach { ItemRenderer.render(it, column, uiStateType.name, null, renderOptions(null)) }
            wrapper.visibility = View.VISIBLE
        } else {
            wrapper.visibility = View.GONE
        }
    }

    override val savedInstanceState: Bundle?
        get() = savedState

    override fun setDrawerLockMode(lockMode: Int) {
        (view as? DrawerLayout)?.setDrawerLockMode(lockMode)
    }

    override fun scrollTo(x: Int, y: Int, smooth: Boolean, key: String) {
        val target = view?.findViewWithTag<View>(key) ?: return
        if (smooth && target is ScrollView) target.smoothScrollTo(x, y) else target.scrollTo(x, y)
    }

    // ZPlatformOnListUIHandler

    override fun refresh() {
        loadList(false)
    }

    override fun search(searchString: String?) {
        this.searchString = searchString
        loadList(false)
    }

    override fun enableLoadMore(enable: Boolean) {
        loadMoreEnabled = enable
    }

    override fun insertData(data: ZPlatformContentPatternData, position: Int) {
        val index = position.coerceIn(0, items.size)
        items.add(index, data)
        adapter.notifyItemInserted(index)
    }

    override fun updateData(data: ZPlatformContentPatternData) {
        updateData(data, null)
    }

    override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData?) {
        val index = items.indexOfFirst { it.uniqueId == data.uniqueId }
        if (index < 0) return
        items[index] = data
        if (viewData != null) updateListItemUI(data.uniqueId, viewData) else adapter.notifyItemChanged(index)
    }

    override fun removeData(data: ZPlatformContentPatternData) {
        val index = items.indexOfFirst { it.uniqueId == data.uniqueId }
        if (index < 0) return
        items.removeAt(index)
        adapter.notifyItemRemoved(index)
        if (items.isEmpty()) renderUIState(ZPUIStateType.noData, true)
    }

    override fun clearData() {
        items.clear()
        adapter.notifyDataSetChanged()
    }

    override fun scrollToPosition(position: Int, smooth: Boolean) {
        if (smooth) recyclerView?.smoothScrollToPosition(position) else recyclerView?.scrollToPosition(position)
    }

    override fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData) {
        val index = items.indexOfFirst { it.uniqueId == uniqueId }
        val row = recyclerView?.findViewHolderForAdapterPosition(index)?.itemView ?: return
        ItemRenderer.apply(row, viewData)
    }

    // ZPlatformOnDetailUIHandler

    override fun updateHeaderItemUI(viewData: ZPlatformViewData) {
        (segmentView(ZPSegmentType.collapsingHeader) ?: view)?.let { ItemRenderer.apply(it, viewData) }
    }

    override fun updateHeaderItemUI(items: ArrayList<ZPlatformViewData>) {
        items.forEach { updateHeaderItemUI(it) }
    }

    override fun getViewOffsetTop(segmentType: ZPSegmentType, viewData: ZPlatformViewData?, onResult: (Int) -> Unit) {
        if (segmentType != ZPSegmentType.container) return
        val location = IntArray(2)
        segmentView(segmentType)?.findViewWithTag<View>(viewData?.key ?: "")?.getLocationInWindow(location)
        onResult(location[1])
    }

    // ZPlatformOnNavigationHandler

    override fun startNavigation(navigationData: ZPlatformNavigationData) {
        val store = appData.getDataStore() ?: return
        val candidates = (currentAction?.let { listOf(it) } ?: screen.actionsList)
            .flatMap { it.navigationIDsList }.mapNotNull { store.navigations[it] }
        val key = navigationData.navigationKey
        // A native action of the key (picker, camera, share...) runs when no navigation of the
        // screen has that key; its result comes back to this screen's binder.
        val nativeAction = (currentAction?.let { listOf(it) } ?: screen.actionsList)
            .flatMap { it.nativeActionsList }.firstOrNull { it.nativeActionKey == key }
        if (nativeAction != null && candidates.none { it.navigationKey == key }) {
            nativeActionHandler.launcher.launch(requireContext(), nativeAction.nativeActionType, navigationHost,
                { requestKey: Any?, result: Any? -> handleResult(requestKey as String?, result as Bundle?) }, navigationData)
            return
        }
        // A key match among this screen's navigations wins, then one anywhere in the definition;
        // without a key the screen's first navigation is taken.
        val navigation = candidates.firstOrNull { it.navigationKey == key }
            ?: store.navigations.values.firstOrNull { key != null && it.navigationKey == key }
            ?: candidates.firstOrNull().takeIf { key == null }
        if (navigation == null) {
            ErrorLogger.log(appId, "No navigation for the key $key on the screen ${screen.rUid}")
            return
        }
        if (navigation.transitionType == ZPlatformUIProto.ZPNavigation.ZPTransitionType.backward) {
            onBackPressed()
            return
        }
        val destination = store.screens.values.firstOrNull { it.uid == navigation.destinationId || it.rUid == navigation.destinationId }
        if (destination == null) {
            ErrorLogger.log(appId, "No screen ${navigation.destinationId} in the UI definition")
            return
        }
        val fragmentManager = parentFragmentManager
        navigationData.popUpTo?.let { fragmentManager.popBackStack(it, 0) }
        var isRoot = false
        if (navigationData.isFinish) {
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
            } else {
                isRoot = true
                fragmentManager.beginTransaction().remove(this).commit()
            }
        }
        // A finished or passed-on screen hands its place as result receiver to the next one.
        val source = if (navigationData.isFinish || navigationData.isPassOn) targetFragment else this
        ScreenNavigator(appId, appData).navigateToScreen(destination, appData.getUiConfig()?.containerId, navigationData.bundle,
            destination.rUid, isRoot, navigationData.isAdd && !isRoot, source)
    }

    override fun setResult(requestKey: String, data: Bundle?) {
        (targetFragment as? ZPlatformFragment)?.handleResult(requestKey, data)
    }

    override fun setParentResult(requestKey: String, data: Bundle?) {
        val target = targetFragment as? ZPlatformFragment
        ((target?.targetFragment as? ZPlatformFragment) ?: target)?.handleResult(requestKey, data)
    }

    override fun onBackPressed() {
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack() else activity?.finish()
    }

    private inner class ContentListAdapter : RecyclerView.Adapter<RowHolder>() {

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val data = items[position]
            val row = holder.itemView as LinearLayout
            row.removeAllViews()
            val rowItems = data.patternKey?.let { appData.getDataStore()?.patterns?.get(it)?.itemsList }
                ?: segment(ZPSegmentType.listItem)?.itemsList ?: emptyList()
            rowItems.forEach { ItemRenderer.render(it, row, screen.rUid, null, renderOptions(data)) }
            val viewData = ArrayList(rowItems.flatMap { ItemRenderer.keys(it) }.map { ZPlatformViewData(it) })
            bindItem(data, viewData).forEach { ItemRenderer.apply(row, it) }
        }
    }

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val ARG_APP_ID = "Z_PLATFORM_APP_ID"
        const val ARG_SCREEN_UID = "Z_PLATFORM_SCREEN_UID"

        fun newInstance(appId: String, screenUid: String, data: Bundle?) = ZPlatformFragment().apply {
            arguments = Bundle().apply {
                data?.let { putAll(it) }
                putString(ARG_APP_ID, appId)
                putString(ARG_SCREEN_UID, screenUid)
            }
        }
    }
}
