/*
 * Wraps the "data" array of layouts, storing and returning the list by reference; it is null when
 * the key is missing.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Layouts {
    @SerializedName("data")
    @Expose
    private List<Layout> data;

    public List<Layout> getData() {
        return data;
    }

    public void setData(List<Layout> data) {
        this.data = data;
    }
}
