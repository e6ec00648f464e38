/*
 * Empty implementation of the logout listener and the attachment-delete callback, for callers that
 * must pass a listener but ignore its outcome. Every method, including onException, returns
 * without doing anything.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.accounts.externalportal.listeners.OnLogoutListener;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

public final class NoOpCallbacks implements OnLogoutListener, ZDPortalCallback.AttachmentDeleteCallback {

    @Override
    public void a() {}

    @Override
    public void onAttachmentDeleted() {
    }

    @Override
    public void onException(ZDPortalException zdPortalException) {
    }
    @Override
    public void onLogoutSuccess() {
    }
}
