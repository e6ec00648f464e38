/*
 * View helpers: tint lists, hiding the soft keyboard, dp to whole pixels, and tinting compound
 * drawables.
 */
package com.zoho.desk.conversation.util

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

object ZDUIUtil {

    fun getTintColorList(color: Int): ColorStateList = ColorStateList.valueOf(color)

    fun closeKeyBoard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun convertDpToPxInt(dp: Float, context: Context): Int {
        // The pixel value is truncated: 1.5dp at density 1.5 gives 2.25, which is returned as 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }

    fun setTextViewDrawableColor(textView: TextView, color: Int) {
        for (drawable in textView.compoundDrawables) {
            // mutate keeps the tint off other views sharing the same drawable state; empty
            // drawable slots are skipped.
            drawable?.mutate()?.setTint(color)
        }
    }
}
