/*
 * Reads task.callback at each event rather than at construction, so a callback set on the task
 * after this listener is built still gets the result.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.accounts.externalportal.listeners.OnLogoutListener;
import com.zoho.desk.asap.api.ZDPortalException;

/**
 * Tells the logout's caller, if it gave a callback, how the sign-out ended.
 */
public final class DeskLogoutListener implements OnLogoutListener {
    public final DeskLogoutTask task;

    public DeskLogoutListener(DeskLogoutTask task) {
        this.task = task;
    }

    @Override
    public void onLogoutSuccess() {
        if (task.callback != null) {
            task.callback.onLogoutSuccess();
        }
    }

    @Override
    public void a() {
        // a() is the failure path: it reports a ZDPortalException with the message "Logout
        // failed".
        if (task.callback != null) {
            task.callback.onException(new ZDPortalException("Logout failed"));
        }
    }
}
