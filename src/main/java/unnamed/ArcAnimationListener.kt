/*
 * Each animator frame sets the arc view's degrees (animated Int plus offset) and radians, then
 * invalidates it to redraw.
 */
package unnamed

import android.animation.ValueAnimator
import kotlin.math.PI

class ArcAnimationListener(
    val mView: ArcView,
    val mOffset: Int,
    val mAngle: Double,
    ) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animationValue = animation.animatedValue

        // The offset applies to degrees only; radians use mAngle.
        mView.currentDegrees = (animationValue as Int) + mOffset

        // Degrees to radians, shifted by the start angle.
        mView.currentRadians = (animation.animatedValue as Int).toDouble() * PI / 180 + mAngle
        mView.invalidate()
    }
}
