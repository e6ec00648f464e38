/*
 * Runs each platform screen through its fragment lifecycle. onCreate looks up the screen
 * definition by the uid in the arguments and subscribes to the event holder, so results given to
 * the screen reach the binder's onResultData. onViewCreated draws the static segments. It then
 * either resumes a binder kept from the back stack or asks the app's provider for a new one and
 * hands it to the subclass's initialize. Once the binder is ready, the subclass calls
 * onInitialised, which redraws the bars and container with bound values and then loads data. Item
 * callbacks go through renderOptions to the binder. startNavigation picks a navigation or native
 * action from the UI definition and opens its destination.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformBottomSheetDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformEditListDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformInitialiseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.NavigationHost
import com.zoho.desk.platform.sdk.data.AppRegistry
import com.zoho.desk.platform.sdk.data.ZPlatformAppData
import com.zoho.desk.platform.sdk.navigation.NativeActionHandler
import com.zoho.desk.platform.sdk.navigation.ScreenNavigator
import com.zoho.desk.platform.sdk.ui.classic.ItemActionHandler
import com.zoho.desk.platform.sdk.ui.classic.ItemRenderOptions
import com.zoho.desk.platform.sdk.ui.classic.ItemRenderer
import com.zoho.desk.platform.sdk.ui.classic.ScreenLayoutFactory
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder
import com.zoho.desk.platform.sdk.ui.viewmodel.FragmentEventHolder
import com.zoho.desk.platform.sdk.util.ErrorLogger
import com.zoho.desk.platform.sdk.view.R
import io.reactivex.disposables.Disposable
import unnamed.SelectionResult

/**
 * What every platform screen does: draws its segments and UI states, gets its binder from the
 * app's data bridge and is the binder's UI and navigation handler, hands the binder the actions
 * of its items and the results given to the screen, and opens the screens the binder asks for.
 */
abstract class BaseFragment : ZPlatformFragment(), ZPlatformOnUIHandler, ZPlatformOnNavigationHandler {

    /**
     * Read from the arguments on every access; a fragment created without ARG_APP_ID throws a
     * NullPointerException on first use.
     */
    protected val appId: String get() = requireArguments().getString(ARG_APP_ID)!!
    /**
     * Creates the registry singleton on first access if none exists, and looks the app up again on
     * every read, so it always sees the registry's current entry for appId.
     */
    protected val appData: ZPlatformAppData
        get() = (AppRegistry.instance ?: AppRegistry().also { AppRegistry.instance = it }).getAppData(appId)

    /** The screen of the UI definition, read again for each view made (a refresh may change it). */
    @JvmField
    val screenState = MutableLiveData<ZPlatformUIProto.ZPScreen>()
    /**
     * Throws if read before readScreen has run, or if the uid in the arguments names no screen in
     * the data store (the lookup then stores null).
     */
    protected val screen: ZPlatformUIProto.ZPScreen get() = screenState.value!!

    /**
     * The bundle onCreate received, null on first creation; the binder reads it through
     * savedInstanceState.
     */
    @JvmField
    var savedState: Bundle? = null

    /**
     * Made in onCreate; each pair its subject emits is forwarded to the binder as (key, data).
     */
    @JvmField
    var eventHolder: FragmentEventHolder? = null
    /**
     * The subscription to the event holder's subject, disposed in onDestroy.
     */
    private var results: Disposable? = null
    /**
     * Non-null only while handleAction runs; it narrows startNavigation's search to that action's
     * navigations.
     */
    private var currentAction: ZPlatformUIProto.ZPAction? = null
    /**
     * Passed to the native action launcher and fed the activity results in onActivityResult.
     */
    private val navigationHost = NavigationHost(this)
    /**
     * Lazy, so appId (read from the arguments) is not touched while the fragment is being
     * constructed.
     */
    private val nativeActionHandler by lazy { NativeActionHandler(appId) }

    /** A binder's no-data state or the portal's "no data" (104) shows the empty state; any other failure the error. */
    protected val onFail: (Any?) -> Unit = {
        setLoading(false)
        renderUIState(if (it == ZPUIStateType.noData || (it as? ZDPortalException)?.errorCode == 104) ZPUIStateType.noData else ZPUIStateType.dataError, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState
        // Must run before the subclass's own onCreate body, which follows this super call and
        // already reads screen to set up its view model.
        readScreen()
        // A null key reaches the binder as an empty string; emissions made while there is no
        // binder are dropped by the safe call.
        eventHolder = FragmentEventHolder().also { holder ->
            results = holder.subject.subscribe { dataBridge?.onResultData(it.first as String? ?: "", it.second as Bundle?) }
        }
    }

    private fun readScreen() {
        // getDataStore()!! throws when the app has no data store loaded.
        screenState.value = appData.getDataStore()!!.screens[requireArguments().getString(ARG_SCREEN_UID)]
    }

    /** The screen's layout, with the wrappers its segments are drawn in. */
    protected fun createScreenView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        readScreen()
        // The factory receives the screen just read, so the layout matches the definition current
        // at the time the view is made.
        return ScreenLayoutFactory.createScreenView(this, inflater, container, screen, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // listItem is skipped because list rows are drawn per row by the adapters. With a new
        // binder, dataBridge is still null here, so the segments show their items without values;
        // the bars are drawn again in onInitialised.
        ZPSegmentType.values().filter { it != ZPSegmentType.listItem }.forEach { renderSegmentUI(it) }
        // dataBridge is a field of the fragment, not of the view, so a non-null value here means
        // only the view was made again.
        val bridge = dataBridge
        if (bridge != null) {
            // Back from the back stack: the binder keeps its state and the data is read again.
            bridge.resumeFromBackStack()
            loadData()
            return
        }
        val provider = appData.getUiConfig()?.dataBridgeProvider
        // Without a UI config or provider the screen keeps only its static segments; no binder
        // exists, so no data is ever loaded.
        if (provider == null) {
            ErrorLogger.log(appId, "No data bridge for the screen ${screen.rUid}")
            return
        }
        // The provider gets the full arguments bundle, so anything the opener put in it is visible
        // to the binder.
        val newBridge = provider.invoke(appId, screen.screenType, screen.rUid, requireArguments())
        // Stored before initialize, so callbacks the binder makes during initialisation already
        // find it through dataBridge.
        dataBridge = newBridge
        initialize(newBridge)
    }

    /** Initialises the binder, if it is one of this kind of screen. */
    protected abstract fun initialize(bridge: ZPlatformBaseDataBridge)

    /** Reads the screen's data from its binder. */
    protected abstract fun loadData()

    /** Shows the pattern of the key in place of the items while the first ones load. */
    abstract fun loadPattern(patternKey: String)

    /** The binder is ready: its bars are drawn with its values, and the data is read. */
    protected fun onInitialised() {
        // The bars and container are bound before loadData, so they show the binder's values while
        // the list is still loading.
        renderSegmentUI(ZPSegmentType.topNavigationBar)
        renderSegmentUI(ZPSegmentType.bottomNavigationBar)
        renderSegmentUI(ZPSegmentType.container)
        loadData()
    }

    fun setLoading(loading: Boolean) {
        // The loading state shares the single state wrapper (see renderUIState). setLoading(false)
        // therefore hides whatever state is shown, including an error or empty state.
        renderUIState(ZPUIStateType.loading, loading)
    }

    /** Applies the binder's values to the items of the segment. */
    fun handleSegment(segmentType: ZPSegmentType, items: List<*>) {
        // A collapsing header falls back to the fragment's root view when the layout has no header
        // wrapper; any other segment without a wrapper is ignored. Entries that are not
        // ZPlatformViewData are skipped.
        val root = segmentView(segmentType) ?: (view as? ViewGroup)?.takeIf { segmentType == ZPSegmentType.collapsingHeader } ?: return
        items.forEach { (it as? ZPlatformViewData)?.let { viewData -> ItemRenderer.apply(root, viewData) } }
    }

    /**
     * The first segment of that type in the screen, or null when the screen has none.
     */
    protected fun segment(segmentType: ZPSegmentType) = screen.segmentsList.firstOrNull { it.segmentType == segmentType }

    protected open fun segmentView(segmentType: ZPSegmentType): ViewGroup? {
        val root = view ?: return null
        // keyboardAccessoryView shares the bottom navigation wrapper, and listItem and
        // sectionHeader share the list wrapper; subclasses override this to use other wrappers.
        val id = when (segmentType) {
            ZPSegmentType.topNavigationBar -> R.id.z_platform_top_navigation_wrapper
            ZPSegmentType.bottomNavigationBar -> R.id.z_platform_bottom_navigation_wrapper
            ZPSegmentType.collapsingHeader -> R.id.z_platform_header_wrapper
            ZPSegmentType.floatingHeader -> R.id.z_platform_floating_wrapper
            ZPSegmentType.listItem, ZPSegmentType.sectionHeader -> R.id.z_platform_list_wrapper
            ZPSegmentType.keyboardAccessoryView -> R.id.z_platform_bottom_navigation_wrapper
            ZPSegmentType.container -> R.id.z_platform_content_wrapper
        }
        // A container falls back to the container wrapper when the layout has no content wrapper;
        // other missing wrappers give null.
        return root.findViewById(id) ?: if (segmentType == ZPSegmentType.container) root.findViewById(R.id.z_platform_container_wrapper) else null
    }

    /**
     * Binds the drawn items' callbacks to the binder. Input callbacks pass the row's uniqueId, or
     * the item key when there is no row data (segments, UI states). For example, a switch keyed
     * "notify" in a bar gives onCheckedChange("notify", "notify", true) when on. Only an option
     * whose data is exactly true counts as checked.
     */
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
        // A key the screen does not declare still reaches the binder, as a bare action holding the
        // key and two empty lists.
        val action = screen.actionsList.firstOrNull { it.actionKey == actionKey } ?: ZPlatformUIProto.ZPAction(actionKey, emptyList(), emptyList())
        // Tapping a row (data present) and tapping a segment item (no data) go to different
        // dispatchers.
        if (data != null) ContentActionDispatcher(this).invoke(action, data) else ActionDispatcher(this).invoke(action, null)
    }

    /**
     * Draws an item under parent: the items of its own pattern, else of the segment, with the
     * binder's values (the initial loader has none).
     */
    protected fun renderItem(parent: ViewGroup, data: ZPlatformContentPatternData, segmentType: ZPSegmentType) {
        // The row's own pattern wins, then the segment's items; for example, the loader row with
        // patternKey "p" draws pattern p's items. A pattern key missing from the store falls
        // through to the segment.
        val items = data.patternKey?.let { appData.getDataStore()?.patterns?.get(it)?.itemsList } ?: segment(segmentType)?.itemsList ?: emptyList()
        // Each item gets options built from this row's data, so its callbacks carry this row's
        // uniqueId.
        items.forEach { ItemRenderer.render(it, parent, screen.rUid, null, renderOptions(data)) }
        // The loader row is drawn but never offered to the binder.
        if (data.uniqueId == LOADER_ID) return
        // One empty ZPlatformViewData per key of the drawn items. The binder fills in values, and
        // whatever it returns is applied under this row. Binder kinds other than the three below
        // apply nothing.
        val viewData = ArrayList(items.flatMap { ItemRenderer.keys(it) }.map { ZPlatformViewData(it) })
        when (val bridge = dataBridge) {
            is ZPlatformListDataBridge -> bridge.bindListItem(data, viewData)
            is ZPlatformBottomSheetDataBridge -> bridge.bindListItem(data, viewData)
            is ZPlatformEditListDataBridge -> bridge.bindListItem(data, viewData)
            else -> null
        }?.forEach { ItemRenderer.apply(parent, it) }
    }

    override fun handleResult(key: String?, data: Bundle?) {
        // The key and data travel as one pair, read back later as first and second.
        EventSubjectEmitter(this).invoke(SelectionResult(key, data))
    }

    @Deprecated("Results of the activities the native actions start")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to navigationHost, the same host given to the native action launcher
        // in startNavigation.
        navigationHost.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The binder writes its own state into the same bundle and gets it back through
        // savedInstanceState when the fragment is recreated.
        super.onSaveInstanceState(outState)
        (dataBridge as? ZPlatformUtilityBridge)?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed before the binder's onDestroy, so results emitted afterwards no longer reach a
        // destroyed binder.
        results?.dispose()
        (dataBridge as? ZPlatformUtilityBridge)?.onDestroy()
    }

    // ZPlatformOnUIHandler

    override fun showToast(message: String?) {
        // requireContext throws if the fragment is no longer attached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun renderSegmentUI(segmentType: ZPSegmentType) {
        // Does nothing when the layout lacks the wrapper or the screen lacks the segment.
        val wrapper = segmentView(segmentType) ?: return
        val segment = segment(segmentType) ?: return
        // Cleared first, so repeated draws (onViewCreated, then onInitialised) do not stack copies
        // of the items.
        wrapper.removeAllViews()
        segment.itemsList.forEach { ItemRenderer.render(it, wrapper, screen.rUid, null, renderOptions(null)) }
        val viewData = ArrayList(segment.itemsList.flatMap { ItemRenderer.keys(it) }.map { ZPlatformViewData(it) })
        // Only the top bar, bottom bar and container are bound here. Other segments show their
        // items without values until updateSegmentItemUI sets them, and so does any binder that is
        // not an initialise bridge.
        val bound = (dataBridge as? ZPlatformInitialiseDataBridge)?.let {
            when (segmentType) {
                ZPSegmentType.topNavigationBar -> it.bindTopNavigation(viewData)
                ZPSegmentType.bottomNavigationBar -> it.bindBottomNavigation(viewData)
                ZPSegmentType.container -> it.bindContainer(viewData)
                else -> null
            }
        }
        bound?.forEach { ItemRenderer.apply(wrapper, it) }
    }

    override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewData: ZPlatformViewData) {
        val items = listOf(viewData)
        when (segmentType) {
            // The three header and accessory kinds go through their handlers; every other kind is
            // applied directly in its wrapper by handleSegment.
            ZPSegmentType.collapsingHeader -> CollapsingHeaderHandler(this).invoke(items)
            ZPSegmentType.floatingHeader -> FloatingHeaderHandler(this).invoke(items)
            ZPSegmentType.keyboardAccessoryView -> KeyboardAccessoryHandler(this).invoke(items)
            else -> handleSegment(segmentType, items)
        }
    }

    override fun renderUIState(uiStateType: ZPUIStateType, show: Boolean) {
        // Every state shares this single wrapper, so showing one state replaces the one shown.
        // Hiding any state hides the wrapper, whatever it holds; for example,
        // renderUIState(noData, false) also hides a shown error.
        val wrapper = view?.findViewById<FrameLayout>(R.id.z_platform_error_wrapper) ?: return
        wrapper.removeAllViews()
        val stateSegment = appData.getDataStore()?.uiStates?.get(uiStateType)
        // Asking to show a state the data store does not define hides the wrapper instead.
        if (show && stateSegment != null) {
            val column = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
            wrapper.addView(column)
            // State items are rendered with the state's name where screens pass their rUid.
            stateSegment.itemsList.forEach { ItemRenderer.render(it, column, uiStateType.name, null, renderOptions(null)) }
            val viewData = ArrayList(stateSegment.itemsList.flatMap { ItemRenderer.keys(it) }.map { ZPlatformViewData(it) })
            (dataBridge as? ZPlatformInitialiseDataBridge)?.bindUIState(uiStateType, viewData)?.forEach { ItemRenderer.apply(column, it) }
            wrapper.visibility = View.VISIBLE
        } else {
            wrapper.visibility = View.GONE
        }
    }

    override val savedInstanceState: Bundle?
        get() = savedState

    /**
     * Has an effect only when the fragment's root view is a DrawerLayout.
     */
    override fun setDrawerLockMode(lockMode: Int) {
        (view as? DrawerLayout)?.setDrawerLockMode(lockMode)
    }

    override fun scrollTo(x: Int, y: Int, smooth: Boolean, key: String) {
        val target = view?.let { ViewFinder.findViewWithKey(it, key) } ?: return
        // Only a ScrollView scrolls smoothly; any other view, or smooth set to false, jumps with
        // scrollTo. A key with no view does nothing.
        if (smooth && target is ScrollView) target.smoothScrollTo(x, y) else target.scrollTo(x, y)
    }

    // ZPlatformOnNavigationHandler

    override fun startNavigation(navigationData: ZPlatformNavigationData) {
        val store = appData.getDataStore() ?: return
        // During handleAction only that action's navigations count, otherwise those of every
        // action of the screen. Ids missing from the store are dropped.
        val candidates = (currentAction?.let { listOf(it) } ?: screen.actionsList)
            .flatMap { it.navigationIDsList }.mapNotNull { store.navigations[it] }
        val key = navigationData.navigationKey
        // A native action of the key (picker, camera, share...) runs when no navigation of the
        // screen has that key; its result comes back to this screen's binder.
        val nativeAction = (currentAction?.let { listOf(it) } ?: screen.actionsList)
            .flatMap { it.nativeActionsList }.firstOrNull { it.nativeActionKey == key }
        // A navigation of the same key beats a native action; for example, with native action
        // "share" and a screen navigation keyed "share", the navigation is taken.
        if (nativeAction != null && candidates.none { it.navigationKey == key }) {
            // The native action's result returns through handleResult, like any other result given
            // to this screen.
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
        // A backward transition ignores the destination, popUpTo and isFinish; in a bottom sheet,
        // onBackPressed closes the sheet.
        if (navigation.transitionType == ZPlatformUIProto.ZPNavigation.ZPTransitionType.backward) {
            onBackPressed()
            return
        }
        // The destination matches on either uid or rUid.
        val destination = store.screens.values.firstOrNull { it.uid == navigation.destinationId || it.rUid == navigation.destinationId }
        if (destination == null) {
            ErrorLogger.log(appId, "No screen ${navigation.destinationId} in the UI definition")
            return
        }
        val fragmentManager = parentFragmentManager
        // Flags 0 pops the entries above the named one and keeps the named entry.
        navigationData.popUpTo?.let { fragmentManager.popBackStack(it, 0) }
        var isRoot = false
        // Finishing pops this screen when there is a back stack; with none this screen is the
        // root, so it is removed and the destination opens as the new root.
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
        // isAdd is ignored when the destination becomes the root, and this fragment is passed on
        // only when it finishes.
        ScreenNavigator(appId, appData).navigateToScreen(destination, appData.getUiConfig()?.containerId, navigationData.bundle,
            destination.rUid, isRoot, navigationData.isAdd && !isRoot, source, this.takeIf { navigationData.isFinish })
    }

    /**
     * A target that is not a ZPlatformFragment, or no target at all, drops the result.
     */
    override fun setResult(requestKey: String, data: Bundle?) {
        (targetFragment as? ZPlatformFragment)?.handleResult(requestKey, data)
    }

    override fun setParentResult(requestKey: String, data: Bundle?) {
        // Skips one screen: if A opened B and B opened C, C's parent result reaches A. It falls
        // back to the direct target when that target has no target of its own.
        val target = targetFragment as? ZPlatformFragment
        ((target?.targetFragment as? ZPlatformFragment) ?: target)?.handleResult(requestKey, data)
    }

    override fun onBackPressed() {
        // On the last screen of the back stack this finishes the activity.
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack() else activity?.finish()
    }

    companion object {
        /** The id of the item that shows a screen's initial loader pattern. */
        const val LOADER_ID = "Z_PLATFORM_INITIAL_LOADER"

        /** Has the binder perform the action, for the item's data when an item's view was tapped. */
        @JvmStatic
        fun handleAction(fragment: BaseFragment, action: ZPlatformUIProto.ZPAction, data: ZPlatformPatternData?) {
            // An action without a key does nothing.
            val key = action.actionKey ?: return
            // Navigations the binder starts while it performs the action are looked up in the
            // screen's action of that key.
            fragment.currentAction = action.takeIf { it in fragment.screen.actionsList }
            // The finally clears currentAction even if doPerform throws. Only navigations the
            // binder starts synchronously inside doPerform are narrowed; later ones search all the
            // screen's actions.
            try {
                (fragment.dataBridge as? ZPlatformActionBridge)?.doPerform(key, data)
            } finally {
                fragment.currentAction = null
            }
        }
    }
}
