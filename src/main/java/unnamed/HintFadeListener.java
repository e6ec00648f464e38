package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.RelativeLayout;

import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

/**
 * Ends a floating hint's fade-out: the hint takes its resting layout params again. Tag 2: a text
 * field's hint, tag 3: a text view selector's hint.
 */
public final class HintFadeListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int tag;
    public final RelativeLayout.LayoutParams params;

    public HintFadeListener(Object target, int tag, RelativeLayout.LayoutParams params) {
        this.target = target;
        this.tag = tag;
        this.params = params;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.tag) {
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
