/*
 * Loads a list's or a bottom sheet's pages through whichever binder it holds. isLoading stays set
 * until the binder answers through ListSuccessCallback or ListErrorCallback, which carry the
 * request's isLoadMore flag so the result is reported as a first or a further page.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.binder.core.ZPlatformBottomSheetDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * A list's or a bottom sheet's items, page by page, from its binder (a list's with the search
 * string typed).
 */
class ListViewModel : RecyclerViewModel() {

    /**
     * Read at each request; only a list binder receives it.
     */
    var searchString: String? = null

    fun getZPlatformListData(onSuccess: ListSuccessCallback, onFail: ListErrorCallback, isLoadMore: Boolean) {
        isLoading = true
        // Any other binder, or none, makes no request, so isLoading is reset at once instead of
        // being left true.
        when (val bridge = dataBridge) {
            is ZPlatformListDataBridge -> bridge.getZPlatformListData(onSuccess, onFail, searchString, isLoadMore)
            is ZPlatformBottomSheetDataBridge -> bridge.getZPlatformListData(onSuccess, onFail, isLoadMore)
            else -> isLoading = false
        }
    }

    /** The sheet's new state, for its binder. */
    fun onStateChanged(newState: Int) {
        (dataBridge as? ZPlatformBottomSheetDataBridge)?.onStateChanged(newState)
    }

    fun onListSuccess(list: List<ZPlatformContentPatternData>, isLoadMore: Boolean) = deliver(list, isLoadMore)

    fun onListError(error: Any?, isLoadMore: Boolean) = fail(error, isLoadMore)
}

class ListSuccessCallback(private val viewModel: ListViewModel, private val isLoadMore: Boolean) :
    (List<ZPlatformContentPatternData>) -> Unit {
    override fun invoke(list: List<ZPlatformContentPatternData>) = viewModel.onListSuccess(list, isLoadMore)
}

class ListErrorCallback(private val viewModel: ListViewModel, private val isLoadMore: Boolean) : (Any?) -> Unit {
    override fun invoke(error: Any?) = viewModel.onListError(error, isLoadMore)
}
