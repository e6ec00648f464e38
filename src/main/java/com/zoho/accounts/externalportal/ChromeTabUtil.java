package com.zoho.accounts.externalportal;

import android.content.ComponentName;
import android.os.RemoteException;

import unnamed.RendererSetup;
import unnamed.TabsCallbackWrapper;
import unnamed.TabsService;
import unnamed.TabsServiceConnection;
import unnamed.TabsServiceProxy;
import unnamed.TabsSession;

class ChromeTabUtil {
    public ChromeTabActivity activity;
    public int toolbarColor;
    public String url;
    public RendererSetup client;
    public TabsSession session;
    public ChromeTabActivity$1 activityCallback;
    public TabsServiceConnection connection;

    public ChromeTabUtil() {
    }

    // Creates the session lazily; it stays null if the service refuses a new session
    public final TabsSession getSession() {
        TabsSession createdSession = null;
        if (this.client == null) {
            this.session = null;
        } else if (this.session == null) {
            ChromeTabUtil$1 stubCallback = new ChromeTabUtil$1();
            TabsService service = (TabsService) this.client.service;
            TabsCallbackWrapper callbackWrapper = new TabsCallbackWrapper(stubCallback);
            try {
                if (((TabsServiceProxy) service).newSession(callbackWrapper)) {
                    createdSession = new TabsSession(service, callbackWrapper, (ComponentName) this.client.componentName);
                }
            } catch (RemoteException e) {
            }
            this.session = createdSession;
        }
        return this.session;
    }

    /**
     * Does nothing without a connection. Otherwise unbind errors are ignored and all service state
     * is cleared, so repeated calls are harmless.
     */
    public final void unbindService() {
        TabsServiceConnection serviceConnection = this.connection;
        if (serviceConnection != null) {
            try {
                this.activity.unbindService(serviceConnection);
            } catch (Exception unused) {
            }
            this.client = null;
            this.session = null;
            this.connection = null;
            this.activityCallback = null;
        }
    }

    public interface ServiceCallback {}
}
