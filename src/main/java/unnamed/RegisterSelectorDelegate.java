package unnamed;

import com.syvinor.uwcore.ui.selector.UWTextViewSelector;

/** A form's selector delegate: a selector that becomes selected takes the input from the focused text field. */
public final class RegisterSelectorDelegate implements SelectionDelegate {
    public final BaseBindingDialogFragment fragment;

    public RegisterSelectorDelegate(BaseBindingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(UWTextViewSelector selector, boolean selected) {
        if (selected && fragment.focusedTextField != null) {
            fragment.focusedTextField.clearInnerFocus();
        }
    }
}
