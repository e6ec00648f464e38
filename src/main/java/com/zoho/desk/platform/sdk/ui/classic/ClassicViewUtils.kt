package com.zoho.desk.platform.sdk.ui.classic

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import unnamed.SelectionResult
import java.util.Locale

object ClassicViewUtils {

    /** Lays the view (and a text view's text) out for the locale. */
    @JvmStatic
    fun applyLocale(view: View, locale: Locale) {
        view.layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale)
        if (view is TextView) view.textLocale = locale
    }

    /**
     * The start and end translation of a view along one axis, in pixels: the values are
     * fractions of the view's size on that axis.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun computeTranslation(view: View, activity: Activity, size: Int, start: Float, end: Float) =
        SelectionResult(start * size, end * size)
}
