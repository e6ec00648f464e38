/*
 * Holds one account record mapped field by field from JSON by Gson, using the SerializedName keys.
 * Missing keys leave the fields null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ASAPAccount {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("accountName")
    @Expose
    private String accountName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("website")
    @Expose
    private String website;

    /**
     * mappingType has a getter but no setter, so in this class only deserialization or reflection
     * can set it.
     */
    @SerializedName("mappingType")
    @Expose
    private String mappingType;

    /**
     * Gson reads and writes the fields directly, so renaming these accessors does not change the
     * JSON mapping, but changing a SerializedName value does.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /** PRIMARY for the user's own account. */
    public String getMappingType() {
        return mappingType;
    }
}
