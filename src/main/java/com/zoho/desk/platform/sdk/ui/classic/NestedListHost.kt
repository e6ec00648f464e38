/*
 * Draws a list binder's rows inside a view of a screen and acts as that binder's list UI handler.
 * attach builds a host only for a view that remember has given an item to, and start initializes
 * the binder and reads its rows through load, which replaces rows and calls render. render
 * rebuilds every row view from scratch, so each insert, update, removal or clear ends in one full
 * redraw, and the holder's child order always matches rows. Row actions set performingAction for
 * the length of doPerform, so a keyless navigation started during that call can take its key from
 * the screen's definition.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.data.AppRegistry
import com.zoho.desk.platform.sdk.ui.fragments.ZPlatformFragment
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Shows a list binder's rows inside an item of a screen (an article's related articles, a user's
 * badges, a ticket form's files): each row is drawn with the item's own children, or with the row's
 * pattern, and this host is the binder's list UI handler; the rows' checks and texts go to the binder. Navigations go to the screen that shows the item.
 */
class NestedListHost private constructor(
    private val holder: ViewGroup,
    private val template: ZPlatformUIProto.ZPItem,
    val bridge: ZPlatformListDataBridge
) : ZPlatformOnListUIHandler {

    private val rows = ArrayList<ZPlatformContentPatternData>()
    /**
     * FragmentManager.findFragment throws when the holder is not inside a fragment; fragment is
     * then null, so navigations are dropped, toasts still show, and render uses the template's
     * items for every row.
     */
    private val fragment: Fragment? = runCatching { FragmentManager.findFragment<Fragment>(holder) }.getOrNull()
    private val screenHandler = fragment as? ZPlatformOnNavigationHandler
    private var performingAction: String? = null

    /** The screen's navigation; one without a key takes the first navigation of the row action done. */
    private val navigationHandler = object : ZPlatformOnNavigationHandler {
        override fun startNavigation(navigationData: ZPlatformNavigationData) {
            // Only a navigation with no key is rewritten; keyed returns it unchanged when no key
            // can be found.
            screenHandler?.startNavigation(if (navigationData.navigationKey == null) keyed(navigationData) else navigationData)
        }

        override fun setResult(requestKey: String, data: Bundle?) {
            screenHandler?.setResult(requestKey, data)
        }

        override fun setParentResult(requestKey: String, data: Bundle?) {
            screenHandler?.setParentResult(requestKey, data)
        }

        override fun onBackPressed() {
            screenHandler?.onBackPressed()
        }
    }

    /**
     * Looks up the screen by the fragment's app id and screen uid, then the action whose actionKey
     * equals performingAction, its first navigation id, and that navigation's key. Any missing
     * step returns data as given; otherwise a copy carries the bundle, popUpTo, request key,
     * intent data and the passOn, add and finish flags.
     */
    private fun keyed(data: ZPlatformNavigationData): ZPlatformNavigationData {
        val arguments = fragment?.arguments ?: return data
        val store = arguments.getString(ZPlatformFragment.ARG_APP_ID)?.let { AppRegistry.instance?.getAppData(it)?.getDataStore() } ?: return data
        val screen = store.screens[arguments.getString(ZPlatformFragment.ARG_SCREEN_UID)] ?: return data
        val key = screen.actionsList.firstOrNull { it.actionKey == performingAction }?.navigationIDsList?.firstOrNull()
            ?.let { store.navigations[it]?.navigationKey } ?: return data
        val builder = ZPlatformNavigationData.invoke().setNavigationKey(key).passData(data.bundle).popUpTo(data.popUpTo)
            .setRequestKey(data.requestKey).setIntentData(data.intentData)
        if (data.isPassOn) builder.passOn()
        if (data.isAdd) builder.add()
        if (data.isFinish) builder.finishCurrentScreen()
        return builder.build()
    }

    private var loaded = false

    /** The binder is set up, and its rows are read (once it says it is ready, or else right after). */
    private fun start() {
        holder.removeAllViews()
        // The ready callback loads the rows. If it ran during initialize, loaded is already true
        // and the next line reads nothing; otherwise rows are read now and again when the binder
        // is ready.
        bridge.initialize(null, { load(null) }, {}, this, navigationHandler)
        if (!loaded) load(null)
    }

    private fun load(searchString: String?) {
        // Set before the request so that start can tell the ready callback already ran.
        loaded = true
        bridge.getZPlatformListData({ list ->
            rows.clear()
            rows.addAll(list)
            render()
        }, {}, searchString, false)
    }

    private fun render() {
        holder.removeAllViews()
        val patterns = fragment?.arguments?.getString(ZPlatformFragment.ARG_APP_ID)
            ?.let { AppRegistry.instance?.getAppData(it)?.getDataStore()?.patterns }
        rows.forEach { row ->
            val rowView = LinearLayout(holder.context).apply { orientation = LinearLayout.VERTICAL }
            // One vertical layout per row, added in row order, so the holder's child index equals
            // the row's index; updateListItemUI relies on this.
            holder.addView(rowView)
            // A row whose patternKey names a known pattern is drawn with that pattern's items; a
            // row without a key, or with an unknown one, uses the template's items.
            val items = row.patternKey?.let { patterns?.get(it)?.itemsList } ?: template.itemsList
            val options = ItemRenderOptions(
                actionHandler = ItemActionHandler { action, data ->
                    performingAction = action.toString()
                    // performingAction holds the action only while doPerform runs, and finally
                    // clears it even if doPerform throws, so a later keyless navigation is not
                    // tied to this action.
                    try {
                        bridge.doPerform(action.toString(), data)
                    } finally {
                        performingAction = null
                    }
                },
                patternData = row,
                listDataBridge = bridge,
                optionsCallback = { key, option -> bridge.onCheckedChange(row.uniqueId, key.toString(), option.data == true) },
                textCallback = { key, text -> bridge.onTextChange(row.uniqueId, key, text) }
            )
            items.forEach { ItemRenderer.render(it, rowView, template.key, null, options) }
            // The binder gets one default view data for each key of the drawn items; if
            // bindListItem returns null, those defaults are applied as they are.
            val viewData = ArrayList(items.flatMap { ItemRenderer.keys(it) }.map { ZPlatformViewData(it) })
            (bridge.bindListItem(row, viewData) ?: viewData).forEach { ItemRenderer.apply(rowView, it) }
        }
    }

    override fun showToast(message: String?) {
        Toast.makeText(holder.context, message, Toast.LENGTH_SHORT).show()
    }

    override fun renderSegmentUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType) = render()

    override fun updateSegmentItemUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType, viewData: ZPlatformViewData) {
        // Applied from the holder, not from a single row view.
        ItemRenderer.apply(holder, viewData)
    }

    override fun renderUIState(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, show: Boolean) {}

    /**
     * The host keeps no saved state.
     */
    override val savedInstanceState: Bundle? = null

    override fun setDrawerLockMode(lockMode: Int) {}

    override fun scrollTo(x: Int, y: Int, smooth: Boolean, key: String) {}

    override fun refresh() = load(null)

    override fun search(searchString: String?) = load(searchString)

    override fun enableLoadMore(enable: Boolean) {}

    override fun insertData(data: ZPlatformContentPatternData, position: Int) {
        // Out-of-range positions are clamped: -2 inserts first, and 10 in a list of 3 rows
        // appends.
        rows.add(position.coerceIn(0, rows.size), data)
        render()
    }

    override fun updateData(data: ZPlatformContentPatternData) = updateData(data, null)

    override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData?) {
        val index = rows.indexOfFirst { it.uniqueId == data.uniqueId }
        // An id not among the rows is ignored and nothing is redrawn.
        if (index < 0) return
        rows[index] = data
        render()
    }

    override fun removeData(data: ZPlatformContentPatternData) {
        // Every row with the id goes, duplicates included.
        rows.removeAll { it.uniqueId == data.uniqueId }
        render()
    }

    override fun clearData() {
        rows.clear()
        render()
    }

    override fun scrollToPosition(position: Int, smooth: Boolean) {}

    override fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData) {
        val index = rows.indexOfFirst { it.uniqueId == uniqueId }
        // An unknown id gives -1, and getChildAt returns null for it, so nothing is applied.
        holder.getChildAt(index)?.let { ItemRenderer.apply(it, viewData) }
    }

    companion object {
        private val templates = WeakHashMap<View, ZPlatformUIProto.ZPItem>()
        /**
         * Views are weak keys, so entries go with their views. The host is held through a
         * WeakReference because it holds its view strongly, and a strong value would keep its own
         * key alive.
         */
        private val hosts = WeakHashMap<View, WeakReference<NestedListHost>>()

        /** Keeps the item a view was drawn from, for the rows it may later show. */
        fun remember(view: View, item: ZPlatformUIProto.ZPItem) {
            templates[view] = item
        }

        /** Shows the binder's rows in the view, unless it shows them already. */
        fun attach(view: ViewGroup, bridge: ZPlatformListDataBridge) {
            // The same bridge object already shown in this view does nothing; a different one gets
            // a new host in place of the old.
            if (hosts[view]?.get()?.bridge === bridge) return
            // A view that remember never saw shows no rows.
            val template = templates[view] ?: return
            NestedListHost(view, template, bridge).also { hosts[view] = WeakReference(it) }.start()
        }
    }
}
