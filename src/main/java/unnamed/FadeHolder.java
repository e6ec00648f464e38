package unnamed;

import android.view.View;
import android.widget.EditText;

/** What an input's end icon shows and does; the host layout draws it. */
public abstract class FadeHolder {
    public final IconLayoutHost host;

    public FadeHolder(IconLayoutHost host) {
        this.host = host;
    }

    public abstract int getContentDescriptionRes();

    public abstract int getIconDrawableRes();

    public abstract View.OnClickListener getOnIconClickListener();

    public abstract boolean isIconChecked();

    public abstract boolean isIconCheckable();

    public abstract void onEditTextAttached(EditText editText);

    public abstract void onStateChanged();

    public abstract void setUp();

    public abstract void tearDown();

    /** Redraws a checkable icon in its current checked state. */
    public final void refreshIconState() {
        if (isIconCheckable()) {
            host.setEndIconChecked(isIconChecked());
        }
    }
}
