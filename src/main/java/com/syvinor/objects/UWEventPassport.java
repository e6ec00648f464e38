/*
 * Turns an event's registration and subscription settings, read from a ParamsBuilder, into a
 * serializable value object. The constructor copies each setting only when its key is present and
 * holds the expected kind of value. Absent or mistyped entries keep the field defaults: false for
 * flags, and null for strings and for the registration-type list. The status string is reduced to
 * two flags, and afterwards the getters and toString only read the fields.
 */
package com.syvinor.objects;

import com.syvinor.uwcore.utils.DeviceUtils;
import unnamed.ParamsBuilder;
import unnamed.BundleUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UWEventPassport implements Serializable
{
    public static final long serialVersionUID = 4567895L;
    /**
     * Stays null, not empty, when the data has no registration_types array, so
     * getRegistrationTypes can return null.
     */
    public List<Map<String,Object>> mRegistrationTypes = null;
    public String mLocationName;
    public String mRegistrationCode;
    public String mSubscriptionCode;
    public boolean mIsOnSale = false;
    public boolean mIsRegisterEnabled = false;
    public boolean mIsSubscriptionEnabled = false;

    public UWEventPassport(ParamsBuilder data)
    {
        // initialize member variables from settings data
        if ((data.get("enable_subscription") != null) && data.get("enable_subscription").isBoolean())
            mIsSubscriptionEnabled = data.get("enable_subscription").asBoolean();
        if ((data.get("subscription_code") != null) && data.get("subscription_code").isString())
            mSubscriptionCode = data.get("subscription_code").asString();
        if ((data.get("register_status") != null) && data.get("register_status").isString())
        {
            String value = data.get("register_status").asString();
            // Lower-cases the status and replaces spaces with hyphens, so "On Sale" becomes
            // "on-sale" and "Registration Available" becomes "registration-available". Other
            // separators are kept, so "on_sale" matches neither branch.
            String identifier = value.toLowerCase().replace(" ", "-");
            // The two recognised statuses set opposite flags; any other status leaves both flags
            // false.
            if (identifier.equals("on-sale"))
            {
                mIsOnSale = true;
                mIsRegisterEnabled = false;
            }
            else if (identifier.equals("registration-available"))
            {
                mIsOnSale = false;
                mIsRegisterEnabled = true;
            }
        }
        if ((data.get("registration_code") != null) && data.get("registration_code").isString())
            mRegistrationCode = data.get("registration_code").asString();
        if ((data.get("location_name") != null) && data.get("location_name").isString())
            mLocationName = data.get("location_name").asString();
        if ((data.get("registration_types") != null) && data.get("registration_types").isArray() == true)
        {
            mRegistrationTypes = DeviceUtils.toMapList(data.get("registration_types").asArray());
        }
    }

    public String getLocationName() {return mLocationName;}
    public String getRegistrationCode() {return mRegistrationCode;}
    public List<Map<String,Object>> getRegistrationTypes() {return mRegistrationTypes;}
    public String getSubscriptionCode() {return mSubscriptionCode;}
    public boolean isOnSale() {return mIsOnSale;}
    public boolean isRegisterEnabled() {return mIsRegisterEnabled;}
    public boolean isSubscriptionEnabled() {return mIsSubscriptionEnabled;}

    @Override
    public String toString()
    {
        // Prints the sale, registration and subscription fields only; location name and
        // registration types are left out, and a missing code prints as "null".
        StringBuilder builder = BundleUtils.newBuilder("[");
        BundleUtils.appendClassName(UWEventPassport.class, builder, "]", "\n\tOn sale: ");
        builder.append(mIsOnSale);
        builder.append("\n\tRegistration enabled: ");
        builder.append(mIsRegisterEnabled);
        builder.append("\n\tRegistration code: ");
        builder.append(mRegistrationCode);
        builder.append("\n\tSubscription enabled: ");
        builder.append(mIsSubscriptionEnabled);
        builder.append("\n\tSubscription code: ");
        builder.append(mSubscriptionCode);
        return builder.toString();
    }
}
