/*
 * Character style whose updateDrawState leaves the paint unchanged, so applying it alters nothing.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class NoUnderlineSpan extends CharacterStyle {

    @Override
    public final void updateDrawState(final TextPaint textPaint) {

    }
}
