package unnamed;

import android.widget.DatePicker;

/** Passes a changed date on to the WheelPickerView's delegate, as the picker's value map. */
public final class DateChangedListener implements DatePicker.OnDateChangedListener {
    public final WheelPickerView picker;

    public DateChangedListener(WheelPickerView picker) {
        this.picker = picker;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (picker.delegate != null) {
            picker.delegate.onValueChanged(picker, picker.getValue());
        }
    }
}
