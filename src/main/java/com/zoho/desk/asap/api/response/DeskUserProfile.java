/*
 * Holds a desk user's profile as parsed from JSON: names, contact details, a photo link and locale
 * settings, each as a plain string. Every setter stores its argument unchanged with no format
 * check, and a key missing from the JSON leaves its field null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeskUserProfile {
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * name is kept apart from firstName and lastName. Setting the parts does not rebuild name, and
     * setting name does not split it, so the three can disagree.
     */
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    /**
     * emailAddress and phone are not validated here; any string is stored exactly as given.
     */
    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("photoURL")
    @Expose
    private String photoURL;

    /**
     * timeZone, langCode and countryLocale are raw strings that this class never turns into
     * TimeZone or Locale objects. A caller that needs those objects must parse the strings and
     * handle unknown values.
     */
    @SerializedName("timeZone")
    @Expose
    private String timeZone;

    @SerializedName("langCode")
    @Expose
    private String langCode;

    @SerializedName("countryLocale")
    @Expose
    private String countryLocale;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getCountryLocale() {
        return countryLocale;
    }

    public void setCountryLocale(String countryLocale) {
        this.countryLocale = countryLocale;
    }
}
