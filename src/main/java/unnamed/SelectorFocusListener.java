/*
 * Routes a view's focus change to one of two input widgets, chosen by tag. A UWTextField gets its
 * elevation and floating-hint animation, and a UWTextViewSelector passes the change to its
 * delegate. Any other tag throws, so a listener built with a wrong tag fails on its first focus
 * change.
 */
package unnamed;

import android.view.View;

import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

/**
 * Focus changes of the input views. Tag 2: a text field's inner field (hint floats and the field
 * is raised while focused). Tag 3: a text view selector (its delegate is told).
 */
public final class SelectorFocusListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int tag;

    public SelectorFocusListener(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (this.tag) {
            case 2: {
                UWTextField field = (UWTextField) this.target;
                // While focused the field is raised to highlightElevation; otherwise it lies flat
                // at 0.
                field.setElevation(hasFocus ? field.highlightElevation : 0);
                boolean hasText = field.getText() != null && field.getText().length() > 0;
                // The hint animates up only from fully hidden (alpha 0), so a hint already showing
                // is not animated again. On losing focus it drops back only when the field is
                // empty, so it stays above any typed text.
                if (hasFocus && field.floatingHint.getAlpha() == 0) {
                    UWTextField.animateFloatingHint(field, true);
                } else if (!hasFocus && !hasText) {
                    UWTextField.animateFloatingHint(field, false);
                }
                break;
            }
            case 3: {
                UWTextViewSelector selector = (UWTextViewSelector) this.target;
                // The delegate is optional; without one, the focus change goes nowhere.
                if (selector.delegate != null) {
                    selector.delegate.onSelectionChanged(selector, hasFocus);
                }
                break;
            }
            default:
                throw new IllegalStateException("SelectorFocusListener tag " + this.tag + " has no focus target");
        }
    }
}
