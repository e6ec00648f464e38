/*
 * Resumes a request that was held while the portal configuration loaded. On success it saves the
 * configuration through ZohoDeskPrefUtil, then hands the request back to the repository with the
 * configuration's desk key and the stored auth and guest flags. On error it stores the exception
 * on the request and runs the request directly.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.ASAPConfiguration;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;

/**
 * A request that waited for the configuration: stored, it runs with the new desk key; failed, the
 * request runs with the error, which reaches its callback.
 */
public final class ConfigDataCallback extends LocalDataCallback {
    public final DeskBaseAPIRepository repository;
    public final Context context;
    public final APIRequest requestClass;
    /**
     * Passed on unchanged to executeRequest together with guest, so the resumed request keeps the
     * sign-in mode it was first sent with.
     */
    public final boolean authRequired;
    public final boolean guest;

    public ConfigDataCallback(DeskBaseAPIRepository repository, Context context, APIRequest requestClass, boolean authRequired, boolean guest) {
        this.repository = repository;
        this.context = context;
        this.requestClass = requestClass;
        this.authRequired = authRequired;
        this.guest = guest;
    }

    @Override
    public void onSuccess(Object object) {
        ASAPConfiguration configuration = (ASAPConfiguration) object;
        // Saved before executeRequest, so that any preference read during the resumed request sees
        // the new configuration.
        ZohoDeskPrefUtil.getInstance(context).saveASAPConfiguration(configuration);
        repository.executeRequest(requestClass, configuration.getDeskKey(), authRequired, guest);
    }

    @Override
    public void onError(ZDPortalException zdpEx) {
        requestClass.exception = zdpEx;
        // With exception set, the request's run stops after its base step and enqueues no network
        // call.
        requestClass.run();
    }
}
