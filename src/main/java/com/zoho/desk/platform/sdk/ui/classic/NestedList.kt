package com.zoho.desk.platform.sdk.ui.classic

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * A list a row shows inside one of its items (the item's view is the list's container): a row per
 * item of the list's own data bridge, drawn with the item's children, its changes and actions
 * handed to that bridge. It has no navigation of its own.
 */
class NestedList(private val container: ViewGroup, private val definition: ZPItem, private val bridge: ZPlatformListDataBridge) :
    ZPlatformOnListUIHandler, ZPlatformOnNavigationHandler {

    private val rows = ArrayList<ZPlatformContentPatternData>()

    fun show() {
        bridge.initialize(null, { load() }, { }, this, this)
    }

    private fun load() {
        bridge.getZPlatformListData({ list ->
            rows.clear()
            rows.addAll(list)
            draw()
        }, { }, null, false)
    }

    private fun draw() {
        container.removeAllViews()
        rows.forEach { data ->
            val row = LinearLayout(container.context).apply { orientation = LinearLayout.HORIZONTAL }
            container.addView(row)
            val options = ItemRenderOptions(
                optionsCallback = { key, option -> bridge.onCheckedChange(data.uniqueId, key.toString(), option.data == true) },
                actionHandler = ItemActionHandler { action, _ -> bridge.doPerform(action.toString(), data) },
                patternData = data,
                textCallback = { key, text -> bridge.onTextChange(data.uniqueId, key, text) }
            )
            definition.itemsList.forEach { ItemRenderer.render(it, row, definition.key, null, options) }
            val viewData = ArrayList(definition.itemsList.flatMap { ItemRenderer.keys(it) }.map { ZPlatformViewData(it) })
            (bridge.bindListItem(data, viewData) ?: viewData).forEach { ItemRenderer.apply(row, it) }
        }
    }

    override fun refresh() = load()

    override fun search(searchString: String?) = load()

    override fun enableLoadMore(enable: Boolean) {}

    override fun insertData(data: ZPlatformContentPatternData, position: Int) {
        rows.add(position.coerceIn(0, rows.size), data)
        draw()
    }

    override fun updateData(data: ZPlatformContentPatternData) = updateData(data, null)

    override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData?) {
        val index = rows.indexOfFirst { it.uniqueId == data.uniqueId }
        if (index >= 0) rows[index] = data
        draw()
    }

    override fun removeData(data: ZPlatformContentPatternData) {
        rows.removeAll { it.uniqueId == data.uniqueId }
        draw()
    }

    override fun clearData() {
        rows.clear()
        draw()
    }

    override fun scrollToPosition(position: Int, smooth: Boolean) {}

    override fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData) {
        val index = rows.indexOfFirst { it.uniqueId == uniqueId }
        if (index >= 0 && index < container.childCount) ItemRenderer.apply(container.getChildAt(index), viewData)
    }

    override fun showToast(message: String?) {}

    override fun renderSegmentUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType) = draw()

    override fun updateSegmentItemUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType, viewData: ZPlatformViewData) {}

    override fun renderUIState(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, show: Boolean) {}

    override fun getSavedInstanceState(): Bundle? = null

    override fun setDrawerLockMode(lockMode: Int) {}

    override fun scrollTo(x: Int, y: Int, smooth: Boolean, key: String) {}

    override fun startNavigation(navigationData: ZPlatformNavigationData) {}

    override fun setResult(requestKey: String, data: Bundle?) {}

    override fun setParentResult(requestKey: String, data: Bundle?) {}

    override fun onBackPressed() {}
}
