/*
 * Gives a chat bubble a rounded GradientDrawable background whose corner size scales with screen
 * density.
 */
package com.zoho.desk.conversation.chat.util

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zoho.desk.conversation.chat.ChatMessageModel

object ChatStyleUtil {

    /**
     * A rounded bubble of the given colour; the corner on the sender's side stays square.
     */
    fun applyBackgroundColor(model: ChatMessageModel, view: View, color: Int) {
        // 16 dp in pixels, for example 32 at density 2.
        val radius = 16 * view.resources.displayMetrics.density
        val incoming = model.message.chat.direction == "IN"
        // cornerRadii holds x and y pairs for top-left, top-right, bottom-right and bottom-left,
        // so "IN" squares the top-right corner and every other direction the top-left.
        val radii = if (incoming) {
            floatArrayOf(radius, radius, 0f, 0f, radius, radius, radius, radius)
        } else {
            floatArrayOf(0f, 0f, radius, radius, radius, radius, radius, radius)
        }
        view.background = GradientDrawable().apply {
            cornerRadii = radii
            setColor(color)
        }
    }
}
