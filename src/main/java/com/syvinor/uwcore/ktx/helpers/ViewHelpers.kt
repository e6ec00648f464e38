package com.syvinor.uwcore.ktx.helpers

import android.view.View

/** Shows a hidden view, hides a shown one. */
fun View.toggleVisibility() {
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}
