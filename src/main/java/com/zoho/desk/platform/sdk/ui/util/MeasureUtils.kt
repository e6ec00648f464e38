package com.zoho.desk.platform.sdk.ui.util

import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object MeasureUtils {

    /** Whether the app bar shows its full height (not collapsed at all). */
    @JvmStatic
    fun isExpanded(appBarLayout: AppBarLayout) = appBarLayout.height - appBarLayout.bottom == 0

    @JvmStatic
    fun anyMatch(items: List<*>, predicate: Function1<Any?, *>) = items.any { predicate.invoke(it) == true }

    /** Launches the coroutine block on the main thread. */
    @JvmStatic
    fun launchOnMain(block: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.Main).launch(block = block as suspend CoroutineScope.() -> Unit)
    }
}
