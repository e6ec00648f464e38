/*
 * Shows a list or grid screen. The rows come from a ContentAdapter in a RecyclerView placed in the
 * list wrapper (or content wrapper), which is wrapped in a SwipeRefreshLayout. loadList picks how
 * loading is shown: the footer for a further page, the initial loader pattern while there are no
 * rows, or the loading state. It then asks the ListViewModel for a page. Results return through
 * onItems to showItems and failures through onError. The binder changes single rows through the
 * ZPlatformOnListUIHandler methods.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.ContentAdapter
import com.zoho.desk.platform.sdk.ui.viewmodel.ListErrorCallback
import com.zoho.desk.platform.sdk.ui.viewmodel.ListSuccessCallback
import com.zoho.desk.platform.sdk.ui.viewmodel.ListViewModel
import com.zoho.desk.platform.sdk.ui.viewmodel.RecyclerViewModel
import com.zoho.desk.platform.sdk.view.R
import unnamed.SelectionResult

/**
 * A list or grid screen: its binder's items as the rows of a recycler view, page by page, with
 * search, a further page when scrolled to the end, and changes to single rows.
 */
class RecyclerFragment : AppBarFragment(), ZPlatformOnListUIHandler {

    /**
     * Created once in onCreate, so rows outlive view recreation; a new recycler view takes it
     * over.
     */
    @JvmField
    var contentAdapter: ContentAdapter? = null

    @JvmField
    var recyclerView: RecyclerView? = null
    /**
     * Set in onCreate to a ListViewModel; listViewModel casts it back, so list loads throw if any
     * other RecyclerViewModel is assigned.
     */
    lateinit var viewModel: RecyclerViewModel
    private var listWrapper: ViewGroup? = null
    private var loadMoreEnabled = false
    private val listViewModel get() = viewModel as ListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ListViewModel().also { it.screen = screen }
        contentAdapter = ContentAdapter { row, data -> renderItem(row, data, ZPSegmentType.listItem) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = createScreenView(inflater, container, savedInstanceState)
        // Falls back to the content wrapper when the layout has no list wrapper.
        listWrapper = root.findViewById(R.id.z_platform_list_wrapper) ?: root.findViewById(R.id.z_platform_content_wrapper)
        // Needs listWrapper set first; the pull layout is added after, so it wraps the wrapper
        // that now holds the recycler.
        clearRecyclerView(this)
        listWrapper?.let { addPullToRefresh(it) }
        return root
    }

    /** A pull on the list tells the binder (onPullToRefresh) and loads the list again. */
    private fun addPullToRefresh(wrapper: ViewGroup) {
        // A wrapper without a parent gets no pull. The pull layout takes the wrapper's index and
        // layout params, so the layout is unchanged.
        val parent = wrapper.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(wrapper)
        val params = wrapper.layoutParams
        parent.removeViewAt(index)
        val pull = SwipeRefreshLayout(wrapper.context).apply {
            addView(wrapper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The pull starts only when the list is at its top. The refresh layout's child is the
            // wrapper, not the recycler, so it cannot tell this itself.
            setOnChildScrollUpCallback { _, _ -> recyclerView?.canScrollVertically(-1) == true }
            setOnRefreshListener {
                // The spinner stops at once; the reload shows its own loading state or loader
                // pattern.
                isRefreshing = false
                (viewModel.dataBridge as? ZPlatformListDataBridge)?.doPerform("onPullToRefresh", null)
                refresh()
            }
        }
        parent.addView(pull, index, params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated, which may load data at once for a resumed binder. A
        // failed first page clears the rows before the error or empty state is shown.
        viewModel.onItems = { list, isLoadMore -> showItems(list, isLoadMore) }
        viewModel.onError = { error, isLoadMore ->
            contentAdapter?.showLoadingMore(false)
            if (!isLoadMore) {
                clearData()
                onFail(error)
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        viewModel.onItems = null
        viewModel.onError = null
        // The adapter is detached but kept for the next view.
        recyclerView?.adapter = null
        recyclerView = null
        listWrapper = null
        super.onDestroyView()
    }

    override fun initialize(bridge: ZPlatformBaseDataBridge) {
        // Any other kind of binder is ignored, so loadList finds no binder and nothing loads.
        if (bridge !is ZPlatformListDataBridge) return
        viewModel.dataBridge = bridge
        bridge.initialize(arguments, { onInitialised() }, onFail, this, this)
    }

    override fun loadData() = loadList(false)

    private fun loadList(isLoadMore: Boolean) {
        // Does nothing until a list binder has been set.
        if (viewModel.dataBridge == null) return
        val loaderPattern = screen.configuration.initialLoaderPattern
        when {
            isLoadMore -> contentAdapter?.showLoadingMore(true)
            // Rows already shown (for example on refresh) get the loading state instead of the
            // loader pattern; a missing adapter counts as empty.
            loaderPattern != null && contentAdapter?.items.isNullOrEmpty() -> loadPattern(loaderPattern)
            else -> setLoading(true)
        }
        listViewModel.getZPlatformListData(ListSuccessCallback(listViewModel, isLoadMore), ListErrorCallback(listViewModel, isLoadMore), isLoadMore)
    }

    private fun showItems(list: List<ZPlatformContentPatternData>, isLoadMore: Boolean) {
        setLoading(false)
        val adapter = contentAdapter ?: return
        adapter.showLoadingMore(false)
        // The append position is the current row count for a further page, and null for a first
        // page.
        RecyclerRefreshHandler(this).invoke(SelectionResult(ArrayList(list), if (isLoadMore) adapter.items.size else null))
        // The empty state shows exactly when no rows remain; otherwise the state wrapper is
        // hidden.
        renderUIState(ZPUIStateType.noData, adapter.items.isEmpty())
    }

    override fun loadPattern(patternKey: String) {
        // A single loader row; renderItem draws its pattern and does not bind it.
        contentAdapter?.let { ContentAdapter.applyItems(it, listOf(ZPlatformContentPatternData(LOADER_ID, null, patternKey))) }
    }

    override fun renderSegmentUI(segmentType: ZPSegmentType) {
        // Rows belong to the adapter; the base draw would clear the list wrapper and remove the
        // recycler view.
        if (segmentType == ZPSegmentType.listItem || segmentType == ZPSegmentType.sectionHeader) {
            contentAdapter?.notifyDataSetChanged()
            return
        }
        super.renderSegmentUI(segmentType)
    }

    // ZPlatformOnListUIHandler

    override fun refresh() {
        loadList(false)
    }

    override fun search(searchString: String?) {
        // Kept in the view model for later pages, then the first page is loaded again.
        listViewModel.searchString = searchString
        loadList(false)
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
        if (viewData == null) {
            PatternItemUpdater(this).invoke(SelectionResult(data, null))
            return
        }
        // With a value only that view of the row changes; the row is not bound again.
        val adapter = contentAdapter ?: return
        // An id not in the adapter is ignored.
        val index = adapter.indexOf(data.uniqueId).takeIf { it >= 0 } ?: return
        adapter.items[index] = data
        ViewTagInvoker(this).invoke(SelectionResult(data, listOf(viewData)))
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
        // An id not among the rows is ignored.
        val item = contentAdapter?.items?.firstOrNull { it.uniqueId == uniqueId } ?: return
        ViewTagInvoker(this).invoke(SelectionResult(item, listOf(viewData)))
    }

    companion object {
        /** Puts a new recycler view, showing the adapter's rows, in place of the list's one. */
        @JvmStatic
        fun clearRecyclerView(fragment: RecyclerFragment) {
            // Does nothing before onCreateView has set the wrapper.
            val wrapper = fragment.listWrapper ?: return
            val context = wrapper.context
            // The old view lets go of the adapter, which the new one takes.
            (wrapper.getChildAt(0) as? RecyclerView)?.adapter = null
            wrapper.removeAllViews()
            val recyclerView = RecyclerView(context).apply {
                // Grid screens get two columns; every other type gets a vertical list.
                layoutManager = if (fragment.screen.screenType == ZPScreenType.grid) GridLayoutManager(context, 2) else LinearLayoutManager(context)
                adapter = fragment.contentAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // The next page is requested only on a downward scroll that has reached
                        // the bottom, with load more enabled and no load running.
                        if (dy > 0 && fragment.loadMoreEnabled && !fragment.viewModel.isLoading && !recyclerView.canScrollVertically(1)) {
                            fragment.loadList(true)
                        }
                    }
                })
            }
            fragment.recyclerView = recyclerView
            wrapper.addView(recyclerView)
        }
    }
}
