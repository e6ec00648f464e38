package com.zoho.desk.platform.sdk.ui.classic.screens

import android.view.ViewGroup

/** The view one item of a ScreenAdapter is drawn in. */
class ScreenItemHolder(@JvmField val view: ViewGroup, @JvmField val adapter: ScreenAdapter) {
    @JvmField
    var position = -1
}
