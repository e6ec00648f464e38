/*
 * Shows a breadcrumb trail as a list. Each string in items becomes a row whose uniqueId is its
 * position, and that position selects display text from labels when labels has an entry there.
 * Every row binds a label and a decorative right arrow. A "breadCurmbClick" action passes the
 * tapped position to the selection handler. initialize only calls initList, so items and labels
 * must be filled before the list loads.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import unnamed.getPatternData

class TicketBreadcrumbBinder(context: Context,private val breadcrumbClickHandler : NestedPickListSelectionHandler) : ZDPortalListBinder(context) {

    /**
     * Read again on each list load, so changes show up on the next load.
     */
    var items = arrayListOf<String>()
    var labels = arrayListOf<String>()

    override fun getZPlatformListData(onListSuccess: (List<ZPlatformContentPatternData>) -> Unit, onFail: (Any?) -> Unit, searchString: String?, isLoadMore: Boolean) {
        val data = arrayListOf<ZPlatformContentPatternData>()
        items.forEachIndexed { index, s ->
            data.add(ZPlatformContentPatternData(uniqueId = index.toString(), data = s))
        }
        onListSuccess(data)
    }

    override fun bindListItem(
        singleListItem: ZPlatformContentPatternData,
        listItemData: ArrayList<ZPlatformViewData>,
    ): ArrayList<ZPlatformViewData> {
        val breadcrumbLabel = singleListItem.getPatternData(listItemData) as? String
        listItemData.forEach {
            when(it.key) {
                "breadCrumbLabel" -> {
                    // uniqueId is the position string set in getZPlatformListData.
                    val index = singleListItem.uniqueId.toInt()
                    // Uses labels[index] only when labels is long enough, and strips one leading
                    // colon, so ":Billing" becomes "Billing".
                    val label = labels.takeIf { it.size > index }?.get(index)?.let {
                        if (it.first() == ':') {
                            it.substring(1)
                        } else it
                    }
                    // When the label was set, the row is done. If labels had no entry, or setData
                    // returned null, the row falls through to the item's own text.
                    if (label != null && it.setData(label.trim()) != null) return@forEach
                    var fallbackLabel = breadcrumbLabel ?: ""
                    // The fallback follows the same colon rule, and a missing pattern value
                    // becomes an empty label.
                    if (fallbackLabel.firstOrNull() == ':') {
                        fallbackLabel = fallbackLabel.substring(1)
                    }
                    it.setData(fallbackLabel.trim())
                }
                "breadCrumbIcon" -> {
                    // The arrow is only a separator, so accessibility services skip it.
                    it.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    it.setImageData(icon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_right))
                }
            }
        }
        return listItemData
    }

    override fun initialize(
        args: Bundle?,
        initList: () -> Unit,
        updateList: (Any?) -> Unit,
        uiHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        initList()
    }

    override fun doPerform(action: String, data: ZPlatformPatternData?) {
        super.doPerform(action, data)
        when(action) {
            "breadCurmbClick" -> {
                // With no data or no id the handler gets index 0.
                val index = data?.uniqueId?.toInt()?:0
                breadcrumbClickHandler(index)
            }
        }
    }

}
