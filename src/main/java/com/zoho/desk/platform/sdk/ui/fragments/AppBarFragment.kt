package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.provider.PlatformSession
import com.zoho.desk.platform.sdk.ui.animation.CollapsingTextAnimations
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder
import com.zoho.desk.platform.sdk.view.R
import unnamed.SelectionResult

/**
 * A screen whose header may collapse into an app bar: expands and collapses the bar and keeps
 * how it was left, moves the header's items into the top bar as it collapses, and tells binders
 * where the container's items are.
 */
abstract class AppBarFragment : BaseFragment() {

    /** The view the container segment is drawn in. */
    @JvmField
    var container: ViewGroup? = null
    private var expanded = true
    // Undo the app bar animations attached to the views drawn now.
    private val animationCleanups = ArrayList<() -> Any?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        container = segmentView(ZPSegmentType.container)
        savedInstanceState?.getBundle("Z_PLATFORM_VIEW_STATE")?.let { expanded = it.getBoolean("Z_PLATFORM_COLLAPSE_STATE", true) }
        view.findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)?.let { appBar ->
            // The header shows on the screen's background, as its toolbar does (not the theme's dark bar colour).
            appBar.background = null
            keepCollapsed()
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset -> expanded = offset == 0 })
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        clearAnimations()
        container = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle("Z_PLATFORM_VIEW_STATE", Bundle().apply { putBoolean("Z_PLATFORM_COLLAPSE_STATE", expanded) })
    }

    override fun renderSegmentUI(segmentType: ZPSegmentType) {
        super.renderSegmentUI(segmentType)
        if (segmentType == ZPSegmentType.topNavigationBar || segmentType == ZPSegmentType.collapsingHeader) attachAnimations()
    }

    override fun scrollTo(x: Int, y: Int, smooth: Boolean, key: String) {
        super.scrollTo(x, y, smooth, key)
        // Back at the top the header shows again.
        if (y == 0) AppBarLayoutUpdater(this).invoke(SelectionResult(true, smooth))
    }

    /**
     * Tells onResult the window y of the item of viewData's key in the container segment (0 when
     * it isn't drawn); other segments give no answer.
     */
    fun getViewOffsetTop(segmentType: ZPSegmentType, viewData: ZPlatformViewData?, onResult: (Int) -> Unit) {
        SegmentLocationReporter(this).invoke(Triple(segmentType, viewData, object : Function1<Int, Unit> {
            override fun invoke(y: Int) = onResult(y)
        }))
    }

    /** A bar left collapsed (before the view was made again, or before its header grew) stays so. */
    protected fun keepCollapsed() {
        if (!expanded) AppBarLayoutUpdater(this).invoke(SelectionResult(false, false))
    }

    private fun clearAnimations() {
        animationCleanups.forEach { it() }
        animationCleanups.clear()
    }

    /**
     * Ties the drawn views to the app bar's collapse: the header label that has the key of the
     * top bar's label moves into it, and items naming animations translate and fade with it.
     */
    protected fun attachAnimations() {
        clearAnimations()
        val root = view ?: return
        val container = root.findViewById<ViewGroup>(R.id.z_platform_container_wrapper) ?: return
        if (container.findViewById<View>(R.id.z_platform_appbar_layout) == null) return
        val session = PlatformSession(requireContext())
        val header = segmentView(ZPSegmentType.collapsingHeader)
        val topBar = segmentView(ZPSegmentType.topNavigationBar)
        val animated = listOf(ZPSegmentType.collapsingHeader, ZPSegmentType.topNavigationBar, ZPSegmentType.floatingHeader)
            .flatMap { type -> segment(type)?.itemsList?.flatMap { flatten(it) } ?: emptyList() }
        val animations = appData.getDataStore()?.animations ?: return
        animated.forEach { item ->
            val source = header?.let { ViewFinder.findViewWithKey(it, item.key) }
            val destination = topBar?.let { ViewFinder.findViewWithKey(it, item.key) }
            if (source is TextView && destination is TextView && source !== destination) {
                animationCleanups.add(CollapsingTextAnimations.attachCollapsingText(container, source, destination, session))
            }
            val itemAnimations = item.animationIDsList.mapNotNull { animations[it] }
            val itemView = ViewFinder.findViewWithKey(root, item.key)
            if (itemAnimations.isNotEmpty() && itemView != null) {
                animationCleanups.add(CollapsingTextAnimations.createTranslationAnimation(itemView, itemAnimations, requireActivity(), container, session))
            }
        }
    }

    private fun flatten(item: ZPlatformUIProto.ZPItem): List<ZPlatformUIProto.ZPItem> = listOf(item) + item.itemsList.flatMap { flatten(it) }
}
