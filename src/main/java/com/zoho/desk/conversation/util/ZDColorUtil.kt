package com.zoho.desk.conversation.util

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.TextView

/**
 * State-dependent colours of the chat buttons: the normal colour, and the active one when pressed
 * or selected.
 */
object ZDColorUtil {

    private fun rounded(fillColor: Int, strokeColor: Int, view: View): GradientDrawable {
        val density = view.resources.displayMetrics.density
        return GradientDrawable().apply {
            cornerRadius = 20 * density
            setColor(fillColor)
            setStroke((1 * density).toInt().coerceAtLeast(1), strokeColor)
        }
    }

    fun createSkipBgSelector(normalColor: Int, activeColor: Int, view: View) {
        val selector = StateListDrawable()
        selector.addState(intArrayOf(android.R.attr.state_pressed), rounded(activeColor, activeColor, view))
        selector.addState(intArrayOf(android.R.attr.state_selected), rounded(activeColor, activeColor, view))
        selector.addState(intArrayOf(), rounded(normalColor, activeColor, view))
        view.background = selector
    }

    fun createSkipTextSelector(normalColor: Int, activeColor: Int, view: TextView) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )
        view.setTextColor(ColorStateList(states, intArrayOf(activeColor, activeColor, normalColor)))
    }

    /**
     * The skip button of a message: background and text together, the text taking the other colour.
     */
    fun createMessageSkipBgSelector(normalColor: Int, activeColor: Int, view: TextView) {
        createSkipBgSelector(normalColor, activeColor, view)
        createSkipTextSelector(activeColor, normalColor, view)
    }

    /**
     * Text colour of a confirm button: enabledColor while enabled, disabledColor (at half
     * opacity) while disabled.
     */
    fun createConfirmTextSelector(view: TextView, enabledColor: Int, disabledColor: Int) {
        val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf())
        val halfDisabled = (disabledColor and 0x00FFFFFF) or (((disabledColor ushr 24) / 2) shl 24)
        view.setTextColor(ColorStateList(states, intArrayOf(halfDisabled, enabledColor)))
    }
}
