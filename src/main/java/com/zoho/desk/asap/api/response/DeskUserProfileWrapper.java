/*
 * Pairs a user profile with an isDataAvailable flag read from the same JSON object. Nothing here
 * sets one from the other, so a true flag does not guarantee a non-null profile, and a missing
 * flag reads as false.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeskUserProfileWrapper {
    @SerializedName("userProfile")
    @Expose
    private DeskUserProfile userProfile;

    @SerializedName("isDataAvailable")
    @Expose
    private boolean isDataAvailable;

    public DeskUserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(DeskUserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public boolean isDataAvailable() {
        return isDataAvailable;
    }

    public void setDataAvailable(boolean isDataAvailable) {
        this.isDataAvailable = isDataAvailable;
    }
}
