/*
 * Wraps the JSON "data" array of ASAPAttachment entries, which stays null when the key is missing.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ASAPAttachmentsList {
    @SerializedName("data")
    @Expose
    private List<ASAPAttachment> data;

    public List<ASAPAttachment> getData() {
        return data;
    }

    public void setData(List<ASAPAttachment> data) {
        this.data = data;
    }
}
