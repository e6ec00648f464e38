/*
 * Builds a user profile from a JSON object and writes it back out as a JSON string. The
 * constructor hands the node to processJson. processJson reads each known key only when it is
 * present and has the expected JSON type, so missing or mistyped keys leave the field's default in
 * place. Nested arrays become lists of entry objects, each built from one JSON object element.
 * Getters expose the parsed state, and toJsonString rebuilds a JSON object from the same fields,
 * turning the verified flag back into a "new" or "verified" status.
 */
package unnamed;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds one parsed profile; all fields are filled once by the constructor and have no setters.
 */
public class PassportUser implements Serializable {
    // Instance Varibles
    private String mFirstName = "";
    private String mLastName = "";
    private String mEmail = "";
    private String mPointLevel = "";
    /**
     * Left at 0 when the JSON has no usable "id".
     */
    private int mPassportId;
    /**
     * Stays null unless "points" is a JSON number; getPoints maps null to 0.
     */
    private Number mPoints;
    private String mHomeEvent;
    private String mGender;
    private String mCountry;
    private Date mDateOfBirth;
    /**
     * False unless a string "status" other than "new" is present.
     */
    private boolean mIsVerified = false;
    /**
     * Starts as an empty list, while the other four lists start as null and stay null when their
     * key is missing or empty.
     */
    private ArrayList<PointHistoryEntry> mPointHistory = new ArrayList<>();
    private ArrayList<Subscription> mSubscriptions;
    private ArrayList<PassportRegistration> mRegistrations;
    private ArrayList<Attendance> mAttendance;
    private ArrayList<Wristband> mWristbands;

    // Constructors
    public PassportUser(final JsonValue jsonNode) {
        // A non-object node, such as an array or a string, returns at once and leaves every field
        // at its default.
        this.processJson(jsonNode);
    }

    // Formatters
    private String getBirthdayAsString() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
		    return sdf.format(this.mDateOfBirth);
        } catch(final Exception e) {
            return "";
        }
    }

    private void processJson(final JsonValue jsonNode) {
        if(!jsonNode.isObject()) return;
        final JsonObject jsonObject = jsonNode.asObject();

        // Passport ID
        if(jsonObject.get("id") != null) {
            final JsonValue passportIdNode = jsonObject.get("id");
            if(passportIdNode.isString()) {
                // A string id is converted with parseInt. "42" gives 42, but a non-numeric string
                // throws NumberFormatException out of the constructor.
                this.mPassportId = Integer.parseInt(passportIdNode.asString());
            } else if(passportIdNode.isNumber()) {
                this.mPassportId = jsonObject.get("id").asInt();
            }
        }

        // First Name
        if(jsonObject.get("firstname") != null) {
            if(jsonObject.get("firstname").isString()) {
                this.mFirstName = jsonObject.get("firstname").asString();
            }
        }

        // Last Name
        if(jsonObject.get("lastname") != null) {
            if(jsonObject.get("lastname").isString()) {
                this.mLastName = jsonObject.get("lastname").asString();
            }
        }

        // Email
        if(jsonObject.get("email") != null) {
            if(jsonObject.get("email").isString()) {
                this.mEmail = jsonObject.get("email").asString();
            }
        }

        // Birthday
        if(jsonObject.get("birthday") != null) {
            if(jsonObject.get("birthday").isString()) {
                final String dobStr = jsonObject.get("birthday").asString();
                // SimpleDateFormat is lenient by default, so an out-of-range day rolls over. For
                // example, "1990-02-30" parses as 2 March 1990.
                final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                try {
                    this.mDateOfBirth = format.parse(dobStr);
                } catch (final ParseException e) {
                    // On a parse failure only the stack trace is printed, and mDateOfBirth stays
                    // null.
                    e.printStackTrace();
                }
            }
        }

        // Gender
        if(jsonObject.get("gender") != null) {
            if(jsonObject.get("gender").isString()) {
                this.mGender = jsonObject.get("gender").asString();
            }
        }

        // Home Event
        if(jsonObject.get("homeevent") != null) {
            if(jsonObject.get("homeevent").isString()) {
                this.mHomeEvent = jsonObject.get("homeevent").asString();
            }
        }

        // Country
        if(jsonObject.get("country") != null) {
            if(jsonObject.get("country").isString()) {
                this.mCountry = jsonObject.get("country").asString();
            }
        }

        // Points
        if(jsonObject.get("points") != null) {
            if(jsonObject.get("points").isNumber()) {
                this.mPoints = AttributeUtils.toNumber(jsonObject.get("points"));
            }
        }

        // Point Level
        if(jsonObject.get("points_level") != null) {
            if(jsonObject.get("points_level").isString()) {
                this.mPointLevel = jsonObject.get("points_level").asString();
            }
        }

        // Point History
        if(jsonObject.get("points_history") != null) {
            if(jsonObject.get("points_history").isArray()) {
                final JsonArray pointHistoryNode = jsonObject.get("points_history").asArray();
                // An empty array leaves the previous value in place, here the initial empty list.
                if(pointHistoryNode.size() > 0) {
                    final ArrayList<PointHistoryEntry> entries = new ArrayList<PointHistoryEntry>();
                    // Elements that are not objects are skipped. An array like [1, 2] therefore
                    // gives an empty, non-null list, unlike a missing key.
                    for(final JsonValue jsonValue : (Iterable<JsonValue>) pointHistoryNode) {
                        if(jsonValue.isObject()) {
                            final JsonObject historyObj = jsonValue.asObject();
                            entries.add(new PointHistoryEntry(historyObj));
                        }
                    }
                    // The field is replaced by the new list, not merged with it.
                    this.mPointHistory = entries;
                }
            }
        }

        // Subscriptions
        if(jsonObject.get("subscriptions") != null) {
            if(jsonObject.get("subscriptions").isArray()) {
                final JsonArray subscriptionsNode = jsonObject.get("subscriptions").asArray();
                if(subscriptionsNode.size() > 0) {
                    final ArrayList<Subscription> subscriptions = new ArrayList<Subscription>();
                    for(final JsonValue jsonValue : (Iterable<JsonValue>) subscriptionsNode) {
                        if(jsonValue.isObject()) {
                            final JsonObject subObj = jsonValue.asObject();
                            subscriptions.add(new Subscription(subObj));
                        }
                    }
                    // As with point history, an array holding no objects still replaces the null
                    // default with an empty list.
                    this.mSubscriptions = subscriptions;
                }
            }
        }

        // Registrations
        if(jsonObject.get("registrations") != null) {
            if(jsonObject.get("registrations").isArray()) {
                final JsonArray registrationsNode = jsonObject.get("registrations").asArray();
                if(registrationsNode.size() > 0) {
                    final ArrayList<PassportRegistration> registrations = new ArrayList<PassportRegistration>();
                    for(final JsonValue jsonValue : (Iterable<JsonValue>) registrationsNode) {
                        if(jsonValue.isObject()) {
                            final JsonObject regObj = jsonValue.asObject();
                            registrations.add(new PassportRegistration(regObj));
                        }
                    }
                    this.mRegistrations = registrations;
                }
            }
        }

        // Attendance
        if(jsonObject.get("attendance") != null) {
            if(jsonObject.get("attendance").isArray()) {
                final JsonArray attendanceNode = jsonObject.get("attendance").asArray();
                if(attendanceNode.size() > 0) {
                    final ArrayList<Attendance> attendance = new ArrayList<Attendance>();
                    for(final JsonValue jsonValue : (Iterable<JsonValue>) attendanceNode) {
                        if(jsonValue.isObject()) {
                            final JsonObject attObj = jsonValue.asObject();
                            attendance.add(new Attendance(attObj));
                        }
                    }
                    this.mAttendance = attendance;
                }
            }
        }

        // Wristbands
        if(jsonObject.get("wristbands") != null) {
            if(jsonObject.get("wristbands").isArray()) {
                final JsonArray wristbandsNode = jsonObject.get("wristbands").asArray();
                if(wristbandsNode.size() > 0) {
                    final ArrayList<Wristband> wristbands = new ArrayList<Wristband>();
                    for(final JsonValue jsonValue : (Iterable<JsonValue>) wristbandsNode) {
                        if(jsonValue.isObject()) {
                            final JsonObject wbObj = jsonValue.asObject();
                            wristbands.add(new Wristband(wbObj));
                        }
                    }
                    this.mWristbands = wristbands;
                }
            }
        }

        // Verified unless the status is "new"
        if(jsonObject.get("status") != null) {
            if(jsonObject.get("status").isString()) {
                // The comparison ignores case, so "NEW" and "New" both count as unverified. Any
                // other string, including an empty one, sets the flag to true.
                this.mIsVerified = !(jsonObject.get("status").asString().equalsIgnoreCase("new"));
            }
        }
    }

    // Accessor Methods
    public List<Attendance> getAttendance() {
        // Returns the field itself, not a copy. It is null when the JSON had no non-empty
        // "attendance" array, and changes made through it alter this user.
        return this.mAttendance;
    }

    /**
     * Null when the birthday was missing, not a string, or failed to parse.
     */
    public Date getBirthday() {
        return this.mDateOfBirth;
    }

    public String getCountry() {
        return this.mCountry;
    }

    public String getEmail() {
        // Falls back to an empty string when the field is null, matching the firstname and
        // lastname getters.
        return (mEmail == null) ? "" : this.mEmail;
    }

    public String getFirstName() {
        return (mFirstName == null) ? "" : this.mFirstName;
    }

    public String getGender() {
        return this.mGender;
    }

    public String getHomeEvent() {
        return this.mHomeEvent;
    }

    public int getId() {
        return this.mPassportId;
    }

    public String getLastName() {
        return (mLastName == null) ? "" : this.mLastName;
    }

    /**
     * Never null from construction, because the field starts as an empty list and is only replaced
     * by another list.
     */
    public List<PointHistoryEntry> getPointHistory() {
        return this.mPointHistory;
    }

    public String getPointLevel() {
        return this.mPointLevel;
    }

    public Number getPoints() {
        // Returns Integer 0 when no numeric points were read, so callers need no null check.
        return (this.mPoints == null) ? Integer.valueOf(0) : this.mPoints;
    }

    /**
     * May be null, unlike getPointHistory, when the key was absent or its array was empty.
     */
    public List<PassportRegistration> getRegistrations() {
        return this.mRegistrations;
    }

    public List<Subscription> getSubscriptions() {
        return this.mSubscriptions;
    }

    public List<Wristband> getWristbands() {
        return this.mWristbands;
    }

    public boolean isVerified() {
        return this.mIsVerified;
    }

    public String toJsonString() {
        final JsonObject jsonObject = new JsonObject();
        // id, firstname, email and status are always written. id is 0 when the JSON carried none.
        jsonObject.add("id", this.mPassportId);
        jsonObject.add("firstname", this.mFirstName);
        jsonObject.add("email", this.mEmail);
        // "new" is written for false, and processJson reads only "new" as unverified, so the flag
        // survives a round trip.
        jsonObject.add("status", this.mIsVerified ? "verified" : "new");
        if(this.getLastName() != null)
            jsonObject.add("lastname", this.getLastName());
        if(this.mGender != null)
            jsonObject.add("gender", this.mGender);
        if(this.mHomeEvent != null)
            jsonObject.add("homeevent", this.mHomeEvent);
        if(this.getBirthdayAsString() != null)
            jsonObject.add("birthday", this.getBirthdayAsString());
        if(this.mCountry != null)
            jsonObject.add("country", this.mCountry);
        if(this.mPoints != null)
            jsonObject.add("points", this.mPoints.longValue());
        if(this.mPointLevel != null)
            jsonObject.add("points_level", this.mPointLevel);
        // Each list becomes an array. A null or empty list gives an empty JSON array, so all five
        // keys appear in every output.
        final JsonArray pointHistoryArray = new JsonArray();
        if(this.mPointHistory != null && this.mPointHistory.size() > 0) {
            for(final PointHistoryEntry entry : this.mPointHistory) {
                pointHistoryArray.add(entry.toJsonValue());
            }
        }
        final JsonArray subscriptionsArray = new JsonArray();
        if(this.mSubscriptions != null && this.mSubscriptions.size() > 0) {
            for(final Subscription subscription : this.mSubscriptions) {
                subscriptionsArray.add(subscription.toJsonValue());
            }
        }
        final JsonArray registrationsArray = new JsonArray();
        if(this.mRegistrations != null && this.mRegistrations.size() > 0) {
            for(final PassportRegistration registration : this.mRegistrations) {
                registrationsArray.add(registration.toJsonValue());
            }
        }
        final JsonArray attendanceArray = new JsonArray();
        if(this.mAttendance != null && this.mAttendance.size() > 0) {
            for(final Attendance attendance : this.mAttendance) {
                attendanceArray.add(attendance.toJsonValue());
            }
        }
        final JsonArray wristbandsArray = new JsonArray();
        if(this.mWristbands != null && this.mWristbands.size() > 0) {
            for(final Wristband wristband : this.mWristbands) {
                wristbandsArray.add(wristband.toJsonValue());
            }
        }
        // The arrays are added after the scalar fields, which sets the key order of the written
        // object.
        jsonObject.add("points_history", pointHistoryArray);
        jsonObject.add("subscriptions", subscriptionsArray);
        jsonObject.add("registrations", registrationsArray);
        jsonObject.add("attendance", attendanceArray);
        jsonObject.add("wristbands", wristbandsArray);
        return jsonObject.toString();
    }

    @Override
    public String toString() {
        // A short debug summary without the id, points or lists.
        return "[UWPassportUser] \n\tName: " + this.mFirstName + "\n\tEmail: " + this.mEmail + "\n\tHome Event: " + this.mHomeEvent + "\n\tLevel: " + this.mPointLevel + "\n\tVerified: " + this.mIsVerified;
    }

    /**
     * A fixed serialVersionUID lets previously serialized instances still deserialize after
     * compatible class changes.
     */
    static final long serialVersionUID = 7896541L;

}
