/*
 * Holds an app's configuration record: its ids, key, domain, help-center id and portal name. Gson
 * maps each field from the JSON key named in its SerializedName. All fields are Strings with
 * public setters, and any key absent from the JSON leaves its field null, so callers must handle
 * null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ASAPConfiguration {
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * appId and orgId are plain String copies of the JSON values; no format or consistency between
     * them is checked here.
     */
    @SerializedName("appId")
    @Expose
    private String appId;

    @SerializedName("orgId")
    @Expose
    private String orgId;

    @SerializedName("deskKey")
    @Expose
    private String deskKey;

    /**
     * domain is stored exactly as received, with no scheme or trailing-slash handling.
     */
    @SerializedName("domain")
    @Expose
    private String domain;

    @SerializedName("helpCenterId")
    @Expose
    private String helpCenterId;

    @SerializedName("portalName")
    @Expose
    private String portalName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * The getter returns the stored value directly, so it is null until JSON or setDeskKey
     * supplies one.
     */
    public String getDeskKey() {
        return deskKey;
    }

    public void setDeskKey(String deskKey) {
        this.deskKey = deskKey;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getHelpCenterId() {
        return helpCenterId;
    }

    public void setHelpCenterId(String helpCenterId) {
        this.helpCenterId = helpCenterId;
    }

    public String getPortalName() {
        return portalName;
    }

    public void setPortalName(String portalName) {
        this.portalName = portalName;
    }
}
