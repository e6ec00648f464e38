/*
 * Holds a captcha's id and value under the JSON keys "captchaId" and "captchaValue"; both are
 * plain strings, set by Gson or the setters, and left null when the key is absent.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketCaptchaInfo {
    @SerializedName("captchaId")
    @Expose
    private String captchaId;

    @SerializedName("captchaValue")
    @Expose
    private String captchaValue;

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public String getCaptchaValue() {
        return captchaValue;
    }

    public void setCaptchaValue(String captchaValue) {
        this.captchaValue = captchaValue;
    }
}
