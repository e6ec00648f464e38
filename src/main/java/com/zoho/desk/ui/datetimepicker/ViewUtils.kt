package com.zoho.desk.ui.datetimepicker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import java.util.Calendar
import java.util.Locale

object ViewUtils {

    fun dpToPx(dp: Int, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    /**
     * Lays the views out in the locale's direction; text views also take the locale for their text.
     */
    fun applyLocale(locale: Locale, vararg views: View) {
        val direction = TextUtils.getLayoutDirectionFromLocale(locale)
        views.forEach { view ->
            view.layoutDirection = direction
            if (view is TextView) {
                view.textLocale = locale
            }
        }
    }

    /** Gives the view the theme's borderless touch ripple as its background. */
    fun applyRipple(view: View) {
        val typedValue = TypedValue()
        if (view.context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)) {
            view.setBackgroundResource(typedValue.resourceId)
        }
    }

    /** A filled circle, light grey until tinted. */
    fun createCircleDrawable(): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.LTGRAY)
    }

    /**
     * The seven days of the week as Calendar.DAY_OF_WEEK values, starting at the locale's first day
     * of the week (e.g. SUNDAY for en-US, MONDAY for fr-FR).
     */
    fun getDaysOfWeek(locale: Locale): List<Int> {
        val firstDay = Calendar.getInstance(locale).firstDayOfWeek
        return (0 until 7).map { (firstDay - 1 + it) % 7 + 1 }
    }
}
