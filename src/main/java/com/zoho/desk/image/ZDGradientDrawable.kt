/*
 * A GradientDrawable that keeps the last fill color and corner radii it was given, so callers can
 * read them back through bgColor and getCornerRadii.
 */
package com.zoho.desk.image

import android.graphics.drawable.GradientDrawable

internal class ZDGradientDrawable:GradientDrawable{

    /**
     * Eight values, one x/y radius pair per corner. getCornerRadii returns this array as is, so an
     * array passed to setCornerRadii is shared, not copied.
     */
    private var localCornerRadii: FloatArray = floatArrayOf(0F,0F,0F,0F,0F,0F,0F,0F)
    private var localCornerRadius: Float =0F

    /**
     * Stays 0 until setColor is called; the gradient constructor does not set it.
     */
    var bgColor:Int = 0

    constructor(): super()
    constructor(orientation: Orientation , colors: IntArray): super(orientation, colors)

    override fun setColor(argb: Int) {
        this.bgColor = argb
        super.setColor(argb)
    }

    override fun getCornerRadii(): FloatArray {
        return localCornerRadii
    }
    override fun getCornerRadius(): Float {
        return super.getCornerRadius()
    }

    override fun setCornerRadii(radii: FloatArray?) {
        if(radii != null) {
            localCornerRadii = radii
        } else {
            localCornerRadii = floatArrayOf(0F,0F,0F,0F,0F,0F,0F,0F)
            localCornerRadius = 0F
        }
        super.setCornerRadii(radii)
    }

    override fun setCornerRadius(radius: Float){
        // For example, setCornerRadius(4f) stores eight 4f values, so getCornerRadii also reports
        // a uniform radius.
        localCornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        localCornerRadius = radius
        super.setCornerRadius(radius)
    }
}
