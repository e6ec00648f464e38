/*
 * Holds the articles on either side of one article, read from the "previous" and "next" keys.
 * Either is null when its key is missing or null, so callers must check both before use.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KBPrevNextArticlesList {
    @SerializedName("previous")
    @Expose
    private KBArticle previous;

    @SerializedName("next")
    @Expose
    private KBArticle next;

    public KBArticle getPrevious() {
        return previous;
    }

    public void setPrevious(KBArticle previous) {
        this.previous = previous;
    }

    public KBArticle getNext() {
        return next;
    }

    public void setNext(KBArticle next) {
        this.next = next;
    }
}
