package unnamed;

/** Told each time the value picked in a WheelPickerView changes. */
public interface PickerDelegate {
    void onValueChanged(WheelPickerView picker, Object value);
}
