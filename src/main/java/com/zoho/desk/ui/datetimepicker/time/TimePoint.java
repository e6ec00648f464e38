/*
 * Keeps hour, minute and second as final fields, set once in the constructor and read through
 * getters; Type names which of the three a caller works on.
 */
package com.zoho.desk.ui.datetimepicker.time;

/**
 * A time of day as hour (0-23), minute and second.
 */
public class TimePoint {
    private final int hour;
    private final int minute;
    private final int second;

    public TimePoint(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    public enum Type {
        HOUR,
        MINUTE,
        SECOND
    }
}
