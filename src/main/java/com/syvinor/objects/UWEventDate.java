/*
 * Parses an event's schedule: a label, a time zone given by name and offset, and a list of days.
 * Each day keeps the raw date and time strings it arrived with. The zone is resolved first and
 * handed to each EventDay, which parses its strings into Date values on demand in that zone.
 * getEndDate calls getStartDate and moves an end time that falls before the start onto the
 * following day.
 */
package com.syvinor.objects;

import unnamed.BundleUtils;
import com.syvinor.uwcore.utils.DeviceUtils;
import unnamed.ParamsArray;
import unnamed.ParamsBuilder;
import unnamed.ParamsValue;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class UWEventDate implements Serializable {

    public static final long serialVersionUID = 4567892L;

    public String          mLabel;
    public String          mTimezoneIdentifier;
    public String          mTimezoneOffset;
    /**
     * Empty by default so getDays does not return null when the input has no days array; a present
     * array replaces the list as a whole.
     */
    public List<EventDay>  mDays       = new ArrayList<>();


    /**
     The TimeZone identified in this UWEventDate by its name.
     */
    public TimeZone        mTimezone;




    // MARK: - Constructors
    public UWEventDate(ParamsBuilder _dict) {

        if ((_dict.get("label") != null) && _dict.get("label").isString()) {
            this.mLabel                 = _dict.get("label").asString();
        }
        if ((_dict.get("timezone") != null) && _dict.get("timezone").isObject()) {
            ParamsBuilder timeZone      = _dict.get("timezone").asObject();
            if (timeZone.get("name") != null) {
                String zoneName         = timeZone.get("name").asString();
                // Trims the name before lookup. TimeZone.getTimeZone never returns null and gives
                // GMT for an unrecognised ID, so a bad name yields a GMT zone and the identifier
                // "GMT".
                this.mTimezone          = zoneName != null ? TimeZone.getTimeZone(zoneName.trim()) : null;
                this.mTimezoneIdentifier= this.mTimezone != null ? this.mTimezone.getID() : null;
            }
            if ((timeZone.get("offset") != null) && timeZone.get("offset").isString()) {
                this.mTimezoneOffset    = timeZone.get("offset").asString();
            }
        }
        // Runs after the zone block so each day receives the resolved zone; building the days
        // first would hand them a null zone.
        if ((_dict.get("days") != null) && _dict.get("days").isArray()) {
            ParamsArray days           = _dict.get("days").asArray();
            List<EventDay> eventDays     = new ArrayList<>();
            for (ParamsValue eventDay : days) {
                // Every array element is read as an object and bound to the zone resolved above.
                eventDays.add(new EventDay(eventDay.asObject(), this.mTimezone));
            }
            this.mDays                  = eventDays;
        }

    }


    /**
     A printable description of this event date.
     */
    public String toString() {

        StringBuilder b = BundleUtils.newBuilder("[");
        BundleUtils.appendClassName(UWEventDate.class, b, "]", "\n\t\tLabel: ");

        b.append(this.mLabel);
        b.append("\n\t\tDays: ");
        b.append(this.mDays);

        return b.toString();
    }


    

    ///////////////////////////
    // MARK: - Public Methods //
    ///////////////////////////
    
    // MARK: - Getters
    public String getTimeZoneIdentifier() {

        return this.mTimezoneIdentifier;
    }

    public TimeZone getTimeZone() {

        return this.mTimezone;
    }

    public String getTimeZoneOffset() {

        return this.mTimezoneOffset;
    }

    public String getLabel() {

        return this.mLabel;
    }

    public List<EventDay> getDays() {
        return this.mDays;
    }

    ////////////////////////////
    // MARK: - Inner Classes //
    ////////////////////////////

    /**
     A single day of the event with its date and its start and end times.
     */
    public final class EventDay implements Serializable {

        /**
         * As a non-static inner class, each EventDay holds a reference to its UWEventDate, so
         * serializing a day also serializes the enclosing object.
         */
        public static final long serialVersionUID = 45678921L;

        /**
         The String representation of this day's date
         */
        public String      mDate;
        public String      mStartTime;
        public String      mEndTime;

        /**
         The TimeZone of the enclosing UWEventDate
         */
        public TimeZone    mTimeZone;


        // MARK: - Constructor
        public EventDay(ParamsBuilder _dict, TimeZone timeZone) {

            // A missing or non-string date or time stays null, and the Date getters below turn
            // that into a null result.
            if ((_dict.get("date") != null) && _dict.get("date").isString()) {
                this.mDate                  = _dict.get("date").asString();
            }

            if ((_dict.get("start_time") != null) && _dict.get("start_time").isString()) {
                this.mStartTime             = _dict.get("start_time").asString();
            }

            if ((_dict.get("end_time") != null) && _dict.get("end_time").isString()) {
                this.mEndTime               = _dict.get("end_time").asString();
            }

            this.mTimeZone                  = timeZone;
        }


        public String getDateString() {
            return this.mDate;
        }

        /**
         * Parses the date at midnight in the event zone, or in the device default zone when none
         * is set; a null or unparsable date gives null.
         */
        public Date getFormattedDate() {
            if (this.mDate == null) {
                return null;
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", DeviceUtils.LOCALE);
            if (this.mTimeZone != null) {
                formatter.setTimeZone(this.mTimeZone);
            }
            try {
                return formatter.parse(this.mDate);
            } catch (ParseException pe) {
                return null;
            }
        }

        /**
         * Joins date and start with a space and parses the text in the event zone: date D and
         * start "20:00:00" become "D 20:00:00". A null date produces text starting with "null",
         * which fails to parse and gives null.
         */
        public Date getStartDate() {
            if (this.mStartTime == null ||  this.mStartTime.equals("")) {
                return null;
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", DeviceUtils.LOCALE);
            if (this.mTimeZone != null) {
                formatter.setTimeZone(this.mTimeZone);
            }
            try {
                return formatter.parse(String.format("%s %s", this.mDate, this.mStartTime));
            } catch (ParseException pe) {
                return null;
            }
        }

        public String getStartTime() {
            return this.mStartTime;
        }

        /**
         * Uses the same date as the start, moved to the next day when the end time such as
         * "01:00:00" falls before the start.
         */
        public Date getEndDate() {
            if (this.mEndTime == null ||  this.mEndTime.equals("")) {
                return null;
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", DeviceUtils.LOCALE);
            if (this.mTimeZone != null) {
                formatter.setTimeZone(this.mTimeZone);
            }
            try {
                Date end = formatter.parse(String.format("%s %s", this.mDate, this.mEndTime));
                Date start = getStartDate();
                // The day is added through a Calendar in the formatter's zone, so the wall-clock
                // time is kept across a daylight-saving change. A missing or unparsable start
                // skips the adjustment and returns the end as parsed.
                if (start != null && end.before(start)) {
                    Calendar calendar = Calendar.getInstance(formatter.getTimeZone());
                    calendar.setTime(end);
                    calendar.add(Calendar.DATE, 1);
                    end = calendar.getTime();
                }
                return end;
            } catch (ParseException pe) {
                return null;
            }
        }

        public String getEndTime() {
            return this.mEndTime;
        }

        /**
         A printable description of this event day.
         */
        public String toString() {

            StringBuilder b = BundleUtils.newBuilder("[");
            // Labels itself with the outer class name plus ".EventDays" and prints the zone
            // through its own toString.
            BundleUtils.appendClassName(UWEventDate.class, b, ".EventDays]", "\n\t\t\tDate: ");

            b.append(this.mDate);
            b.append("\n\t\t\tTimeZone: ");
            b.append(this.mTimeZone);

            return b.toString();
        }
    }


}
