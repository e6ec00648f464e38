/*
 * Describes one department read from JSON: an id, two names, a description, a photo link and a
 * layout count. Setters store values as given, with no checks.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Department {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * name and nameInCustomerPortal are separate fields; setting one leaves the other untouched,
     * and neither falls back to the other when null.
     */
    @SerializedName("nameInCustomerPortal")
    @Expose
    private String nameInCustomerPortal;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("photoURL")
    @Expose
    private String photoURL;

    /**
     * layoutCount is an int, so it reads as 0 when absent from JSON; nothing here ties it to the
     * size of any layout list.
     */
    @SerializedName("layoutCount")
    @Expose
    private int layoutCount;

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

    public String getNameInCustomerPortal() {
        return nameInCustomerPortal;
    }

    public void setNameInCustomerPortal(String nameInCustomerPortal) {
        this.nameInCustomerPortal = nameInCustomerPortal;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public int getLayoutCount() {
        return layoutCount;
    }

    public void setLayoutCount(int layoutCount) {
        this.layoutCount = layoutCount;
    }
}
