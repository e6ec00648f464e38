package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The constant state of a wrapped drawable: new drawables come from the wrapped state.
 */
public class ConstantStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState state;

    public ConstantStateWrapper(Drawable.ConstantState state) {
        this.state = state;
    }

    @Override
    public Drawable newDrawable() {
        return state.newDrawable();
    }

    @Override
    public int getChangingConfigurations() {
        return state != null ? state.getChangingConfigurations() : 0;
    }
}
