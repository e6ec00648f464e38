package unnamed;

import android.content.DialogInterface;

import com.syvinor.uwcore.ui.selector.UWTextViewSelector;

/** When a selector's picker dialog closes: its back holder is released and the delegate told the selector was left. */
public final class PickerDismissListener implements DialogInterface.OnDismissListener {
    public final UWTextViewSelector selector;

    public PickerDismissListener(UWTextViewSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (selector.holder != null) {
            selector.holder.remove();
        }
        if (selector.delegate != null) {
            selector.delegate.onSelectionChanged(selector, false);
        }
    }
}
