/*
 * Holds one status mapping's "status", "name" and "mappingValue" strings; Ticket carries one of
 * these and TicketField carries a list.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketStatusMapping {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("mappingValue")
    @Expose
    private String mappingValue;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * name has a getter but no setter, so its value comes from the parsed JSON and stays null when
     * the key is absent.
     */
    public String getName() {
        return name;
    }

    public String getMappingValue() {
        return mappingValue;
    }

    public void setMappingValue(String mappingValue) {
        this.mappingValue = mappingValue;
    }
}
