/*
 * Clipping happens in onDraw, before the image is drawn, using the view's current size.
 */
package com.zoho.desk.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that clips its content to rounded corners of the given [radius].
 */
internal open class ZDRadialImageView @JvmOverloads constructor(
        context: Context, attrs : AttributeSet? = null, defStyle:Int = 0
):AppCompatImageView(context,attrs,defStyle){

    var radius:Float?=null

    override fun onDraw(canvas: Canvas) {
        // A null, zero or negative radius draws the image unclipped. Otherwise a rounded-rectangle
        // path covering the whole view is rebuilt on every draw, so size changes need no extra
        // handling.
        radius?.takeIf{it > 0}?.let{radius->
            val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            val path = Path().apply {
                addRoundRect(rect,radius,radius, Path.Direction.CW)
            }
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }
}
