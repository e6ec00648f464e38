/*
 * Holds the "data" array of a list response as Product objects parsed by Gson; a missing "data"
 * key leaves the list null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ProductsList {
    @SerializedName("data")
    @Expose
    private ArrayList<Product> data;

    public ArrayList<Product> getData() {
        return data;
    }

    public void setData(ArrayList<Product> data) {
        this.data = data;
    }
}
