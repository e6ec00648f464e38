package com.zoho.desk.asap.api.util;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.ASAPConfiguration;

/**
 * Receives a fresh fetch of the app's configuration: it is stored (desk key, help center) before
 * onSyncSuccess; a failed fetch reaches onSyncException.
 */
public abstract class AsapSyncHandler extends LocalDataCallback {
    public final Context context;

    public AsapSyncHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Object object) {
        ZohoDeskPrefUtil.getInstance(context).saveASAPConfiguration((ASAPConfiguration) object);
        onSyncSuccess();
    }

    @Override
    public void onError(ZDPortalException zdpEx) {
        onSyncException(zdpEx);
    }

    public abstract void onSyncSuccess();

    public abstract void onSyncException(ZDPortalException e);
}
