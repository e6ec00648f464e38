package com.syvinor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.syvinor.activities.worldwide.UWFirstLaunchActivity;
import com.syvinor.activities.worldwide.UWLoginEnrollActivity;
import com.syvinor.fragments.launch.UWFLCurrentEventSelectionFragment;
import com.syvinor.fragments.launch.UWFLEventsSelectionFragment;
import com.syvinor.fragments.launch.UWFLLocationFragment;
import com.syvinor.fragments.launch.UWFLPushSettingsFragment;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.FestivalServer;

import unnamed.ApiManager;
import unnamed.EventSelection;
import unnamed.PassportClient;
import unnamed.PassportClientTest;
import unnamed.PreferencesEditorHolder;
import unnamed.SessionManager;
import unnamed.TokenRecord;

/**
 * Test helper: takes the app (under AppTestRunner, with the festival replacement up) where a user
 * takes it, from the launcher on.
 */
public final class UserJourney {
    /** A fresh install: no stored choices or sign-in of earlier tests, which share these singletons. */
    public static void freshInstall() {
        Application app = RuntimeEnvironment.getApplication();
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(app.getSharedPreferences("UWAppPrefs", 0));
        EventSelection.instance = null;
        PassportClient.me = new PassportClient(app);
        SessionManager.getInstance().flag = false;
    }

    /** A user signed in with the backend's token, as the passport client holds it after a login. */
    public static Map<String, Object> signIn(FestivalServer festival, Map<String, ?> fields, String token) {
        Map<String, Object> account = festival.addAccount(fields);
        festival.tokens.put(token, (String) fields.get("email"));
        PassportClient.me.tokenHolder = new TokenRecord(15, (byte) 0);
        PassportClient.me.tokenHolder.token = token;
        return account;
    }

    /**
     * Lets the main looper run for about ms, with the backend's answers coming in, and on until the
     * passport requests on the request queue are answered.
     */
    public static void settle(long ms) throws Exception {
        Set<?> requests = PassportClientTest.pendingRequests();
        for (long t = 0; t <= ms || (t < 10000 && !requests.isEmpty()); t += 100) {
            ApiManager.getInstance().executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Opens the screen of this class that the app started last. */
    public static <T extends Activity> T open(Class<T> screen) {
        Intent started;
        Intent found = null;
        while ((started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName())) {
                found = started;
            }
        }
        assertNotNull(screen.getSimpleName() + " was not opened", found);
        return Robolectric.buildActivity(screen, found).setup().get();
    }

    /** Opens the app from the launcher; a user who is not signed in gets the login screen. */
    public static UWLoginEnrollActivity launch() throws Exception {
        Robolectric.buildActivity(UWLaunchActivity.class).setup();
        settle(2000);
        return open(UWLoginEnrollActivity.class);
    }

    /**
     * First launch: picks these rows of the events list (the first of them becomes the main
     * event), all pushes, and location, which the user allows; ends on the tab holder.
     */
    public static UWTabHolderActivity firstLaunch(UWFirstLaunchActivity activity, int... rows) throws Exception {
        UWFLEventsSelectionFragment events = (UWFLEventsSelectionFragment) activity.contentHost.currentFragment;
        events.mListView.measure(0, 0);
        events.mListView.layout(0, 0, 1080, 1920);
        for (int row : rows) {
            events.mListView.getChildAt(row).performClick();
        }
        events.mNextButton.performClick();
        settle(0);
        if (rows.length > 1) {
            ((UWFLCurrentEventSelectionFragment) activity.contentHost.currentFragment).mNextButton.performClick();
            settle(0);
        }
        UWFLPushSettingsFragment push = (UWFLPushSettingsFragment) activity.contentHost.currentFragment;
        push.mPushSwitchAll.setChecked(true);
        push.getView().findViewById(R.id.fl_next_button).performClick();
        settle(0);
        UWFLLocationFragment location = (UWFLLocationFragment) activity.contentHost.currentFragment;
        location.mLocationSwitch.setChecked(true);
        location.mFinishButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        settle(100);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        settle(3500);
        return open(UWTabHolderActivity.class);
    }
}
