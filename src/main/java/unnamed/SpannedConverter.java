package unnamed;

import android.text.SpannableString;
import android.text.Spanned;

/**
 * Turns a rendered text into a Spanned, copying its spans.
 */
public final class SpannedConverter {
    public static Spanned convert(CharSequence text) {
        return SpannableString.valueOf(text);
    }
}
