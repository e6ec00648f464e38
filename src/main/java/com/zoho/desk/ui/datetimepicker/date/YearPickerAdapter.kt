/*
 * Lists one TextView row per year, bound on demand by RecyclerView, and styles the row for
 * selectedYear as selected. The colour setters redraw every row. A click goes to the listener as a
 * position and a year, and the selection is left to the caller.
 */
package com.zoho.desk.ui.datetimepicker.date

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.ui.datetimepicker.ViewUtils

/**
 * Years from startYear to endYear inclusive, one row each; position = year - startYear. The
 * selected year is drawn larger, bold and in selectedTextColor.
 */
class YearPickerAdapter(
    private val startYear: Int,
    private val endYear: Int,
    private var selectedYear: Int
) : RecyclerView.Adapter<YearPickerAdapter.YearViewHolder>() {

    private var textColor = Color.BLACK
    private var selectedTextColor = Color.BLACK
    private var onYearSelected: ((position: Int, year: Int) -> Unit)? = null

    class YearViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setTextColor(color: Int) {
        textColor = color
        notifyDataSetChanged()
    }

    fun setSelectedTextColor(color: Int) {
        selectedTextColor = color
        notifyDataSetChanged()
    }

    fun setOnYearSelectedListener(listener: (position: Int, year: Int) -> Unit) {
        onYearSelected = listener
    }

    fun getSelectedYear() = selectedYear

    fun setSelectedYear(year: Int) {
        // Only stores the year; rows already on screen keep their look until they are bound again.
        selectedYear = year
    }

    override fun getItemCount() = endYear - startYear + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
        val textView = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewUtils.dpToPx(48, parent.context).toInt()
            )
            ViewUtils.applyRipple(this)
        }
        return YearViewHolder(textView)
    }

    override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
        val year = startYear + position
        val selected = year == selectedYear
        holder.textView.apply {
            text = year.toString()
            setTextColor(if (selected) selectedTextColor else textColor)
            // The selected year is 24 sp and bold, the others 16 sp and normal; each bind sets
            // both, because recycled rows keep the previous year's style.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) 24f else 16f)
            setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            setOnClickListener {
                // Read at click time rather than captured at bind, since the row may have moved;
                // NO_POSITION means the row is being removed, and the click is dropped.
                val adapterPosition = holder.adapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The year is recomputed from the position, so position 3 with startYear 1950
                    // gives 1953.
                    onYearSelected?.invoke(adapterPosition, startYear + adapterPosition)
                }
            }
        }
    }
}
