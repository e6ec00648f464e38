/*
 * Receives a chosen TimePoint and requests to advance or enable pickers.
 */
package com.zoho.desk.ui.datetimepicker.time;

public interface OnValueSelectedListener {
    void onValueSelected(TimePoint newValue);

    void advancePicker(int fromIndex);

    void enablePicker();
}
