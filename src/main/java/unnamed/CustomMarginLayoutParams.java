/*
 * Plain margin layout parameters: each of the three constructors passes its argument straight to
 * the matching ViewGroup.MarginLayoutParams constructor and adds nothing.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomMarginLayoutParams extends ViewGroup.MarginLayoutParams {

    public CustomMarginLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMarginLayoutParams(int width, int height) {
        super(width, height);
    }

    public CustomMarginLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
