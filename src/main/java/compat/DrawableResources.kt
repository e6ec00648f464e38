package compat

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

object DrawableResources {
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
