package com.zoho.desk.asap.api.localdata;

/**
 * A row of the ProfileDetails table: one property of the portal user's profile, by name.
 */
public class PropEntity {
    public String propName;
    public String propValue;
}
