/*
 * Adapts the sync handler's two outcome hooks to an ASAPSyncCallback. A successful sync calls
 * onASAPSyncSuccess, and a ZDPortalException is passed unchanged to onException; the context goes
 * only to the superclass.
 */
package com.zoho.desk.asap.api.util;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

public final class AsapSyncTask extends AsapSyncHandler {
    public final ZDPortalCallback.ASAPSyncCallback callback;

    public AsapSyncTask(Context context, ZDPortalCallback.ASAPSyncCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public final void onSyncSuccess() {
        this.callback.onASAPSyncSuccess();
    }

    @Override
    public final void onSyncException(ZDPortalException e) {
        this.callback.onException(e);
    }
}
