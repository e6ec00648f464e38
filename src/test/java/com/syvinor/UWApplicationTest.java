/*
 * Checks what UWApplication leaves in place once it has started (the one-shot initializer, the
 * session, an instance id, a device registrar with the log URL, and the branch deep-link listener)
 * and that onTerminate clears the registrar's handler; it also checks the one supported deep link.
 */
package com.syvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import stubs.server.FestivalServer;
import unnamed.DeepLinkManager;
import unnamed.DeviceRegistrar;
import unnamed.LoadRequest;
import unnamed.OneShotTask;
import unnamed.SessionManager;
import unnamed.UserEventRepository;

/** What the application sets up when it starts, and what onTerminate takes down. */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class UWApplicationTest {
    static FestivalServer festival;

    // Started before the application, whose event repository loads the events at once.
    @BeforeClass
    public static void startServer() throws Exception {
        festival = new FestivalServer().start();
    }

    @AfterClass
    public static void stopServer() {
        festival.stop();
    }

    @Test
    public void startsTheSessionAndItsSendersAndStopsTheLogSender() {
        UWApplication app = (UWApplication) RuntimeEnvironment.getApplication();

        assertNotNull(OneShotTask.initializerRef.get());
        assertNotNull(SessionManager.getInstance());
        assertNotNull(UserEventRepository.instance.getInstanceId());
        DeviceRegistrar registrar = DeviceRegistrar.getInstance();
        assertEquals(app.getString(R.string.log_url), registrar.url);
        // assertSame requires the listener registered under "branch" to be the LoadRequest
        // singleton itself, not an equal copy.
        assertSame(LoadRequest.getInstance(), DeepLinkManager.getInstance().listeners.get("branch"));

        app.onTerminate();
        // onTerminate stopping the log sender shows up as the registrar's handler being null.
        assertNull(registrar.handler);
        // Robolectric ends each test with onTerminate too, which needs the handler again.
        registrar.handler = new Handler(Looper.getMainLooper());
    }

    @Test
    public void keepsTheSupportedDeepLinks() {
        // Exactly one pair is expected, festival with open.
        assertEquals(Collections.singletonList(new Pair<>("festival", "open")), DeepLinkManager.getInstance().supportedDeeplinks);
    }
}
