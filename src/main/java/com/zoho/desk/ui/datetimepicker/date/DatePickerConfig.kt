package com.zoho.desk.ui.datetimepicker.date

import android.view.Gravity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Layout of the date picker for one orientation: the header and calendar container parameters,
 * the calendar's size and margins, and the constraints that place them.
 */
internal class DatePickerConfig(
    val headerLayoutParams: ConstraintLayout.LayoutParams,
    val calendarContainerLayoutParams: ConstraintLayout.LayoutParams,
    val headerGravity: Int = Gravity.CENTER_HORIZONTAL,
    val dateTextAlignment: Int = View.TEXT_ALIGNMENT_VIEW_START,
    val calendarMarginTop: Int,
    val calendarMarginBottom: Int,
    val calendarMarginLeft: Int,
    val calendarMarginRight: Int,
    val calendarHeight: Int,
    val yearPickerHeight: Int,
    val yearPickerBottomMargin: Int,
    val centerCalendar: Boolean,
    val constraints: (ConstraintSet, View) -> Unit
)
