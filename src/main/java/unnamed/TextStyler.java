/*
 * Builds spannable text in two steps: style wraps one whole part in colour, style, underline and
 * font spans, and build joins styled parts so that each keeps its spans.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

/** Builds styled texts: each part with its colour, bold, italic, underline and font family. */
public final class TextStyler {

    public static SpannableString style(CharSequence text, int color, boolean bold, boolean italic, boolean underline, String fontFamily) {
        SpannableString styled = new SpannableString(text);
        // Every span covers the whole text, from 0 to its length; exclusive ends leave text
        // inserted at either edge unstyled.
        int end = styled.length();
        styled.setSpan(new ForegroundColorSpan(color), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold and italic together map to one BOLD_ITALIC span, so these branches add exactly one
        // style span or none.
        if (bold && italic) {
            styled.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (bold) {
            styled.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (italic) {
            styled.setSpan(new StyleSpan(Typeface.ITALIC), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (underline) {
            styled.setSpan(new UnderlineSpan(), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A null family leaves the font as it is.
        if (fontFamily != null) {
            styled.setSpan(new TypefaceSpan(fontFamily), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styled;
    }

    /** The parts one after the other, keeping their styles. */
    public static SpannableStringBuilder build(CharSequence... parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (CharSequence part : parts) {
            // Appending a Spanned copies its spans into the builder, so the styles set by style
            // survive.
            builder.append(part);
        }
        return builder;
    }
}
