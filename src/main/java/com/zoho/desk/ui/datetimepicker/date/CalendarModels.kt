package com.zoho.desk.ui.datetimepicker.date

import android.view.View

import com.zoho.desk.ui.datetimepicker.date.data.YearMonth

import java.util.Calendar

/** Which month a cell's day belongs to, relative to the month the cell is shown in. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** Leading days of the previous month fill the first week of every month. */
enum class InDateStyle { ALL_MONTHS }

/** Days of the next month fill the last week up to its end. */
enum class OutDateStyle { END_OF_ROW }

/** The calendar snaps to one whole month per page. */
enum class ScrollMode { PAGED }

data class DaySize(val width: Int, val height: Int)

data class CalendarDay(val calendar: Calendar, val owner: DayOwner)

class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int
        get() = yearMonth.year

    /** 0-based month index (JAN = 0). */
    val month: Int
        get() = yearMonth.month.index
}

open class ViewContainer(val view: View)

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}

interface MonthHeaderBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
