/*
 * Wraps an array of categories, each of which may hold child categories; the list is stored and
 * returned by reference.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class KBCategoriesList {
    @SerializedName("data")
    @Expose
    private List<KBCategory> data;

    public List<KBCategory> getData() {
        return data;
    }

    public void setData(List<KBCategory> data) {
        this.data = data;
    }
}
