/*
 * Span that sets its typeface on the paint both when text is measured and when it is drawn, so
 * layout widths match the drawn glyphs.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws and measures the covered text with the given typeface.
 */
public final class TypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        apply(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        apply(textPaint);
    }

    /**
     * Both callbacks use this, and it changes only the typeface, leaving size, colour and other
     * paint settings as they were.
     */
    private void apply(Paint paint) {
        paint.setTypeface(this.typeface);
    }
}
