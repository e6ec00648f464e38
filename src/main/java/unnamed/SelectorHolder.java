package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.syvinor.uwcore.ui.selector.UWTextViewSelector;

/**
 * Holds on to a text view selector for its owner; the selector keeps a reference to it. Registered
 * with the activity's back dispatcher while the picker dialog shows: back closes the picker.
 */
public final class SelectorHolder extends OnBackPressedCallback {
    public final UWTextViewSelector selector;
    public final ComponentActivity activity;

    public SelectorHolder(UWTextViewSelector selector, ComponentActivity activity) {
        super(false);
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (selector.pickerDialog != null && selector.pickerDialog.isShowing()) {
            selector.pickerDialog.dismiss();
        } else {
            setEnabled(false);
        }
    }
}
