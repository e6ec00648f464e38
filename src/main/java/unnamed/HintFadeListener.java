package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

/**
 * Ends a floating hint's fade-out: the hint takes its resting layout params again. Tag 2: a text
 * field's hint, tag 3: a text view selector's hint. Tag 1 ends a tab bar's expand or collapse:
 * its expand button turns selected when expanded and back when collapsed.
 */
public final class HintFadeListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int tag;
    public final RelativeLayout.LayoutParams params;
    public View button;

    public HintFadeListener(Object target, int tag, RelativeLayout.LayoutParams params) {
        this.target = target;
        this.tag = tag;
        this.params = params;
    }

    public HintFadeListener(Object target, int tag, View button) {
        this(target, tag, (RelativeLayout.LayoutParams) null);
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.tag) {
            case 1:
                this.button.setSelected(!this.button.isSelected());
                break;
            case 2: {
                UWTextField field = (UWTextField) this.target;
                field.floatingHint.animate().setListener(null);
                field.floatingHint.setLayoutParams(this.params);
                break;
            }
            case 3: {
                UWTextViewSelector selector = (UWTextViewSelector) this.target;
                selector.floatingHint.animate().setListener(null);
                selector.floatingHint.setLayoutParams(this.params);
                break;
            }
            default:
                throw new IllegalStateException("HintFadeListener tag " + this.tag + " has no hint");
        }
    }
}
