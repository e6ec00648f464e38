/*
 * Builds an event from a parsed key/value object by walking its entries once in handleObject.
 * Nested objects go to UWEventData, UWEventDate, UWEventMedia, UWEventPassport and
 * UWEventLocation, and scalar values are copied into this object's own string, number and flag
 * fields. Unknown keys and values of the wrong type are skipped, so each field keeps its initial
 * value unless a matching entry is present. After each entry the display title is rebuilt from the
 * raw title and type, and get(Key) returns that derived title rather than the raw one. Equality
 * and hashing depend only on code and year, plus the activation flag for equality.
 */
package com.syvinor.objects;

import unnamed.BundleUtils;
import unnamed.EventTypes;
import unnamed.ParamsArray;
import unnamed.ParamsBuilder;
import unnamed.ParamsValue;
import unnamed.DateUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

public class UWEvent implements Serializable {

    public static final long serialVersionUID = 4567890L;

    public static final String TAG = UWEvent.class.getSimpleName();

    public UWEventData         mData;
    public UWEventDate         mDate;
    public UWEventLocation     mLocation;
    public UWEventMedia        mMedia;
    public UWEventPassport     mPassport;

    public int     mYear;

    public Date    mTimesUpdated;

    /**
     * Starts as a non-null placeholder so hashCode and equals, which call methods on it, still
     * work when the input carries no code string.
     */
    public String  mCode           = "#CODE#";
    public String  mTitle;
    /**
     * Derived display title: it holds this placeholder until handleObject runs, then
     * generateEventTitle replaces it and falls back to the same placeholder when there is no raw
     * title.
     */
    public String  mEventTitle     = "#EVENT#";
    public String  mType;
    public String  mWebsite;
    public String  mTicketLink;

    public boolean mIsActive                   = true;
    public boolean mRequiresWristbandActivation = false;


    public enum Key {
        CODE,
        TITLE,
        TYPE,
        WEBSITE,
        TICKETS,
        SET_TIMES_UPDATED
    }


    // MARK: - Constructors
    public UWEvent(ParamsBuilder _dict) {
        this.handleObject(_dict);
    }


    // MARK: - Getters

    public UWEventData getData() {
        return mData;
    }

    public UWEventDate getDate() {
        return mDate;
    }

    public UWEventLocation getLocation() {
        return mLocation;
    }

    public UWEventMedia getMedia() {
        return mMedia;
    }

    public UWEventPassport getPassport() {
        return mPassport;
    }

    /**
     * Maps each key to one field. TITLE returns the derived mEventTitle, not the raw mTitle.
     * SET_TIMES_UPDATED has no string form and yields null, so use getSetTimesUpdated for that
     * Date.
     */
    public String get(Key _key) {

        String value = null;

        switch (_key) {

            case CODE:
                value = mCode;
                break;

            case TITLE:
                value = mEventTitle;
                break;

            case TICKETS:
                value = mTicketLink;
                break;

            case TYPE:
                value = mType;
                break;

            case WEBSITE:
                value = mWebsite;
                break;


            case SET_TIMES_UPDATED:
                break;
        }

        return value;
    }

    public Date getSetTimesUpdated() {
        return this.mTimesUpdated;
    }

    public int getYear() {
        return mYear;
    }

    public boolean isActive() {
        return mIsActive;
    }

    public boolean isWristbandActivationRequired() {
        return mRequiresWristbandActivation;
    }


    // MARK: - Private Helper methods
    private String generateEventTitle () {
        // Prefixes the raw title with the looked-up type title unless the title already contains
        // it: a type whose lookup gives P and a title T become "P T". With no type, no lookup hit
        // or a title that contains P, the raw title is kept, and a null title becomes the
        // placeholder.
        String eventTitle = mTitle;

        // Look up a title prefix for the event type.
        String typeTitle = null;
        if ((mType != null) && (eventTitle != null)) {
            // The type is lowercased before the lookup, so only lowercase keys in
            // EventTypes.titles can ever match.
            typeTitle = EventTypes.titles.get(mType.toLowerCase());

            // Only include the type prefix if they don't already have the type in their title
            if ((typeTitle != null) && (!eventTitle.contains(typeTitle))) {
                eventTitle = String.format("%s %s", typeTitle, eventTitle);
            }
        }

        if (eventTitle == null) {
            eventTitle = "#EVENT#";
        }

        return eventTitle;
    }


    private void handleObject(ParamsBuilder _dict) {

        // Each entry is tested against every key below. A matching name whose value has the wrong
        // type is ignored and leaves its field unchanged.
        for (ParamsBuilder.Entry entry : _dict) {
            String  key   = entry.name;
            ParamsValue value = entry.value;


            if (key.equals("appdata") && value.isObject()) {
                this.mData = new UWEventData(value.asObject());
            }

            if (key.equals("date") && value.isObject()) {
                this.mDate = new UWEventDate(value.asObject());
            }

            if (key.equals("media") && value.isObject()) {
                this.mMedia = new UWEventMedia(value.asObject());
            }

            if (key.equals("passport") && value.isObject()) {
                this.mPassport = new UWEventPassport(value.asObject());
            }


            // Accepts either an array or a single object. From an array only the first element is
            // used, and only if it is an object, so an empty array leaves mLocation null.
            if (key.equals("locations")) {
                if (value.isArray()) {
                    ParamsArray array = value.asArray();
                    if (array.size() > 0 && array.get(0).isObject()) {
                        ParamsBuilder loc = array.get(0).asObject();
                        this.mLocation = new UWEventLocation(loc);
                    }
                }
                else if (value.isObject()) {
                    this.mLocation  = new UWEventLocation(value.asObject());
                }
            }


            if (key.equals("code") && value.isString()) {
                this.mCode = value.asString();
            }

            if (key.equals("title") && value.isString()) {
                this.mTitle = value.asString();
            }

            if (key.equals("type") && value.isString()) {
                this.mType = value.asString();
            }

            if (key.equals("url") && value.isString()) {
                this.mWebsite = value.asString();
            }

            if (key.equals("on_sale_link") && value.isString()) {
                this.mTicketLink = value.asString();
            }

            if (key.equals("app") && value.isBoolean()) {
                this.mIsActive = value.asBoolean();
            }

            // mYear stays 0 when the key is missing, and hashCode and equals then compare that 0
            // like any other year.
            if (key.equals("active_year") && value.isNumber()) {
                this.mYear = value.asInt();
            }

            // The string is parsed with the pattern, the instant is formatted as wall-clock text
            // in the CET zone, and that text is parsed again with the same pattern and null
            // argument as the first parse. The stored Date therefore carries the CET reading of
            // the original. A null first parse or any caught exception leaves mTimesUpdated
            // unchanged.
            if (key.equals("set_times_updated") && value.isString()) {
                try {
                    // Lets the compiler accept the ParseException catch below
                    if (false) {
                        throw (ParseException) null;
                    }
                    String dateString = value.asString();
                    TimeZone dst = TimeZone.getTimeZone("CET");

                    Date date = DateUtils.parseDate(dateString, "yyyy-MM-dd HH:mm:ss", null);
                    if (date != null) {
                        String UTCtime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss", null, dst);
                        this.mTimesUpdated = DateUtils.parseDate(UTCtime, "yyyy-MM-dd HH:mm:ss", null);
                    }

                } catch (ParseException | NullPointerException e) {
                    e.printStackTrace();
                } catch (unnamed.DateParseException e) {
                    String message = "Issue with parsing date: " + value;
                    e.printStackTrace();
                }
            }

            if (key.equals("requires_activation") && value.isBoolean()) {
                this.mRequiresWristbandActivation = value.asBoolean();
            }

            // Recomputed after every entry because title and type may arrive in either order; only
            // the value after the last entry counts, and an empty input leaves the placeholder in
            // place.
            this.mEventTitle = this.generateEventTitle();

        }

    }



    /**
     * Uses only code and year, a subset of the values equals compares, so two equal events always
     * share a hash code.
     */
    @Override
    public int hashCode() {
        // The only thing we care about here is the code and the year.
        int result = mCode.hashCode();
        result = 31 * result + mYear;
        return result;
    }

    /**
     * Requires exactly the same class, so a subclass instance never equals a UWEvent. Title,
     * dates, locations and media play no part in the comparison.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || UWEvent.class != obj.getClass()) {
            return false;
        }

        // The only thing we care about here is the code, requiresWristbandActivation and the year.
        UWEvent thatEvent = (UWEvent) obj;
        boolean areEqual = (this.mYear == thatEvent.mYear);
        areEqual = areEqual && this.mCode.equals(thatEvent.mCode);
        areEqual = areEqual && (this.mRequiresWristbandActivation == thatEvent.isWristbandActivationRequired());

        return areEqual;
    }

    @Override
    public String toString() {
        // Builds a multi-line summary in which nested objects print through their own toString,
        // and a null location or date prints as "null".
        StringBuilder b = BundleUtils.newBuilder("[");
        BundleUtils.appendClassName(UWEvent.class, b, "]", "\n\tCode: ");

        b.append(mCode);
        b.append("\n\tEvent: ");
        b.append(mEventTitle);
        b.append("\n\tLocation: ");
        b.append(mLocation);
        b.append("\n\tDate: ");
        b.append(mDate);

        return b.toString();
    }



    // MARK: - Getters for UWEventMedia

    public String get(UWEventMedia.Key _key) {

        // Callers must use this only after a media object was parsed; with mMedia null the call
        // throws NullPointerException.
        return mMedia.get(_key);
    }

}
