/*
 * Resolves colours, colour state lists and drawables by resource id through AndroidX
 * ContextCompat, which picks the framework call that fits the running API level.
 */
package b.i.f;

import android.content.Context;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * AndroidX ContextCompat's colour, colour list and drawable lookups.
 */
public final class ContextResources {
    public static int b(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static android.content.res.ColorStateList c(Context context, int colorResId) {
        // ContextCompat may return null here, as it may for the drawable lookup below.
        return ContextCompat.getColorStateList(context, colorResId);
    }

    public static Drawable d(Context context, int drawableResId) {
        return ContextCompat.getDrawable(context, drawableResId);
    }
}
