/*
 * Shows a screen as a sheet. It builds a CoordinatorLayout holding a full-size shade and the
 * screen layout, which a BottomSheetBehavior moves. A ListViewModel fetches the binder's items
 * page by page into a ContentAdapter shown by a RecyclerView in the list wrapper. Settled states
 * come back through onSheetStateChanged, and the shade's alpha follows the slide. Back, a tap on
 * the shade and a result all take the sheet down; reaching the hidden state runs close, which runs
 * once. close sends any held result to the target and then pops the screen.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformBottomSheetDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.ui.classic.ItemRenderer
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.ContentAdapter
import com.zoho.desk.platform.sdk.ui.viewmodel.ListErrorCallback
import com.zoho.desk.platform.sdk.ui.viewmodel.ListSuccessCallback
import com.zoho.desk.platform.sdk.ui.viewmodel.ListViewModel
import com.zoho.desk.platform.sdk.view.R
import unnamed.SelectionResult

/**
 * A bottom-sheet screen over the screen it was opened from: its binder's items in a sheet that
 * rises over a dimmed backdrop (fully where the screen's detent state says so) and that is
 * dragged down, tapped outside or left through a result to close; the result reaches the screen
 * below once the sheet is down.
 */
class BottomSheetFragment : BaseFragment(), ZPlatformOnBottomSheetUIHandler {

    /**
     * Null before the view exists and after onDestroyView; updateSheet then closes at once.
     */
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /** The sheet's last settled state (a BottomSheetBehavior state). */
    @JvmField
    var bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED

    /** The result (key and data) handed on once the sheet is closed. */
    @JvmField
    var pendingResult: SelectionResult? = null
    /**
     * Created in onCreate; reading it earlier throws.
     */
    lateinit var viewModel: ListViewModel
    /**
     * Created once per fragment in onCreate, so its rows outlive view recreation; each row is
     * drawn through renderItem as a listItem.
     */
    private var contentAdapter: ContentAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var sheet: View? = null
    private var backdrop: View? = null
    /**
     * False until the binder calls enableLoadMore, so no further page is requested before then.
     */
    private var loadMoreEnabled = false
    /**
     * Once true, close does nothing more, so later back presses and shade taps have no effect.
     */
    private var closed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state wins over the collapsed default.
        bottomSheetState = savedInstanceState?.getInt(SHEET_STATE, bottomSheetState) ?: bottomSheetState
        // screen is readable here because the super call has already read it.
        viewModel = ListViewModel().also { it.screen = screen }
        contentAdapter = ContentAdapter { row, data -> renderItem(row, data, ZPSegmentType.listItem) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = CoordinatorLayout(context)
        val shade = View(context).apply {
            setBackgroundColor(0x99000000.toInt())
            setOnClickListener { updateSheet(false) }
        }
        root.addView(shade, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Clickable, so taps on the sheet are consumed and do not reach the shade behind it, which
        // would close the sheet.
        val sheetView = createScreenView(inflater, root, savedInstanceState).apply {
            setBackgroundColor(Color.WHITE)
            isClickable = true
        }
        // When the layout has no list wrapper, one is added to the content wrapper, or else to the
        // container wrapper.
        val list = sheetView.findViewById(R.id.z_platform_list_wrapper) ?: FrameLayout(context).apply { id = R.id.z_platform_list_wrapper }.also {
            (sheetView.findViewById<ViewGroup>(R.id.z_platform_content_wrapper) ?: sheetView.findViewById(R.id.z_platform_container_wrapper))
                .addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = contentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The next page is requested only on a downward scroll that has reached the
                    // bottom, with load more enabled and no load running.
                    if (dy > 0 && loadMoreEnabled && !viewModel.isLoading && !recyclerView.canScrollVertically(1)) loadMore()
                }
            })
        }
        list.addView(recyclerView)
        val behavior = BottomSheetBehavior<View>().apply {
            // Hideable is needed so the sheet can reach STATE_HIDDEN, which onSheetStateChanged
            // turns into close.
            isHideable = true
            peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            state = bottomSheetState
            addBottomSheetCallback(BottomSheetCallback(this@BottomSheetFragment))
        }
        root.addView(sheetView, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            // A BottomSheetBehavior only acts through CoordinatorLayout layout params.
            this.behavior = behavior
        })
        // Kept for updateSheet and applySlideOffset.
        bottomSheetBehavior = behavior
        sheet = sheetView
        backdrop = shade
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated, which may load data at once for a binder resumed from
        // the back stack.
        viewModel.onItems = { list, isLoadMore -> showItems(list, isLoadMore) }
        // A failed further page only hides the footer; a failed first page shows the empty or
        // error state through onFail.
        viewModel.onError = { error, isLoadMore ->
            contentAdapter?.showLoadingMore(false)
            if (!isLoadMore) onFail(error)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared, so items arriving after the view is gone touch no views; the adapter stays for
        // the next view.
        viewModel.onItems = null
        viewModel.onError = null
        bottomSheetBehavior = null
        recyclerView?.adapter = null
        recyclerView = null
        sheet = null
        backdrop = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate.
        outState.putInt(SHEET_STATE, bottomSheetState)
    }

    override fun initialize(bridge: ZPlatformBaseDataBridge) {
        // Any other kind of binder is ignored; the view model then has no binder, so loadData does
        // nothing.
        if (bridge !is ZPlatformBottomSheetDataBridge) return
        viewModel.dataBridge = bridge
        // The success callback runs onInitialised, which draws the bars and loads data.
        bridge.initialize(requireArguments(), { onInitialised() }, onFail, this, this)
    }

    override fun loadData() {
        if (viewModel.dataBridge != null) ListLoadHandler(this).invoke(null)
    }

    private fun loadMore() {
        // Shows the footer loader, then asks for the next page (isLoadMore true).
        contentAdapter?.showLoadingMore(true)
        viewModel.getZPlatformListData(ListSuccessCallback(viewModel, true), ListErrorCallback(viewModel, true), true)
    }

    private fun showItems(list: List<ZPlatformContentPatternData>, isLoadMore: Boolean) {
        setLoading(false)
        val adapter = contentAdapter ?: return
        adapter.showLoadingMore(false)
        // A further page is appended after the last row; a first page replaces every row.
        if (isLoadMore) adapter.addItems(list, adapter.items.size) else ContentAdapter.applyItems(adapter, list)
        // The empty state shows exactly when no rows remain; otherwise the state wrapper, with any
        // state in it, is hidden.
        renderUIState(ZPUIStateType.noData, adapter.items.isEmpty())
        // The sheet is raised fully when the screen's detent is autoExpandable or it had already
        // settled expanded.
        val expand = screen.configuration.detentState == ZPDetentState.autoExpandable || bottomSheetState == BottomSheetBehavior.STATE_EXPANDED
        BottomSheetStateHandler(this).invoke(SelectionResult(expand, false))
    }

    override fun loadPattern(patternKey: String) {
        // A single loader row; renderItem draws its pattern and does not bind it.
        contentAdapter?.let { ContentAdapter.applyItems(it, listOf(ZPlatformContentPatternData(LOADER_ID, null, patternKey))) }
    }

    /** The sheet settled: expanded, its binder hears it; hidden, it closes. */
    fun onSheetStateChanged(state: Int) {
        // States other than expanded and hidden are ignored here.
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> (dataBridge as? ZPlatformBottomSheetDataBridge)?.onExpanded()
            BottomSheetBehavior.STATE_HIDDEN -> close()
        }
    }

    /** Raises the sheet fully, or takes it down (at once when it isn't laid out yet) to close it. */
    fun updateSheet(show: Boolean) {
        // When showing, the sheet is expanded. When hiding, it animates down only if laid out and
        // not closed, and reaching STATE_HIDDEN runs close through onSheetStateChanged. Otherwise,
        // before layout or after onDestroyView, close runs at once.
        val behavior = bottomSheetBehavior
        val sheetView = sheet
        when {
            show -> behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            behavior != null && sheetView != null && ViewCompat.isLaidOut(sheetView) && !closed -> behavior.state = BottomSheetBehavior.STATE_HIDDEN
            else -> close()
        }
    }

    private fun close() {
        // The flag is set before anything else, so a second trigger during closing does nothing.
        if (closed) return
        closed = true
        pendingResult?.let {
            pendingResult = null
            // Calls BaseFragment's setResult; this class's override would only hold the result
            // again.
            super.setResult(it.first as String, it.second as Bundle?)
        }
        // BaseFragment's onBackPressed pops or finishes; this class's would only call updateSheet
        // again.
        super.onBackPressed()
    }

    /** The result waits for the sheet to close. */
    override fun setResult(requestKey: String, data: Bundle?) {
        // Held until close, so the screen below gets it only after the sheet is down.
        BottomSheetStateStore(this).invoke(SelectionResult(requestKey, data))
    }

    override fun onBackPressed() {
        // The sheet animates down, and the screen leaves when it reaches STATE_HIDDEN.
        updateSheet(false)
    }

    override fun renderSegmentUI(segmentType: ZPSegmentType) {
        // Rows belong to the adapter, which rebinds them; the base draw would clear the list
        // wrapper and remove the recycler view.
        if (segmentType == ZPSegmentType.listItem || segmentType == ZPSegmentType.sectionHeader) {
            contentAdapter?.notifyDataSetChanged()
            return
        }
        super.renderSegmentUI(segmentType)
    }

    // ZPlatformOnBottomSheetUIHandler

    override fun refresh() {
        loadData()
    }

    override fun search(searchString: String?) {
        // Kept in the view model for later pages, then the first page is loaded again.
        viewModel.searchString = searchString
        loadData()
    }

    override fun enableLoadMore(enable: Boolean) {
        loadMoreEnabled = enable
    }

    override fun insertData(data: ZPlatformContentPatternData, position: Int) {
        // Inserts at the given adapter position.
        contentAdapter?.addItems(listOf(data), position)
    }

    override fun updateData(data: ZPlatformContentPatternData) {
        updateData(data, null)
    }

    override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData?) {
        val adapter = contentAdapter ?: return
        // An id not in the adapter is ignored.
        val index = adapter.indexOf(data.uniqueId).takeIf { it >= 0 } ?: return
        // Without a value the whole row is replaced. With one, the data is stored without
        // rebinding and only that view is updated in place.
        if (viewData == null) adapter.replaceItem(index, data) else {
            adapter.items[index] = data
            updateListItemUI(data.uniqueId, viewData)
        }
    }

    override fun removeData(data: ZPlatformContentPatternData) {
        val adapter = contentAdapter ?: return
        val index = adapter.indexOf(data.uniqueId).takeIf { it >= 0 } ?: return
        adapter.removeItem(index)
        // Removing the last row shows the empty state.
        if (adapter.items.isEmpty()) renderUIState(ZPUIStateType.noData, true)
    }

    override fun clearData() {
        // Clearing shows no empty state by itself.
        contentAdapter?.let { ContentAdapter.applyItems(it, emptyList()) }
    }

    override fun scrollToPosition(position: Int, smooth: Boolean) {
        if (smooth) recyclerView?.smoothScrollToPosition(position) else recyclerView?.scrollToPosition(position)
    }

    override fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData) {
        val index = contentAdapter?.indexOf(uniqueId) ?: return
        // A row not on screen has no view holder and is skipped; an unknown id gives -1, which
        // finds none.
        val row = recyclerView?.findViewHolderForAdapterPosition(index)?.itemView ?: return
        ItemRenderer.apply(row, viewData)
    }

    companion object {
        /**
         * Bundle key for bottomSheetState.
         */
        private const val SHEET_STATE = "Z_PLATFORM_BOTTOM_SHEET_STATE"

        /** Dims the backdrop with the sheet's rise (-1 hidden, 0 collapsed, 1 expanded). */
        @JvmStatic
        fun applySlideOffset(fragment: BottomSheetFragment, slideOffset: Float) {
            // Worked values: -1 gives alpha 0, 0 gives 0.5 and 1 gives 1; values outside the range
            // are clamped.
            fragment.backdrop?.alpha = ((slideOffset + 1f) / 2f).coerceIn(0f, 1f)
        }
    }
}
