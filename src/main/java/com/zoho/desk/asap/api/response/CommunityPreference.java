/*
 * Holds community settings read from a JSON response, where each field takes the value of the key
 * named in its SerializedName annotation. When a key is absent, the booleans stay false and the
 * other fields stay null. Getters return the stored values as they are, with no defaults filled
 * in.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommunityPreference {
    @SerializedName("isCommunityEnabled")
    @Expose
    private boolean isCommunityEnabled;

    @SerializedName("isGuestPostingEnabled")
    @Expose
    private boolean isGuestPostingEnabled;

    @SerializedName("moderation")
    @Expose
    private String moderation;

    /**
     * getTopicTypes returns this list itself, so adding to or removing from the result changes
     * this object; there is no setter for it.
     */
    @SerializedName("topicTypes")
    @Expose
    private ArrayList<String> topicTypes;

    /**
     * Neither defaultTopicType nor landingPage has a setter, and nothing checks that
     * defaultTopicType is one of the entries in topicTypes.
     */
    @SerializedName("defaultTopicType")
    @Expose
    private String defaultTopicType;

    @SerializedName("landingPage")
    @Expose
    private String landingPage;

    public ArrayList<String> getTopicTypes() {
        return topicTypes;
    }

    public String getDefaultTopicType() {
        return defaultTopicType;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public boolean isCommunityEnabled() {
        return isCommunityEnabled;
    }

    public void setCommunityEnabled(boolean isCommunityEnabled) {
        this.isCommunityEnabled = isCommunityEnabled;
    }

    public boolean isGuestPostingEnabled() {
        return isGuestPostingEnabled;
    }

    public void setGuestPostingEnabled(boolean isGuestPostingEnabled) {
        this.isGuestPostingEnabled = isGuestPostingEnabled;
    }

    public String getModeration() {
        return moderation;
    }

    public void setModeration(String moderation) {
        this.moderation = moderation;
    }
}
