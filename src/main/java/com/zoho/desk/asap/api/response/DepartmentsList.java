/*
 * Wraps a response's "data" array of departments; the list is stored and returned by reference and
 * is null when the key is missing.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DepartmentsList {
    @SerializedName("data")
    @Expose
    private List<Department> data;

    public List<Department> getData() {
        return data;
    }

    public void setData(List<Department> data) {
        this.data = data;
    }
}
