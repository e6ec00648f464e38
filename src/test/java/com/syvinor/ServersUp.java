package com.syvinor;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubs.server.FestivalServer;
import stubs.server.HelpDeskServer;

/**
 * Test base: the festival and help-desk replacements are up before the application, which loads
 * the events at start, and go down after the test class.
 */
public abstract class ServersUp {
    public static FestivalServer festival;
    public static HelpDeskServer helpDesk;

    @BeforeClass
    public static void startServers() throws Exception {
        festival = new FestivalServer().start();
        helpDesk = new HelpDeskServer(8081);
        helpDesk.start();
    }

    @AfterClass
    public static void stopServers() {
        helpDesk.stop();
        festival.stop();
    }
}
