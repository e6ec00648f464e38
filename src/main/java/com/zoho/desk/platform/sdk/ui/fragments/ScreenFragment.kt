/*
 * Shows a detail or edit-list screen in one scrolling column. onCreateView builds a
 * NestedScrollView that holds two vertical columns, one for the adapter's items and one for the
 * detail's container segment, and adds it to the inherited screen view. initialize hooks this
 * fragment to the binder as its UI handler. loadData then fills the adapter, either with the
 * detail's header or through an edit-list load whose results arrive at the onItems callback set in
 * onViewCreated. The binder's later calls find item views in the adapter's itemHolders by
 * uniqueId. The view references and callbacks hold only between onCreateView and onDestroyView.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformDetailDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformEditListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.ui.classic.ItemRenderer
import com.zoho.desk.platform.sdk.ui.classic.screens.ScreenAdapter
import com.zoho.desk.platform.sdk.ui.viewmodel.EditListViewModel
import com.zoho.desk.platform.sdk.view.R
import unnamed.SelectionResult

/**
 * A detail or edit-list screen, scrolling as one: a detail's header (in the app bar where the
 * screen has one) over its container's items, or an edit list's items, each in its own pattern,
 * which the binder may change, hide and show again.
 */
class ScreenFragment : AppBarFragment(), ZPlatformOnDetailUIHandler, ZPlatformOnEditListUIHandler {

    /**
     * Null before onCreateView and after onDestroyView, so every use in this class goes through ?.
     * or an early return.
     */
    @JvmField
    var screenAdapter: ScreenAdapter? = null
    /**
     * Made in onCreate with the screen, so it exists before any view does. For an edit list,
     * initialize also hands it the binder.
     */
    lateinit var viewModel: EditListViewModel
    private var scrollView: NestedScrollView? = null
    private var itemsColumn: ViewGroup? = null
    private var containerColumn: ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made once per fragment instance, so it and its dataBridge are kept when only the view is
        // recreated.
        viewModel = EditListViewModel().also { it.screen = screen }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = createScreenView(inflater, container, savedInstanceState)
        val context = root.context
        val items = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val containerItems = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // A scroll view takes a single direct child, so both columns sit in one vertical
        // LinearLayout, with the items above the container items.
        val scroll = NestedScrollView(context).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(items)
                addView(containerItems)
            })
        }
        (root.findViewById<ViewGroup>(R.id.z_platform_content_wrapper) ?: root.findViewById(R.id.z_platform_container_wrapper)).addView(scroll)
        scrollView = scroll
        itemsColumn = items
        containerColumn = containerItems
        val isDetail = screen.screenType == ZPScreenType.detail
        // A detail's header goes into the header wrapper when the screen view has one, and
        // otherwise into the items column; an edit list's items always go into the items column.
        val parent = root.findViewById<ViewGroup>(R.id.z_platform_header_wrapper)?.takeIf { isDetail } ?: items
        screenAdapter = ScreenAdapter(parent) { holder, data ->
            renderItem(holder, data, if (isDetail) ZPSegmentType.collapsingHeader else ZPSegmentType.listItem)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated runs. Each delivered list ends loading, replaces the
        // adapter's items and shows the no-data state only when the list is empty; the load-more
        // flag is not used.
        viewModel.onItems = { list, _ ->
            setLoading(false)
            screenAdapter?.setItems(list)
            renderUIState(ZPUIStateType.noData, list.isEmpty())
        }
        viewModel.onError = { error, _ -> onFail(error) }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // The callbacks are cleared first, so a binder reply that comes after the view is gone
        // reaches no view; then every view reference is dropped.
        viewModel.onItems = null
        viewModel.onError = null
        screenAdapter = null
        scrollView = null
        itemsColumn = null
        containerColumn = null
        super.onDestroyView()
    }

    override fun segmentView(segmentType: ZPSegmentType): ViewGroup? = when (segmentType) {
        ZPSegmentType.container -> containerColumn
        // The header uses the inherited segment view and falls back to the items column when there
        // is none.
        ZPSegmentType.collapsingHeader -> super.segmentView(segmentType) ?: itemsColumn
        else -> super.segmentView(segmentType)
    }

    /** A detail's header, once its data is drawn, keeps the values its binder gave it. */
    override fun renderSegmentUI(segmentType: ZPSegmentType) {
        // Skipped only for a detail whose adapter already holds items, for example after loadData
        // has set the header. Before that, and for an edit list, the inherited rendering runs.
        if (segmentType == ZPSegmentType.collapsingHeader && screen.screenType == ZPScreenType.detail && !screenAdapter?.items.isNullOrEmpty()) return
        super.renderSegmentUI(segmentType)
    }

    override fun initialize(bridge: ZPlatformBaseDataBridge) {
        when (bridge) {
            is ZPlatformDetailDataBridge -> bridge.initialize(requireArguments(), { onInitialised() }, onFail, this, this)
            is ZPlatformEditListDataBridge -> {
                viewModel.dataBridge = bridge
                bridge.initialize(arguments, { onInitialised() }, onFail, this, this)
            }
        }
    }

    override fun loadData() {
        when (val bridge = dataBridge) {
            is ZPlatformDetailDataBridge -> bridge.getZPlatformHeaderData({ header ->
                screenAdapter?.setItems(listOf(header))
                attachAnimations()
                keepCollapsed()
            }, onFail)
            is ZPlatformEditListDataBridge -> EditListLoader(this).invoke(null)
        }
    }

    override fun loadPattern(patternKey: String) {
        // Replaces everything shown with one placeholder item keyed LOADER_ID and drawn in the
        // given pattern.
        screenAdapter?.setItems(listOf(ZPlatformContentPatternData(LOADER_ID, null, patternKey)))
    }

    // ZPlatformOnDetailUIHandler

    override fun updateHeaderItemUI(viewData: ZPlatformViewData) {
        // Both overloads go through CollapsingHeaderHandler; a single view data is wrapped in a
        // one-element list.
        CollapsingHeaderHandler(this).invoke(listOf(viewData))
    }

    override fun updateHeaderItemUI(items: ArrayList<ZPlatformViewData>) {
        CollapsingHeaderHandler(this).invoke(items)
    }

    // ZPlatformOnEditListUIHandler

    override fun refresh() {
        // Only an edit-list binder reloads; on a detail screen refresh does nothing.
        if (dataBridge is ZPlatformEditListDataBridge) EditListLoader(this).invoke(null)
    }

    override fun search(searchString: String?) {
        // The search string is not used, so a search reloads the same way refresh does.
        refresh()
    }

    override fun enableLoadMore(enable: Boolean) {
    }

    /** An item the binder removed shows again where it was; a new one is drawn at the position. */
    override fun insertData(data: ZPlatformContentPatternData, position: Int) {
        val adapter = screenAdapter ?: return
        // A holder still keyed by the uniqueId means the view exists but was hidden by removeData.
        // It is shown again with false, the opposite of removeData's true, rather than added a
        // second time.
        if (adapter.itemHolders.containsKey(data.uniqueId)) {
            VisibilityUpdater(this).invoke(SelectionResult(listOf(data), false))
        } else {
            adapter.insertItem(position, data)
        }
    }

    override fun updateData(data: ZPlatformContentPatternData) {
        updateData(data, null)
    }

    override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData?) {
        // The pattern is updated first; when view data comes with it, the item's fields are then
        // redrawn through updateListItemUI.
        ContentPatternUpdater(this).invoke(SelectionResult(data, null))
        viewData?.let { updateListItemUI(data.uniqueId, it) }
    }

    /** The item is hidden, keeping what was entered in it. */
    override fun removeData(data: ZPlatformContentPatternData) {
        VisibilityUpdater(this).invoke(SelectionResult(listOf(data), true))
    }

    override fun clearData() {
        // This goes straight to the adapter, not through onItems, so the no-data state is not
        // changed here.
        screenAdapter?.setItems(emptyList())
    }

    override fun scrollToPosition(position: Int, smooth: Boolean) {
        val adapter = screenAdapter ?: return
        // The position indexes adapter.items; a position out of range, or an item with no holder,
        // scrolls nothing.
        val holder = adapter.items.getOrNull(position)?.let { adapter.itemHolders[it.uniqueId] } ?: return
        // view.top is the offset within the view's parent column, and the items column is the
        // first child of the scroll content.
        if (smooth) scrollView?.smoothScrollTo(0, holder.view.top) else scrollView?.scrollTo(0, holder.view.top)
    }

    override fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData) {
        // An id with no holder is ignored.
        screenAdapter?.itemHolders?.get(uniqueId)?.let { ItemRenderer.apply(it.view, viewData) }
    }
}
