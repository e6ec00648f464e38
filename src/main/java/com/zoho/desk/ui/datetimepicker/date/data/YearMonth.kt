package com.zoho.desk.ui.datetimepicker.date.data

data class YearMonth(val year: Int, val month: Month) : Comparable<YearMonth> {

    /** monthIndex is 0-based (JAN = 0). */
    constructor(year: Int, monthIndex: Int) : this(year, Month.of(monthIndex))

    /** Months counted from January of year 0, so that ranges can be indexed. */
    val monthsSinceYearZero: Int
        get() = year * 12 + month.index

    fun plusMonths(months: Int): YearMonth {
        val total = monthsSinceYearZero + months
        return YearMonth(Math.floorDiv(total, 12), Math.floorMod(total, 12))
    }

    override fun compareTo(other: YearMonth) = monthsSinceYearZero.compareTo(other.monthsSinceYearZero)
}
