/*
 * Holds a help center's id, name, locale and four feature flags as parsed by Gson, with accessors
 * that read and write the fields without checks.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZDPHCPreferences {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The flags are primitive booleans, so any flag absent from the JSON reads false, the same as
     * an explicit false.
     */
    @SerializedName("isKBEnabled")
    @Expose
    private boolean isKBEnabled;

    @SerializedName("isCommunityEnabled")
    @Expose
    private boolean isCommunityEnabled;

    @SerializedName("isTicketsEnabled")
    @Expose
    private boolean isTicketsEnabled;

    @SerializedName("isGuestTicketEnabled")
    @Expose
    private boolean isGuestTicketEnabled;

    /**
     * locale is kept as the JSON's string; nothing here parses it into a Locale.
     */
    @SerializedName("locale")
    @Expose
    private String locale;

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

    public boolean isKBEnabled() {
        return isKBEnabled;
    }

    /**
     * Setters drop the "is" prefix, as setKBEnabled does for isKBEnabled, while Gson still maps
     * the field by its "isKBEnabled" key.
     */
    public void setKBEnabled(boolean isKBEnabled) {
        this.isKBEnabled = isKBEnabled;
    }

    public boolean isCommunityEnabled() {
        return isCommunityEnabled;
    }

    public void setCommunityEnabled(boolean isCommunityEnabled) {
        this.isCommunityEnabled = isCommunityEnabled;
    }

    public boolean isTicketsEnabled() {
        return isTicketsEnabled;
    }

    public void setTicketsEnabled(boolean isTicketsEnabled) {
        this.isTicketsEnabled = isTicketsEnabled;
    }

    /**
     * isGuestTicketEnabled is separate from isTicketsEnabled; nothing here ties one to the other,
     * so each can be true or false on its own.
     */
    public boolean isGuestTicketEnabled() {
        return isGuestTicketEnabled;
    }

    public void setGuestTicketEnabled(boolean isGuestTicketEnabled) {
        this.isGuestTicketEnabled = isGuestTicketEnabled;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
