/*
 * Extends the base chip list for CC entries by handling chip removal and styling each chip's clear
 * icon. A "clearCcChip" action removes the tapped item from the UI. It drops that item's text from
 * the tag list only when the item's id is all digits. It then reports the tag list to the change
 * listener under this binder's key.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.text.TextUtils
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPChipListBaseBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class CcChipListBinder(
    context: Context,
    private val key: String,
    tags: ArrayList<String>?,
    private val changeListener: ((String, tags: ArrayList<String>) -> Unit)?
) : ZDPChipListBaseBinder(context, tags) {

    override fun doPerform(action: String, data: ZPlatformPatternData?) {
        super.doPerform(action, data)
        when(action) {
            "clearCcChip" -> {
                val listItem = data as? ZPlatformContentPatternData
                listItem?.let { singleItem ->
                    uiHandler?.removeData(singleItem)
                    // TextUtils.isDigitsOnly also returns true for an empty id. For any other id
                    // the tags stay unchanged, but the listener below still fires.
                    if (TextUtils.isDigitsOnly(singleItem.uniqueId)) {
                        (tags as? ArrayList<String>)?.remove(singleItem.data as? String)
                    }
                    (tags as? ArrayList<String>)?.let {
                        changeListener?.invoke(key,it)
                    }
                }
            }
        }
    }

    override fun bindListItem(
        singleListItem: ZPlatformContentPatternData,
        listItemData: ArrayList<ZPlatformViewData>,
    ): ArrayList<ZPlatformViewData> {
        super.bindListItem(singleListItem, listItemData)
        // Only the view keyed "ccChipClearIcon" gets the close drawable and the "clear"
        // accessibility text. All other views keep what the base binder set.
        listItemData.find { it.key == "ccChipClearIcon" }?.let {listItemData ->
            listItemData.setBasicAccessibilityData(accessibilityText = deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_Clear))
            listItemData.setImageData(icon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_close))
        }
        return listItemData
    }

}
