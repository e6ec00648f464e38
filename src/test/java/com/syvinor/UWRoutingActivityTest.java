package com.syvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import unnamed.PassportClient;
import unnamed.PreferencesEditorHolder;
import unnamed.SessionManager;

/**
 * The other splash registers the device on resume and routes: a user who must log in to the
 * login, a set-up user to the tab holder.
 */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class UWRoutingActivityTest {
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
    public void registersTheDeviceAndOpensTheLoginWhenNobodyIsLoggedIn() throws Exception {
        // Nobody logged in, and no tab holder opened yet (other tests share these singletons).
        PassportClient.me = new PassportClient(RuntimeEnvironment.getApplication());
        SessionManager.getInstance().flag = false;
        PreferencesEditorHolder.getInstance().preferences.edit().putBoolean("UWFirstLaunchSelection", true).commit();

        UWRoutingActivity activity = Robolectric.buildActivity(UWRoutingActivity.class).setup().get();
        ApiManager.getInstance().executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        // The device report goes to the backend, as the launcher's does.
        assertEquals("android", festival.deviceRegistrations.get(0).get("device_type"));

        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UWLoginEnrollActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sendsALoggedInSetUpUserToTheTabHolder() throws Exception {
        Map<String, Object> account = new HashMap<>();
        account.put("email", "splash@example.org");
        account.put("password", "secret");
        festival.addAccount(account);
        boolean[] loggedIn = new boolean[1];
        new PassportClient(RuntimeEnvironment.getApplication()).login("splash@example.org", "secret", (success, value) -> loggedIn[0] = success);
        UserJourney.settle(500);
        assertTrue(loggedIn[0]);
        PreferencesEditorHolder.getInstance().preferences.edit().putBoolean("UWFirstLaunchSelection", true).commit();

        // The app starts again: the passport client loads the stored user, and the splash routes.
        PassportClient.me = new PassportClient(RuntimeEnvironment.getApplication());
        SessionManager.getInstance().flag = false;
        UWRoutingActivity activity = Robolectric.buildActivity(UWRoutingActivity.class).setup().get();
        UserJourney.settle(1500);
        assertEquals(UWTabHolderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        PassportClient.me.tokenHolder = null;
    }
}
