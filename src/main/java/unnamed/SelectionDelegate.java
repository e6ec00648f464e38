package unnamed;

import com.syvinor.uwcore.ui.selector.UWTextViewSelector;

/** Told when a text view selector becomes selected (its picker opens) or is left. */
public interface SelectionDelegate {
    void onSelectionChanged(UWTextViewSelector selector, boolean selected);
}
