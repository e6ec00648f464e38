package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import kotlin.Unit

/**
 * The years to choose from, one button each (the last, past the years, for all years): checking
 * one unchecks the others and tells onSelected its year (0 for all years).
 */
@SuppressLint("ViewConstructor")
class YearChooser(
    context: Context,
    years: List<Int>,
    buttons: List<FilterButton>,
    onSelected: (Long) -> Unit
) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        buttons.forEachIndexed { index, button ->
            addView(button)
            button.setOnClickListener {
                buttons.forEach { it.isChecked = it === button }
                onSelected((years.getOrNull(index) ?: 0).toLong())
            }
        }
    }
}
