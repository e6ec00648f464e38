/*
 * Turns an EventDay and its EventTimeZone into Date values: one for the day itself and, when both
 * times are usable, one each for the start and the end. The date is parsed from getDate() combined
 * with a fixed midnight suffix through hu1.n. Each time is parsed from the date, a T, the time
 * text and the zone offset. Equality and hashing look only at the date.
 */
package com.syvinor.uwcore.ktx.objects;

import java.util.Calendar;
import java.util.Date;

import unnamed.StringChecks;
import unnamed.hu1;
import unnamed.IsoDateParser;
import unnamed.ut3;

public final class EventDayFormatted {
    /**
     * Parsed from the day's date alone, so it is set even when the times are unusable and both
     * time fields are null.
     */
    public final Date date;
    public final Date endTime;
    public final Date startTime;

    public EventDayFormatted(UWAppEvent.EventDay eventDay, UWAppEvent.EventTimeZone eventTimeZone) {
        // Both arguments must be non-null, since getClass() throws NullPointerException otherwise.
        eventDay.getClass();
        eventTimeZone.getClass();
        Calendar calendar = Calendar.getInstance();
        String startTimeString = eventDay.getStartTime();
        // A time counts as unusable when it is null, empty or matched by StringChecks.T0; one
        // unusable time drops both start and end.
        boolean invalidStartTime = startTimeString == null || startTimeString.length() == 0 || StringChecks.T0(startTimeString);
        String endTimeString = eventDay.getEndTime();
        boolean invalidEndTime = endTimeString == null || endTimeString.length() == 0 || StringChecks.T0(endTimeString);
        String dateString = hu1.n(eventDay.getDate(), "T00:00:00+00:00");
        // A time of 22:00:00 and an offset of +02:00 give the date text followed by
        // T22:00:00+02:00.
        String startTime = eventDay.getDate() + "T" + startTimeString + eventTimeZone.getOffset();
        String endTime = eventDay.getDate() + "T" + endTimeString + eventTimeZone.getOffset();
        this.date = IsoDateParser.w(dateString);
        if (!invalidStartTime && !invalidEndTime) {
            Date formatStart = IsoDateParser.w(startTime);
            this.startTime = formatStart;
            Date formatEnd = IsoDateParser.w(endTime);
            // An end not after the start belongs to the next day.
            if (formatEnd != null && formatStart != null && formatEnd.compareTo(formatStart) <= 0) {
                calendar.setTime(formatEnd);
                // A start of 22:00 with an end of 02:00, or equal
                // times, moves the end forward one day.
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                formatEnd = calendar.getTime();
            }
            this.endTime = formatEnd;
            return;
        }
        this.startTime = null;
        this.endTime = null;
    }

    @Override
    public boolean equals(Object other) {
        EventDayFormatted it;
        if (other instanceof EventDayFormatted) {
            it = (EventDayFormatted) other;
        } else {
            it = null;
        }
        if (it == null) {
            return false;
        }
        // Only the dates are compared, so two days with the same date but different times are
        // equal; hashCode follows the same rule.
        return ut3.i(this.date, it.date);
    }

    @Override
    public int hashCode() {
        Date date = this.date;
        if (date != null) {
            return date.hashCode();
        }
        // A null date hashes to 0.
        return 0;
    }

    @Override
    public String toString() {
        return "EventDayFormatted(date=" + this.date + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ')';
    }
}
