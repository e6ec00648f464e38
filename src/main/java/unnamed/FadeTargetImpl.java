/*
 * A concrete FadeTarget that adds nothing to the fade it inherits.
 */
package unnamed;

import android.view.View;

public final class FadeTargetImpl extends FadeTarget {
    public FadeTargetImpl(View fadeView) {
        super(fadeView);
    }
}
