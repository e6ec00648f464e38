/*
 * Feeds an image captcha's answer options to a platform list as single-choice radio rows and
 * reports the picked option through onOptionSelected. getZPlatformListData turns the captcha's
 * options map into list items, and bindListItem marks the row whose id matches selectedId as
 * checked. A pick can arrive through either doPerform or onCheckedChange. Both store the id, fire
 * the callback and refresh the list so every row is bound again. initialize must run first, since
 * both paths use the lateinit uiHandler and would throw before it is set.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPImageCaptcha
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler

class ImageCaptchaDataBridge(val captcha: ASAPImageCaptcha?,val onOptionSelected: (String) -> Unit) : ZPlatformListDataBridge {

    private lateinit var uiHandler: ZPlatformOnListUIHandler
    /**
     * Holds the id of the option the user last picked, compared against each row's uniqueId when
     * rows are bound.
     */
    private var selectedId: String = ""
    override fun doPerform(identifier: String, data: ZPlatformPatternData?) {
        super.doPerform(identifier, data)
        if (data != null && identifier == "onOptionChanged") {
            // Picking the option already selected is ignored, so the callback and refresh fire
            // only on a real change.
            if (selectedId != data.uniqueId) {
                selectedId = data.uniqueId
                onOptionSelected(data.uniqueId)
                uiHandler?.refresh()
            }
        }
    }

    override fun bindListItem(
        group: ZPlatformContentPatternData,
        uiComponentList: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        uiComponentList.forEach {
            when(it.key){
                "imageCaptchaOptionRadioButton" -> it.setData(value = group.uniqueId==selectedId)
                "imageCaptchaOptionValue" -> it.setData("${group.data}")
            }
        }
        return uiComponentList
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (Any?) -> Unit,
        listUiHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        uiHandler = listUiHandler
        onSuccess.invoke()
    }

    override fun onCheckedChange(optionId: String, viewKey: String, isChecked: Boolean) {
        super.onCheckedChange(optionId, viewKey, isChecked)
        // Unchecks are ignored; only a newly checked, different option updates the selection.
        if(isChecked && selectedId != optionId) {
            selectedId = optionId
            onOptionSelected(selectedId)
            uiHandler?.refresh()
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (List<ZPlatformContentPatternData>) -> Unit,
        onFail: (Any?) -> Unit,
        searchString: String?,
        isLoadMore: Boolean
    ) {
        val items = ArrayList<ZPlatformContentPatternData>()
        captcha?.data?.options?.entries?.forEach {
            // The map value becomes the row id passed to onOptionSelected and the map key becomes
            // the shown text; a non-String value throws ClassCastException.
            items.add(ZPlatformContentPatternData(it.value as String, it.key))
        }
        onListSuccess.invoke(items)
    }

}
