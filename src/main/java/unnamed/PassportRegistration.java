/*
 * Reads a passport registration from a JSON object, keeping the passport id, code, event, instance
 * and creation date, and writes them back with toJsonValue. Fields that are missing or of the
 * wrong type keep their defaults. The date is stored as a Date but written back as a day-only
 * string.
 */
package unnamed;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PassportRegistration implements Serializable {

    /**
     * Fixed serialization id, so serialized forms stay readable while it is unchanged.
     */
    static final long serialVersionUID = 7896543L;

    private int mPassportId;
    private String mCode;
    private String mEvent;
    private String mInstance;
    private Date mDate;

    public PassportRegistration(final JsonObject json) {
        // The id may arrive as a string or a number, so "42" and 42 both give 42. A non-numeric
        // string makes parseInt throw out of the constructor, and a missing key leaves 0.
        if (json.get("passport") != null) {
            final JsonValue jsonValue = json.get("passport");
            if (jsonValue.isString()) {
                mPassportId = Integer.parseInt(jsonValue.asString());
            } else if (jsonValue.isNumber()) {
                mPassportId = jsonValue.asInt();
            }
        }

        if (json.get("code") != null) {
            // A code that is not a string is ignored and stays null; event and instance below
            // follow the same rule.
            if (json.get("code").isString()) mCode = json.get("code").asString();
        }

        if (json.get("event") != null) {
            if (json.get("event").isString()) mEvent = json.get("event").asString();
        }

        if (json.get("instance") != null) {
            if (json.get("instance").isString()) mInstance = json.get("instance").asString();
        }

        // A full ISO date-time with an offset or zone is read as that exact instant, and a plain
        // date falls back to local midnight in the system default zone. A date-time without an
        // offset fails both parses and leaves mDate null.
        if (json.get("created_at") != null && json.get("created_at").isString()) {
            String dateStr = json.get("created_at").asString();

            try {
                Date date = null;
                try {
                    java.time.format.DateTimeFormatter formatter = java.time.format.DateTimeFormatter.ISO_DATE_TIME;
                    java.time.Instant instant = java.time.ZonedDateTime.parse(dateStr, formatter).toInstant();
                    date = new Date(instant.toEpochMilli());
                } catch (final Exception e) {
                    try {
                        date = new Date(java.time.LocalDate.parse(dateStr).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                    } catch (final Exception e2) {
                    }
                }
                mDate = date;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String getDateAsString() {
        // Formats in the JVM's default time zone and drops the time of day; when mDate is null,
        // format throws and the empty string is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            return sdf.format(mDate);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Get the code of the registration.
     *
     * @return - The code of the registration or null if not supplied
     */

    public String getCode() {
        return mCode;
    }

    /**
     * Get the date of the registration.
     *
     * @return - The date of the registration.
     */

    public Date getDate() {
        return mDate;
    }

    /**
     * Get the event of the registration.
     *
     * @return - The event of the registration or null if not supplied
     */
    public String getEvent() {
        return mEvent;
    }

    /**
     * Get the instance of the registration.
     *
     * @return - The instance of the registration or null if not supplied
     */
    public String getInstance() {
        return mInstance;
    }

    public int getPassportId() {
        return mPassportId;
    }

    public JsonValue toJsonValue() {

        JsonObject passJson = new JsonObject();

        // Always written, as 0 when no passport id was read.
        passJson.add("passport", mPassportId);
        if (mCode != null) passJson.add("code", mCode);

        if (mEvent != null) passJson.add("event", mEvent);

        if (mInstance != null) passJson.add("instance", mInstance);

        // Always written, possibly empty; since only the day is kept, parsing this output again
        // takes the date-only branch and lands on local midnight.
        passJson.add("created_at", getDateAsString());

        return passJson;
    }

    /**
     * Pretty Print
     */
    @Override
    public String toString() {
        // The passport id is not included in this text.
        return "[UWPassportUserRegistration] "
                + "\n" + "\t" + "Code: " + mCode
                + "\n" + "\t" + "Event: " + mEvent
                + "\n" + "\t" + "Instance: " + mInstance
                + "\n" + "\t" + "Date: " + mDate;
    }
}
