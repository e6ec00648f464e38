/*
 * Reads the year, month and day of a Calendar and formats weekday and month names for a locale.
 */
package com.zoho.desk.ui.datetimepicker.date

import com.zoho.desk.ui.datetimepicker.date.data.Month
import com.zoho.desk.ui.datetimepicker.date.data.YearMonth

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Calendar.yearOf(): Int = get(Calendar.YEAR)

/**
 * Calendar.MONTH is 0-based, the same as the month index that getMonthName sets.
 */
fun Calendar.monthOf(): Month = Month.of(get(Calendar.MONTH))

fun Calendar.dayOf(): Int = get(Calendar.DAY_OF_MONTH)

fun Calendar.isSameDay(other: Calendar): Boolean =
    yearOf() == other.yearOf() && monthOf() == other.monthOf() && dayOf() == other.dayOf()

/** Short weekday name of a Calendar.DAY_OF_WEEK value, e.g. "Mon". */
fun getDayOfWeekName(dayOfWeek: Int, locale: Locale): String =
    DateFormatSymbols.getInstance(locale).shortWeekdays[dayOfWeek]

/** Stand-alone month name, e.g. "March". */
fun getMonthName(yearMonth: YearMonth, locale: Locale): String {
    // clear() drops the current time, so only the year, the month and day 1 are set; the pattern
    // "LLLL" gives the full stand-alone month name.
    val calendar = Calendar.getInstance(locale).apply {
        clear()
        set(yearMonth.year, yearMonth.month.index, 1)
    }
    return SimpleDateFormat("LLLL", locale).format(calendar.time)
}
