/*
 * Handles the configuration fetched at set-up. Success saves the ASAPConfiguration through
 * ZohoDeskPrefUtil, and failure only logs the error message. Unlike ConfigDataCallback, it resumes
 * no request.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.ASAPConfiguration;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;

/**
 * Stores the configuration fetched at set-up (desk key, help center), which marks the fetch done.
 */
public final class InitConfigCallback extends LocalDataCallback {
    public final Context context;

    public InitConfigCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Object object) {
        ZohoDeskPrefUtil.getInstance(context).saveASAPConfiguration((ASAPConfiguration) object);
    }

    @Override
    public void onError(ZDPortalException zdpEx) {
        // Nothing is retried or reported to a callback, so the failure is visible only in the SDK
        // log.
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("ASAP configuration fetch failed: " + zdpEx.getErrorMsg());
    }
}
