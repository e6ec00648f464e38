package com.zoho.desk.asap;

import com.zoho.desk.platform.sdk.ZPlatformUIManager;

import org.junit.After;
import org.junit.Before;

import stubs.server.HelpDeskServer;

/**
 * Test base: the help-desk replacement is up for each test, and after it the server is down and
 * the platform's UI definition is cleared.
 */
public abstract class HelpDeskServerUp {
    protected HelpDeskServer server;

    @Before
    public void startHelpDesk() throws Exception {
        server = new HelpDeskServer(8081);
        server.start();
    }

    @After
    public void stopHelpDesk() {
        // A test may have stopped it already, to show what the help desk does offline.
        if (server != null) {
            server.stop();
        }
        ZPlatformUIManager.Companion.clear();
    }
}
