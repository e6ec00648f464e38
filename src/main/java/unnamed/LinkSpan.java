/*
 * A character span that applies the given underline and fake-bold flags to its text. Once a view
 * attaches, it also takes the text color from that view's link colors when the view is a TextView.
 * b returns the stored text.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.view.View;
import android.widget.TextView;

public final class LinkSpan extends CharacterStyle implements LinkTargetSpan, ViewAwareSpan, UpdateAppearance {
    public View attachedView;
    public final String text;
    public final boolean underlined;
    public final boolean bold;

    @Override
    public final String b() {
        return this.text;
    }

    public LinkSpan(String text, boolean underlined, boolean bold) {
        this.text = text;
        this.underlined = underlined;
        this.bold = bold;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        this.attachedView = view;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(this.underlined);
        textPaint.setFakeBoldText(this.bold);
        View view = this.attachedView;
        // Before any attach, attachedView is null and the paint keeps its current color. Detaching
        // leaves the last attached view in place, so that view keeps supplying the color.
        if (view != null && (view instanceof TextView)) {
            // An empty state set asks the color list for its stateless color, and the paint's
            // current color is returned if no entry matches.
            textPaint.setColor(((TextView) view).getLinkTextColors().getColorForState(new int[0], textPaint.getColor()));
        }
    }
}
