/*
 * Wraps the JSON "data" array of ArticleComment entries, which stays null if the key is absent.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ArticleCommentsList {
    @SerializedName("data")
    @Expose
    private List<ArticleComment> data;

    public List<ArticleComment> getData() {
        return data;
    }

    public void setData(List<ArticleComment> data) {
        this.data = data;
    }
}
