/*
 * Wraps the JSON "data" array of ASAPContact entries, which is null when the key is absent.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ASAPContacts {
    @SerializedName("data")
    @Expose
    private List<ASAPContact> data;

    public List<ASAPContact> getData() {
        return data;
    }

    public void setData(List<ASAPContact> data) {
        this.data = data;
    }
}
