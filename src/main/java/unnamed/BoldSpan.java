/*
 * A StyleSpan fixed to bold, so callers pass no style.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

public final class BoldSpan extends StyleSpan {
    public BoldSpan() {
        super(Typeface.BOLD);
    }
}
