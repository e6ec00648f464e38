/*
 * Wraps the JSON "data" array as a list of ASAPAccount, which stays null when the key is absent.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ASAPAccounts {
    @SerializedName("data")
    @Expose
    private List<ASAPAccount> data;

    public List<ASAPAccount> getData() {
        return data;
    }

    public void setData(List<ASAPAccount> data) {
        this.data = data;
    }
}
