package com.zoho.desk.conversation.chat.util

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Gives the view a rounded background of the colour.
 */
fun setBackgroundColor(color: Int, view: View) {
    view.background = GradientDrawable().apply {
        cornerRadius = 8 * view.resources.displayMetrics.density
        setColor(color)
    }
}
