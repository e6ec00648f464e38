/*
 * Holds the state of one Custom Tab launch: the host activity, URL, toolbar colour, bound client,
 * session and service connection. getSession creates a session lazily from the client.
 * unbindService releases the connection and resets the binding state.
 */
package com.zoho.accounts.externalportal;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

class ChromeTabUtil {
    public ChromeTabActivity activity;
    public int toolbarColor;
    public String url;
    public CustomTabsClient client;
    public CustomTabsSession session;
    public ChromeTabActivity$1 activityCallback;
    public CustomTabsServiceConnection connection;

    public ChromeTabUtil() {
    }

    // Creates the session lazily; it stays null if the service refuses a new session
    public final CustomTabsSession getSession() {
        CustomTabsSession createdSession = null;
        // Without a client, any cached session is dropped and null is returned.
        if (this.client == null) {
            this.session = null;
        } else if (this.session == null) {
            ChromeTabUtil$1 stubCallback = new ChromeTabUtil$1();
            createdSession = this.client.newSession(stubCallback);
            this.session = createdSession;
        }
        return this.session;
    }

    public final void unbindService() {
        CustomTabsServiceConnection serviceConnection = this.connection;
        // Acts only when a connection exists, so repeated calls do nothing. A null activity, or a
        // service that is not bound, throws inside the try and is ignored.
        if (serviceConnection != null) {
            try {
                this.activity.unbindService(serviceConnection);
            } catch (Exception unused) {
            }
            // The activity reference is kept, and everything tied to the binding is reset.
            this.client = null;
            this.session = null;
            this.connection = null;
            this.activityCallback = null;
        }
    }

    public interface ServiceCallback {}
}
