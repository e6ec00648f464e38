/*
 * Builds a string map from a TimePicker change and hands it, with the picker, to the delegate's
 * onValueChanged. A listener is bound to one WheelPickerView, and its delegate is read on every
 * change, so a delegate set or cleared later takes effect at once.
 */
package unnamed;

import android.widget.TimePicker;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Passes a changed time on to the WheelPickerView's delegate as {"hour", "minute", "name" = "HH:mm"}. */
public final class TimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final WheelPickerView picker;

    public TimeChangedListener(WheelPickerView picker) {
        this.picker = picker;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // With no delegate, the change is dropped and no map is built.
        if (picker.delegate != null) {
            Map<String, String> value = new HashMap<>();
            value.put("hour", String.valueOf(hourOfDay));
            value.put("minute", String.valueOf(minute));
            // Zero-pads in a fixed locale, so 9:05 gives "09:05" on any device, while "hour" and
            // "minute" stay unpadded as "9" and "5".
            value.put("name", String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
            picker.delegate.onValueChanged(picker, value);
        }
    }
}
