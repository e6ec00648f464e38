package unnamed;

import android.widget.NumberPicker;

/** Passes a number picker's new value on to the WheelPickerView's delegate (tag 0: own wheel, 1: data source wheel). */
public final class ValueChangedListener implements NumberPicker.OnValueChangeListener {
    public final WheelPickerView picker;
    public final int tag;

    public ValueChangedListener(WheelPickerView picker, int tag) {
        this.picker = picker;
        this.tag = tag;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        if (picker.delegate != null) {
            picker.delegate.onValueChanged(picker, picker.getValue());
        }
    }
}
