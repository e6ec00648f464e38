/*
 * Models one lineup set built from a database row: its id, title, stage, day, image, description,
 * an optional start and end time, and the artists linked to it. The row constructor copies the
 * known columns, runs an extra query per set id to load the linked artists, and then wraps the two
 * time columns in an inner SetTime. SetTime reads the time zone of the session's current event, so
 * that event must be in place before sets are built or the cached times stay empty. The copy
 * constructor, clone and fromArtist return sets that share references with their source.
 */
package com.syvinor.objects;

import android.database.Cursor;

import d.f.a.e.e.q.e_2;

import unnamed.DatabaseManager;
import unnamed.CursorUtils;
import unnamed.LineupLoader;
import unnamed.LineupItem;
import unnamed.AppSession;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Representing a lineup entry.
 * Contains artist information as well as the set time and place.
 */
public class UWArtistSet implements Cloneable, Serializable, LineupItem {
    public static final long serialVersionUID = 5567890L;
    public static String TAG = UWArtistSet.class.getSimpleName();

    public int mId = 0;
    public String mName = "#NAME#";
    public String mStage;
    public int mStageId = 0;
    public String mDate;
    public String mImage;
    public String mBiography;
    /**
     * Null when the row lacks either time column as a String; see addSetTime.
     */
    public SetTime mSetTime;

    /**
     * Null when the row has no usable set id or no artist is linked to the set; otherwise it holds
     * one UWArtist per joined artist row.
     */
    public List<UWArtist> mArtists;

    /**
     * Same conversion as in UWArtist, except that an empty string yields null instead of reaching
     * parseInt. A non-empty, non-numeric string still throws NumberFormatException.
     */
    private Integer toInt(Object obj) {
        if (obj == null)
            return null;

        // Empty data has no value.
        if (obj.equals("")){
            return null;
        }

        if (obj instanceof Integer)
            return (Integer) obj;

        if (obj instanceof String)
            return Integer.parseInt(String.valueOf(obj));

        if (obj instanceof Number)
            return ((Number)obj).intValue();

        return null;
    }

    public UWArtistSet(Map<String, Object> row) {
        super();

        for (String key : row.keySet()) {
            Object obj = row.get(key);

            switch (key) {
                case "set_o_id":
                {
                    Integer mId = toInt(obj);
                    if (mId == null)
                        continue;
                    this.mId = mId;

                    // This runs a database query on the calling thread every time a row with a
                    // usable set id is constructed.
                    mArtists = getArtists(mId);
                }
                break;

                case "set_title":
                    if (obj instanceof String)
                        mName = (String) obj;
                    break;

                case "stage_id":
                    toInt(obj);
                    break;

                case "stage_o_id":
                {
                    Integer mId = toInt(obj);
                    if (mId == null)
                        continue;
                    this.mStageId = mId;
                }
                break;

                case "stage_name":
                    if (obj instanceof String)
                        mStage = (String) obj;
                    break;

                case "set_day":
                    if (obj instanceof String)
                        mDate = (String) obj;
                    break;

                case "set_image":
                    if (obj instanceof String)
                        mImage = (String) obj;
                    break;

                case "set_description":
                    if (obj instanceof String)
                        mBiography = (String) obj;
                    break;

                default:
                    break;
            }
        }

        // Set times are optional.
        // Try to set the times.
        addSetTime(row);
    }

    /**
     * Add a set time using the set_start_time and set_end_time parameters in the row
     */
    private void addSetTime(Map<String, Object> row) {
        // Both columns must be present as Strings. If either is missing or of another type,
        // mSetTime stays null and no SetTime is created.
        if (row.get("set_start_time") == null ||
                !(row.get("set_start_time") instanceof String) ||
                row.get("set_end_time") == null ||
                !(row.get("set_end_time") instanceof String)) {
            return;
        }

        String startTime = (String) row.get("set_start_time");
        String endTime = (String) row.get("set_end_time");
        mSetTime = new SetTime(startTime, endTime);
    }

    /**
     * Joins the set table through the link table to the artists table for one set id and turns
     * each resulting row into a UWArtist. It returns null rather than an empty list when the
     * cursor is null, has no rows, or converts to null, and also when the query raises
     * IllegalStateException. The finally block closes the cursor on every path that obtained one,
     * including the early return.
     */
    private List<UWArtist> getArtists(int setId) {
        try {
            List<UWArtist> artists = new LinkedList<>();

            String sql = "SELECT c.* FROM artists_sets AS a INNER JOIN artists_sets_link AS b ON a.set_o_id = b.sa_set_id" +
                    " INNER JOIN artists AS c ON b.sa_art_id = c.art_o_id WHERE set_o_id = ?";
            Cursor rz = DatabaseManager.getInstance().rawQuery(sql, setId);

            try {
                if (rz != null && rz.getCount() > 0) {
                    List<Map<String, Object>> rows = CursorUtils.toList(rz, true);
                    if (rows == null)
                        return null;

                    for (Map<String, Object> row : rows) {
                        artists.add(new UWArtist(row));
                    }
                }
            }
            finally {
                if (rz != null && !rz.isClosed())
                    rz.close();
            }

            return artists.size() > 0 ? artists : null;
        }

        catch (IllegalStateException e) {
            return null;
        }
    }

    public List<UWArtist> getArtists() {
        return mArtists;
    }

    /**
     * Return a copy of the given set that holds only the given artist.
     */
    public static UWArtistSet fromArtist(UWArtist artist, UWArtistSet setMeta) {
        // The copy keeps the SetTime of setMeta; only the artist list, the name and the image are
        // replaced. A null artist name keeps the set's own title, but the image is taken even when
        // it is null.
        UWArtistSet nSet = new UWArtistSet(setMeta);
        List<UWArtist> artists = new LinkedList<>();
        artists.add(artist);

        nSet.mArtists = artists;

        if (artist.getName() != null) {
            nSet.mName = artist.getName();
        }

        nSet.mImage = artist.getImage();

        return nSet;
    }

    public String getBiography() {
        return mBiography;
    }

    public int getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    public String getDate() {
        return mDate;
    }

    public String getStage() {
        return mStage;
    }

    public int getStageId() {
        return mStageId;
    }

    public String getImage() {
        return mImage;
    }

    public SetTime getSetTime() {
        return mSetTime;
    }

    public class SetTime implements Serializable {
        public static final long serialVersionUID = 5567892L;

        /* A string containing the start time for this set */
        public String mStartTimeString;

        /* A string containing the end time for this set */
        public String mEndTimeString;

        /* The end time of this set */
        public Date mEndTime;

        /* The time that matches the times of the event timezone */
        public Date mLocalizedEndTime;

        /* The start time of this set */
        public Date mStartTime;

        /* The time that matches the times of the event timezone */
        public Date mLocalizedStartTime;

        /**
         * Create a time object from a start and end time string.
         */
        public SetTime(String startTimeString, String endTimeString) {
            // If either string is null, both strings and all four Dates stay null.
            super();

            if (startTimeString == null || endTimeString == null) {
                return;
            }

            mStartTimeString = startTimeString;
            mEndTimeString = endTimeString;

            stringsToDates();
        }

        private TimeZone getTimeZone() {
            UWEvent event = AppSession.getInstance().getCurrentEvent();

            if (event == null || event.getDate() == null || event.getDate().getTimeZone() == null) {
                return null;
            }

            return event.getDate().getTimeZone();
        }

        /**
         * Fills the four cached Dates only when both strings are non-empty and the current event
         * has a date with a time zone; any early exit leaves them null. The localized pair passes
         * the time string followed by the zone ID, with a pattern ending in VV. The plain pair
         * passes the bare string. Example: time text T with event zone Europe/Oslo gives "T
         * Europe/Oslo". An exception while handling the start time skips the end block, so both
         * end Dates stay null.
         */
        private void stringsToDates() {
            if (mStartTimeString == null || mEndTimeString == null || mStartTimeString.equalsIgnoreCase("") || mEndTimeString.equalsIgnoreCase("")) {
                return;
            }

            try {
                UWEvent event = AppSession.getInstance().getCurrentEvent();

                if (event == null) {
                    return;
                }

                if (event.getDate() == null) {
                    return;
                }

                TimeZone timeZone = event.getDate().getTimeZone();

                if (timeZone == null) {
                    return;
                }

                // Times come as yyyy-MM-dd HH:mm:ss and are read in the event time zone.
                if (mStartTimeString == null) {
                    return;
                }

                String startString = String.format(Locale.US, "%s %s", mStartTimeString, timeZone.getID());
                mLocalizedStartTime = e_2.C(startString, "yyyy-MM-dd HH:mm:ss VV", null);
                mStartTime = e_2.C(mStartTimeString, "yyyy-MM-dd HH:mm:ss", null);

                if (mEndTimeString == null) {
                    return;
                }

                String endString = String.format(Locale.US, "%s %s", mEndTimeString, timeZone.getID());
                mLocalizedEndTime = e_2.C(endString, "yyyy-MM-dd HH:mm:ss VV", null);
                mEndTime = e_2.C(mEndTimeString, "yyyy-MM-dd HH:mm:ss", null);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        public Date getEndTime() {
            return mEndTime;
        }

        /**
         * Get the end time as is - already localized to the event timezone
         */
        public Date getLocalizedEndTime() {
            // Unlike the cached field, this recomputes the value on every call from the string and
            // whichever event is current at that moment. It falls back to the America/New_York
            // zone ID when no event time zone is available, so it can return a value even when
            // mLocalizedEndTime is null. Only a null string returns early; an empty one is passed
            // on, and any exception leaves the result null.
            if (mEndTimeString == null) {
                return null;
            }

            String timeZoneString = getTimeZone() != null ? getTimeZone().getID() : "America/New_York";
            Date localizedTime = null;

            try {
                String startString = String.format("%s %s", mEndTimeString, timeZoneString);
                TimeZone timeZone = getTimeZone();
                localizedTime = e_2.C(startString, "yyyy-MM-dd HH:mm:ss VV", null);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            return localizedTime;
        }

        /**
         * Get the start time as is - already localized to the event timezone
         */
        public Date getLocalizedStartTime() {
            // Same recomputation as getLocalizedEndTime, except that an empty start string also
            // returns null straight away.
            if (mStartTimeString == null || mStartTimeString.equals("")) {
                return null;
            }

            String timeZoneString = getTimeZone() != null ? getTimeZone().getID() : "America/New_York";
            Date localizedTime = null;

            try {
                String startString = String.format("%s %s", mStartTimeString, timeZoneString);
                getTimeZone();
                // The time zone is not passed to the parser here.
                localizedTime = e_2.C(startString, "yyyy-MM-dd HH:mm:ss VV", null);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            return localizedTime;
        }

        /**
         * Get the time to notify the user at, which is the localized start time.
         */
        public Date getNotificationTime() {
            // Returns the value cached at construction, so it is null when no event time zone was
            // available at that time, even though getLocalizedStartTime may still produce a time.
            return mLocalizedStartTime;
        }

        /**
         * Get the set time string. Can be empty if parsing failed.
         */
        public String getSetTimeString() {
            // Both cached localized times are required, or an empty string comes back. If e_2.e1
            // throws for the start time, both parts stay empty and the result is " - ". If it
            // throws only for the end time, the result is the start text followed by " - ".
            if (mLocalizedStartTime == null || mLocalizedEndTime == null) {
                return "";
            }

            String startString = "";
            String endString = "";

            try {
                startString = e_2.e1(mLocalizedStartTime, 3, null, getTimeZone());
                endString = e_2.e1(mLocalizedEndTime, 3, null, getTimeZone());
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            return String.format("%s - %s", startString, endString);
        }

        /**
         * Get the start time parsed without the event time zone.
         */
        public Date getStartTime() {
            return mStartTime;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("[").append(UWArtistSet.class.getSimpleName()).append(".").append(SetTime.class.getSimpleName()).append("]");
            sb.append("\n\tNotification time: ").append(mLocalizedStartTime);
            sb.append("\n\tStart time: ").append(mStartTime);
            // This calls getLocalizedStartTime, which recomputes with the current event's time
            // zone, so the printed value can differ from the notification time above.
            sb.append("\n\tLocalized time: ").append(getLocalizedStartTime());
            sb.append("\n\tStart time string: ").append(mStartTimeString);

            return sb.toString();
        }
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();

        sb.append("\n[").append(LineupLoader.class.getSimpleName()).append("]");
        sb.append("\n\tSet ID: ").append(mId);
        sb.append("\n\tSet Name: ").append(mName);
        sb.append("\n\tArtists:\n");
        sb.append(mArtists).append("\n");

        return sb.toString();
    }

    @Override
    public UWArtistSet clone() throws CloneNotSupportedException {
        super.clone();
        // The returned object comes from the copy constructor, so it shares the SetTime and the
        // artist list with the original.
        return new UWArtistSet(this);
    }

    /**
     * Copies every field by reference. The SetTime and the artist list are shared, so changing
     * either one through the copy also changes the source.
     */
    public UWArtistSet(UWArtistSet setMeta) {
        super();

        mId = setMeta.mId;
        mName = setMeta.mName;
        mStage = setMeta.mStage;
        mStageId = setMeta.mStageId;
        mDate = setMeta.mDate;
        mImage = setMeta.mImage;
        mBiography = setMeta.mBiography;
        mSetTime = setMeta.mSetTime;
        mArtists = setMeta.mArtists;
    }
}
