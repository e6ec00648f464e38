package unnamed;

/** How a WheelPickerView builds its values: string items, XML items, numbers, time, date or a data source. */
public enum PickerMode {
    STRING,
    XML,
    NUMBER,
    TIME,
    DATE,
    INVOKER
}
