/*
 * Holds one points-history record, read from a minimal-json JsonObject or given field by field,
 * and written back with toJsonValue. A key that is missing or has the wrong JSON type leaves its
 * field at the Java default (0, false or null). Dates are parsed leniently on input but written
 * only as a calendar day, so a round trip drops the time of day.
 */
package unnamed;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PointHistoryEntry implements Serializable {
    /**
     * Changing this value breaks reading of entries serialized under the old one.
     */
    private static final long serialVersionUID = 7896542L;
    private String mPointCode;
    private long mPointAmount;
    private Date mPointDate;
    private String mPointDescription;
    private int mPointId;
    private String mPointEvent;
    private String mPointInstance;
    private boolean mPointExpired;

    public PointHistoryEntry(JsonObject jsonObject) {
        // The id may come as a string or a number; a string that is not a whole number makes
        // Integer.parseInt throw out of the constructor.
        if (jsonObject.get("id") != null) {
            JsonValue value = jsonObject.get("id");
            if (value.isString()) {
                mPointId = Integer.parseInt(value.asString());
            } else if (value.isNumber()) {
                mPointId = value.asInt();
            }
        }
        if (jsonObject.get("code") != null && jsonObject.get("code").isString()) {
            mPointCode = jsonObject.get("code").asString();
        }
        if (jsonObject.get("description") != null && jsonObject.get("description").isString()) {
            mPointDescription = jsonObject.get("description").asString();
        }
        // As with id, an amount string that is not a whole number throws NumberFormatException
        // here, and nothing catches it.
        if (jsonObject.get("amount") != null) {
            JsonValue value = jsonObject.get("amount");
            if (value.isString()) {
                mPointAmount = Long.parseLong(value.asString());
            } else if (value.isNumber()) {
                // If asLong fails the value is tried as an int, and if that also fails the amount
                // stays 0.
                try {
                    mPointAmount = value.asLong();
                } catch (Exception ignored1) {
                    try {
                        mPointAmount = value.asInt();
                    } catch (Exception ignored2) {
                    }
                }
            }
        }
        if (jsonObject.get("created_at") != null && jsonObject.get("created_at").isString()) {
            String dateStr = jsonObject.get("created_at").asString();
            try {
                dateStr.getClass();

                Date dateFinal;
                try {
                    // First tries a full ISO date-time; ZonedDateTime.parse rejects text that has
                    // no offset or zone, which sends it to the fallback below.
                    java.time.format.DateTimeFormatter formatter = java.time.format.DateTimeFormatter.ISO_DATE_TIME;
                    formatter.getClass();
                    java.time.Instant instant = java.time.ZonedDateTime.parse(dateStr, formatter).toInstant();
                    dateFinal = new Date(instant.toEpochMilli());
                } catch (Exception e) {
                    // A bare ISO date in yyyy-MM-dd form is taken as midnight in the device's
                    // default zone; any other text leaves the date null.
                    try {
                        dateFinal = new Date(java.time.LocalDate.parse(dateStr).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                    } catch (Exception e2) {
                        dateFinal = null;
                    }
                }
                mPointDate = dateFinal;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (jsonObject.get("expired") != null && jsonObject.get("expired").isBoolean()) {
            mPointExpired = jsonObject.get("expired").asBoolean();
        }
        if (jsonObject.get("event") != null && jsonObject.get("event").isString()) {
            mPointEvent = jsonObject.get("event").asString();
        }
        if (jsonObject.get("instance") != null && jsonObject.get("instance").isString()) {
            mPointInstance = jsonObject.get("instance").asString();
        }
    }

    private String getDateAsString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            // Only the day is kept; if formatting fails, as it does for a missing date, an empty
            // string is returned.
            return dateFormat.format(mPointDate);
        } catch (Exception e) {
            return "";
        }
    }

    public long getAmount() {
        return mPointAmount;
    }

    public String getCode() {
        return mPointCode;
    }

    public Date getDate() {
        return mPointDate;
    }

    public String getDescription() {
        return mPointDescription;
    }

    public String getEvent() {
        return mPointEvent;
    }

    public int getId() {
        return mPointId;
    }

    public String getInstance() {
        return mPointInstance;
    }

    public boolean isExpired() {
        return mPointExpired;
    }

    public JsonValue toJsonValue() {
        JsonObject jsonObject = new JsonObject();
        // id, amount, created_at and expired are always written; the string fields are written
        // only when not null.
        jsonObject.add("id", mPointId);
        if (mPointCode != null) {
            jsonObject.add("code", mPointCode);
        }
        if (mPointEvent != null) {
            jsonObject.add("event", mPointEvent);
        }
        if (mPointDescription != null) {
            jsonObject.add("description", mPointDescription);
        }
        if (mPointInstance != null) {
            jsonObject.add("instance", mPointInstance);
        }
        jsonObject.add("amount", mPointAmount);
        // An empty created_at string does not parse when read back, so the date comes back null.
        jsonObject.add("created_at", getDateAsString());
        jsonObject.add("expired", mPointExpired);
        return jsonObject;
    }

    @Override
    public String toString() {
        // Shows only event, amount, date and instance, each on its own indented line.
        return "[UWPassportUserPoints] \n\tEvent: " + mPointEvent + "\n\tAmount: " + mPointAmount + "\n\tDate: " + mPointDate + "\n\tInstance: " + mPointInstance;
    }

    /**
     * Sets every field directly with no checks; a null date is later written by toJsonValue as an
     * empty string.
     */
    public PointHistoryEntry(int id, String code, String event, String description, String instance, long amount, Date date, boolean expired) {
        this.mPointId = id;
        this.mPointCode = code;
        this.mPointEvent = event;
        this.mPointDescription = description;
        this.mPointInstance = instance;
        this.mPointAmount = amount;
        this.mPointDate = date;
        this.mPointExpired = expired;
    }
}
