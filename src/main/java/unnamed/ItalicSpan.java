/*
 * A StyleSpan fixed to italic, so it is created without arguments.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

public final class ItalicSpan extends StyleSpan {
    public ItalicSpan() {
        super(Typeface.ITALIC);
    }
}
