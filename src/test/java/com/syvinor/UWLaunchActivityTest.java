/*
 * Builds UWLaunchActivity under different starting states and checks what it reports and where it
 * routes. For a guest it checks the device registration that the festival server received, then
 * that the login screen starts and the launcher finishes. For a logged-in user it checks that the
 * launcher goes to first launch when no first-launch selection is stored, and to the tab holder
 * once one is, handing on the deep link. Shared singletons (the passport client, the session flag,
 * the main activity's listener and the stored selection) are set by hand first, because other
 * tests share them.
 */
package com.syvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.syvinor.activities.worldwide.UWFirstLaunchActivity;
import com.syvinor.activities.worldwide.UWLoginEnrollActivity;

import java.util.HashMap;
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
import unnamed.MainActivity;
import unnamed.PassportClient;
import unnamed.PreferencesEditorHolder;
import unnamed.SessionManager;

/** The launcher reports the device to the backend and routes: login, first launch, tab holder. */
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
        PreferencesEditorHolder.getInstance().preferences.edit().putBoolean("UWFirstLaunchSelection", true).commit();

        UWLaunchActivity activity = Robolectric.buildActivity(UWLaunchActivity.class).setup().get();
        // The report is read only after an empty task submitted to the same API executor has
        // completed, waiting up to 10 seconds.
        ApiManager.getInstance().executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        Map<String, String> report = festival.deviceRegistrations.get(0);
        assertEquals("android", report.get("device_type"));
        assertEquals("2026.1.2 (1)", report.get("app_version"));
        assertEquals(UWApplication.class.getName(), activity.getApplication().getClass().getName());

        // 1500 ms of main-looper time lets the launcher's routing run; the next 500 ms let it
        // finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UWLoginEnrollActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoggedInUserGoesToFirstLaunchAndOnceSetUpToTheTabHolderWithTheLink() throws Exception {
        Map<String, Object> account = new HashMap<>();
        account.put("email", "route@example.org");
        account.put("password", "secret");
        festival.addAccount(account);
        PassportClient client = new PassportClient(RuntimeEnvironment.getApplication());
        PassportClient.me = client;
        // A one-element array lets the login callback set the flag from inside the lambda.
        boolean[] loggedIn = new boolean[1];
        client.login("route@example.org", "secret", (success, value) -> loggedIn[0] = success);
        // Up to 50 rounds, each draining the executor and the main looper and sleeping 100 ms,
        // give the login at least five seconds to report back.
        for (int i = 0; i < 50 && !loggedIn[0]; i++) {
            ApiManager.getInstance().executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(loggedIn[0]);
        // The session flag and the main activity's listener are cleared so that the launcher
        // routes as on a fresh start.
        SessionManager.getInstance().flag = false;
        MainActivity.getInstance().listener = null;

        // Without the first-launch selection the user is sent to first launch.
        PreferencesEditorHolder.getInstance().preferences.edit().putBoolean("UWFirstLaunchSelection", false).commit();
        UWLaunchActivity first = Robolectric.buildActivity(UWLaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
        assertEquals(UWFirstLaunchActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Once it is stored, to the tab holder; the launching intent's link is handed on for it.
        PreferencesEditorHolder.getInstance().preferences.edit().putBoolean("UWFirstLaunchSelection", true).commit();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("uwfestival://lineup?artist=7"));
        UWLaunchActivity second = Robolectric.buildActivity(UWLaunchActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
        assertEquals(UWTabHolderActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertEquals("lineup", MainActivity.getInstance().pendingLink.view);
        assertEquals("7", MainActivity.getInstance().pendingLink.params.get("artist").asString());
        // A fresh passport client leaves nobody logged in for the tests that follow.
        PassportClient.me = new PassportClient(RuntimeEnvironment.getApplication());
    }
}
