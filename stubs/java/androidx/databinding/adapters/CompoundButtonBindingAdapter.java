// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters
// AAR), which Maven Central does not serve.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** The android:checked binding adapter. */
public class CompoundButtonBindingAdapter {
    private CompoundButtonBindingAdapter() {
    }

    /** Changes the checked state only when it differs, so listeners are not told of a non-change. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
