package com.syvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.syvinor.activities.worldwide.UWLoginEnrollActivity;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.FestivalServer;
import unnamed.ApiManager;
import unnamed.PassportClient;
import unnamed.PrefsStore;
import unnamed.SessionManager;

/** A2: the launcher reports the device to the backend and, with nobody logged in, opens the login. */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class UWLaunchActivityTest {
    static FestivalServer festival;

    @BeforeClass
    public static void startServer() throws Exception {
        festival = new FestivalServer().start();
    }

    @AfterClass
    public static void stopServer() {
        festival.stop();
    }

    @Test
    public void reportsTheDeviceAndOpensTheLoginForAGuest() throws Exception {
        // Nobody logged in, and no tab holder opened yet (other tests share these singletons).
        PassportClient.me = new PassportClient(RuntimeEnvironment.getApplication());
        SessionManager.getInstance().flag = false;
        PrefsStore.getInstance().preferences.edit().putBoolean("UWFirstLaunchSelection", true).commit();

        UWLaunchActivity activity = Robolectric.buildActivity(UWLaunchActivity.class).setup().get();
        ApiManager.getInstance().executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        Map<String, String> report = festival.deviceRegistrations.get(0);
        assertEquals("android", report.get("device_type"));
        assertEquals(UWApplication.class.getName(), activity.getApplication().getClass().getName());

        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UWLoginEnrollActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }
}
