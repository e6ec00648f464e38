package com.zoho.desk.ui.datetimepicker.date.data

/**
 * Months of the year; index is 0-based as in java.util.Calendar (JAN = 0).
 */
enum class Month(val index: Int) {
    JAN(0), FEB(1), MAR(2), APR(3), MAY(4), JUN(5), JUL(6), AUG(7), SEP(8), OCT(9), NOV(10), DEC(11);

    companion object {
        fun of(index: Int): Month = values()[index]
    }
}
