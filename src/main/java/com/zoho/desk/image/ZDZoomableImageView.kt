package com.zoho.desk.image

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * Image view that zooms with a pinch (1x to 4x), pans while zoomed, and resets on a double tap.
 */
internal class ZDZoomableImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ZDRadialImageView(context, attrs, defStyle) {

    private var zoom = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom = (zoom * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            scaleX = zoom
            scaleY = zoom
            clampTranslation()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (zoom <= MIN_ZOOM) {
                return false
            }
            translationX -= distanceX
            translationY -= distanceY
            clampTranslation()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }
    })

    fun resetZoom() {
        zoom = MIN_ZOOM
        scaleX = zoom
        scaleY = zoom
        translationX = 0f
        translationY = 0f
    }

    // Keeps the zoomed image covering the view: it may move by at most the part that overflows.
    private fun clampTranslation() {
        val maxX = width * (zoom - 1) / 2
        val maxY = height * (zoom - 1) / 2
        translationX = translationX.coerceIn(-maxX, maxX)
        translationY = translationY.coerceIn(-maxY, maxY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detectors get the parent's coordinates, which stay put while the view zooms and pans.
        val parentEvent = MotionEvent.obtain(event).apply { transform(matrix) }
        scaleDetector.onTouchEvent(parentEvent)
        gestureDetector.onTouchEvent(parentEvent)
        parentEvent.recycle()
        return true
    }

    private companion object {
        const val MIN_ZOOM = 1f
        const val MAX_ZOOM = 4f
    }
}
