package unnamed;

import com.syvinor.uwcore.ui.selector.UWTextViewSelector;

/** Callback object whose tag selects the role; tag 7: a text view selector's picker delegate. */
public final class ObjectCallbackAdapter implements PickerDelegate {
    public final Object target;
    public final int tag;

    public ObjectCallbackAdapter(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void onValueChanged(WheelPickerView picker, Object value) {
        switch (this.tag) {
            case 7:
                // The picked value is shown in the selector's text view.
                ((UWTextViewSelector) this.target).showValue(value);
                break;
            default:
                throw new IllegalStateException("ObjectCallbackAdapter tag " + this.tag + " is no picker delegate");
        }
    }
}
