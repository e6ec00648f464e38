package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/** A link drawn in the given colour (underlined, as links are) instead of the text's link colour. */
public final class LinkColorSpan extends CharacterStyle {
    public int color;

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(true);
    }
}
