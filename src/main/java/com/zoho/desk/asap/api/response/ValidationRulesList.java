/*
 * Holds the "data" array of a validation rules response as ValidationRule objects parsed by Gson;
 * an absent array leaves it null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ValidationRulesList {
    @SerializedName("data")
    @Expose
    private List<ValidationRule> data;

    public List<ValidationRule> getData() {
        return data;
    }

    public void setData(List<ValidationRule> data) {
        this.data = data;
    }
}
