/*
 * Loads an edit list's items through its binder and reports them through the base class. The two
 * callback classes bind this view model so the binder gets plain functions, and each result clears
 * isLoading with isLoadMore always false.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.binder.core.ZPlatformEditListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * An edit list's items (the fields of a form) from its binder.
 */
class EditListViewModel : RecyclerViewModel() {

    fun getZPlatformEditListData(onSuccess: EditListSuccessCallback, onFail: EditListErrorCallback) {
        // Without an edit-list binder nothing is requested and isLoading stays as it was.
        val bridge = dataBridge as? ZPlatformEditListDataBridge ?: return
        isLoading = true
        bridge.getZPlatformEditListData(onSuccess, onFail)
    }

    fun onEditListSuccess(list: List<ZPlatformContentPatternData>) = deliver(list, false)

    fun onEditListError(error: Any?) = fail(error, false)
}

class EditListSuccessCallback(private val viewModel: EditListViewModel) : (List<ZPlatformContentPatternData>) -> Unit {
    override fun invoke(list: List<ZPlatformContentPatternData>) = viewModel.onEditListSuccess(list)
}

class EditListErrorCallback(private val viewModel: EditListViewModel) : (Any?) -> Unit {
    override fun invoke(error: Any?) = viewModel.onEditListError(error)
}
