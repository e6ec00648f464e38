/*
 * Shows a range of months as pages of a RecyclerView, where page n is startMonth plus n months.
 * MonthAdapter builds each page once, as a vertical column holding an optional header and
 * maxRowCount rows of seven cells. On bind it asks getMonth for the weeks and hides the rows the
 * month does not need. getMonth pads each month with days of the neighbouring months to whole
 * weeks that start on firstDayOfWeek. The idle scroll listener reports the settled page, and
 * lastReportedPosition, which scrollToMonth and updateMonthRange also set, keeps the same page
 * from being reported twice in a row.
 */
package com.zoho.desk.ui.datetimepicker.date

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.ui.datetimepicker.date.data.YearMonth

import java.util.Calendar
import java.util.Locale

/**
 * Scrolling list of months, one page per month: a header from monthHeaderView and up to
 * maxRowCount weeks of day cells from dayView, bound through monthHeaderBinder and dayBinder.
 */
class CalendarView(context: Context, locale: Locale) : RecyclerView(context) {

    /** Setting it also starts the weeks on the new locale's first day of the week. */
    var locale: Locale = locale
        set(value) {
            field = value
            // This replaces any first day given to updateMonthRange, so call updateMonthRange
            // after setting the locale to keep its value.
            firstDayOfWeek = Calendar.getInstance(value).firstDayOfWeek
            adapter?.notifyDataSetChanged()
        }

    var daySize: DaySize? = null
    var inDateStyle = InDateStyle.ALL_MONTHS
    var outDateStyle = OutDateStyle.END_OF_ROW
    /**
     * Read when a page's views are created and again when its weeks are cut, so pages created
     * before a change keep their old row count.
     */
    var maxRowCount = 6

    var scrollMode: ScrollMode? = null
        set(value) {
            field = value
            // Attaching the snap helper sets onFlingListener, so setting PAGED again does not
            // attach a second helper.
            if (value == ScrollMode.PAGED && onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(this)
            }
        }

    var orientation: Int = RecyclerView.HORIZONTAL
        set(value) {
            field = value
            monthLayoutManager.orientation = value
        }

    var dayView: (() -> View)? = null
    var monthHeaderView: (() -> View)? = null
    var dayBinder: DayBinder<*>? = null
    var monthHeaderBinder: MonthHeaderBinder<*>? = null

    /** Called with the month that comes to rest on screen after a swipe or smooth scroll. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private var startMonth = YearMonth(1900, 0)
    private var endMonth = YearMonth(2100, 11)
    private var firstDayOfWeek = Calendar.getInstance(locale).firstDayOfWeek
    /**
     * The page last passed to monthScrollListener or reached by scrollToMonth; NO_POSITION makes
     * the next settled page be reported.
     */
    private var lastReportedPosition = NO_POSITION
    private val monthLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    init {
        layoutManager = monthLayoutManager
        adapter = MonthAdapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyMonthScrolled()
                }
            }
        })
    }

    /** Shows the months from start to end inclusive, weeks beginning on firstDayOfWeek. */
    fun updateMonthRange(start: YearMonth, end: YearMonth, firstDayOfWeek: Int) {
        startMonth = start
        endMonth = end
        this.firstDayOfWeek = firstDayOfWeek
        // Reset so that the first page to settle in the new range is reported even if its index
        // matches the old one.
        lastReportedPosition = NO_POSITION
        adapter?.notifyDataSetChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        positionOf(month)?.let {
            monthLayoutManager.scrollToPositionWithOffset(it, 0)
            // The caller knows the month it jumped to; only later scrolls are reported.
            lastReportedPosition = it
        }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        // Unlike scrollToMonth, this leaves lastReportedPosition alone, so the idle listener
        // reports the month when the scroll ends.
        positionOf(month)?.let { smoothScrollToPosition(it) }
    }

    /** Rebinds the page on which the day is shown. */
    fun notifyDayChanged(day: CalendarDay) {
        val month = YearMonth(day.calendar.yearOf(), day.calendar.monthOf())
        // A day is drawn on its own month's page unless it pads a neighbour's week: a
        // previous-month in-date sits on the page one month later, and a next-month out-date sits
        // on the page one month earlier.
        val shownIn = when (day.owner) {
            DayOwner.PREVIOUS_MONTH -> month.plusMonths(1)
            DayOwner.THIS_MONTH -> month
            DayOwner.NEXT_MONTH -> month.plusMonths(-1)
        }
        positionOf(shownIn)?.let { adapter?.notifyItemChanged(it) }
    }

    private fun positionOf(month: YearMonth): Int? =
        (month.monthsSinceYearZero - startMonth.monthsSinceYearZero).takeIf { month in startMonth..endMonth }

    private fun notifyMonthScrolled() {
        // Falls back to the first partly visible page when no page fits wholly on screen.
        val position = monthLayoutManager.findFirstCompletelyVisibleItemPosition()
            .takeIf { it != NO_POSITION } ?: monthLayoutManager.findFirstVisibleItemPosition()
        if (position != NO_POSITION && position != lastReportedPosition) {
            lastReportedPosition = position
            monthScrollListener?.invoke(getMonth(position))
        }
    }

    internal fun getMonth(position: Int): CalendarMonth {
        val yearMonth = startMonth.plusMonths(position)
        val first = Calendar.getInstance(locale).apply {
            clear()
            set(yearMonth.year, yearMonth.month.index, 1)
        }
        // In-dates: days of the previous month before the 1st in its first week.
        val inDates = (first.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
        val daysInMonth = first.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Out-dates: days of the next month up to the end of the last week.
        val outDates = (7 - (inDates + daysInMonth) % 7) % 7
        // Offsets count from the 1st, so negative ones are in-dates and those from daysInMonth on
        // are out-dates; each day gets its own clone of first.
        val days = (-inDates until daysInMonth + outDates).map { offset ->
            val calendar = (first.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, offset) }
            val owner = when {
                offset < 0 -> DayOwner.PREVIOUS_MONTH
                offset >= daysInMonth -> DayOwner.NEXT_MONTH
                else -> DayOwner.THIS_MONTH
            }
            CalendarDay(calendar, owner)
        }
        // The day count is always a multiple of seven, so chunked(7) leaves no short week; weeks
        // past maxRowCount are dropped.
        return CalendarMonth(yearMonth, days.chunked(7).take(maxRowCount))
    }

    private class MonthViewHolder(
        root: View,
        val header: ViewContainer?,
        val weeks: List<Pair<View, List<ViewContainer>>>
    ) : ViewHolder(root)

    private inner class MonthAdapter : Adapter<MonthViewHolder>() {

        /**
         * Counts both ends, so the default range from January 1900 to December 2100 gives 201 × 12
         * = 2412 pages; an inverted range gives none.
         */
        override fun getItemCount() =
            if (endMonth < startMonth) 0 else endMonth.monthsSinceYearZero - startMonth.monthsSinceYearZero + 1

        @Suppress("UNCHECKED_CAST")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // There is no header view when monthHeaderView is null; the header's container comes
            // from monthHeaderBinder, or is null without one.
            val header = monthHeaderView?.invoke()?.let { view ->
                root.addView(view)
                (monthHeaderBinder as MonthHeaderBinder<ViewContainer>?)?.create(view)
            }
            // Builds all maxRowCount rows up front, so one holder fits every month and binding
            // only has to hide rows.
            val weeks = (0 until maxRowCount).map {
                val row = LinearLayout(parent.context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        daySize?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                root.addView(row)
                // Without dayView a row has no cells; without dayBinder each cell is wrapped in a
                // plain ViewContainer.
                row to (0 until 7).mapNotNull {
                    dayView?.invoke()?.let { view ->
                        row.addView(view)
                        (dayBinder as DayBinder<ViewContainer>?)?.create(view) ?: ViewContainer(view)
                    }
                }
            }
            return MonthViewHolder(root, header, weeks)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
            val month = getMonth(position)
            holder.header?.let { (monthHeaderBinder as MonthHeaderBinder<ViewContainer>?)?.bind(it, month) }
            holder.weeks.forEachIndexed { index, (row, cells) ->
                val week = month.weekDays.getOrNull(index)
                // A page shows only the weeks its month spans (four to six).
                row.visibility = if (week == null) View.GONE else View.VISIBLE
                week?.let {
                    // zip stops at the shorter list, so a row with fewer than seven cells leaves
                    // the extra days unbound.
                    cells.zip(it).forEach { (cell, day) ->
                        (dayBinder as DayBinder<ViewContainer>?)?.bind(cell, day)
                    }
                }
            }
        }
    }
}
