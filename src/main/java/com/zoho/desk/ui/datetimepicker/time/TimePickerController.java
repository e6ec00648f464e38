/*
 * Answers what a time picker needs: 24-hour mode, range and AM/PM checks, accent and picker
 * colors, and TimePoint rounding.
 */
package com.zoho.desk.ui.datetimepicker.time;

public interface TimePickerController {
    boolean is24HourMode();

    boolean isOutOfRange(TimePoint time, int index);

    boolean isAmDisabled();

    boolean isPmDisabled();

    int getAccentColor();

    int getPickerColor();

    TimePoint roundToNearest(TimePoint timePoint, TimePoint.Type type);
}
