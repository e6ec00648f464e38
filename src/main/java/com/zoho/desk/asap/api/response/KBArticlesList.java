/*
 * Wraps an array of articles; setData copies the given list into a new ArrayList and keeps null as
 * null, while getData returns the stored list itself.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class KBArticlesList {
    @SerializedName("data")
    @Expose
    private ArrayList<KBArticle> data;

    public ArrayList<KBArticle> getData() {
        return data;
    }

    public void setData(List<KBArticle> data) {
        this.data = data != null ? new ArrayList<>(data) : null;
    }
}
