/*
 * Wraps an array of layout rules; unlike the article list wrapper, setData keeps the given
 * ArrayList itself rather than copying it.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class LayoutRulesList {
    @SerializedName("data")
    @Expose
    private ArrayList<LayoutRule> data;

    public ArrayList<LayoutRule> getData() {
        return data;
    }

    public void setData(ArrayList<LayoutRule> data) {
        this.data = data;
    }
}
