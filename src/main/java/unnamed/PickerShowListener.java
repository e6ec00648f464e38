package unnamed;

import android.content.DialogInterface;

import com.syvinor.uwcore.ui.selector.UWTextViewSelector;

/** While a selector's picker dialog shows, back presses go to its holder (which closes the dialog). */
public final class PickerShowListener implements DialogInterface.OnShowListener {
    public final UWTextViewSelector selector;

    public PickerShowListener(UWTextViewSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (selector.holder != null) {
            selector.holder.setEnabled(true);
        }
    }
}
