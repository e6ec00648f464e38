package com.syvinor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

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
import unnamed.UserEventRepository;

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

    /** A state of the app that a step of a journey needs before it goes on. */
    public interface State {
        boolean reached() throws Exception;
    }

    /**
     * Lets the app handle what it has to do now (as the main looper would before the user's next
     * tap: butterknife, for one, takes a tap only after the looper has run since the last one),
     * then run a step at a time as settle does (the request executor's work, a moment for the
     * other threads, 100 ms of the main looper) until the state has come; a loaded machine takes
     * longer, so it fails only after a minute, naming the state.
     */
    public static void waitFor(String state, State reached) {
        long end = System.currentTimeMillis() + 60000;
        try {
            shadowOf(Looper.getMainLooper()).idle();
            while (!reached.reached()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("waited a minute for " + state);
                }
                ApiManager.getInstance().executor.submit(() -> { }).get(60, TimeUnit.SECONDS);
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError("waiting for " + state, e);
        }
    }

    /** Whether the passport requests on the request queue are answered (their answers handed to the app). */
    public static boolean answered() throws Exception {
        Set<?> requests = PassportClientTest.pendingRequests();
        synchronized (requests) {
            return requests.isEmpty();
        }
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

    /** Opens the screen of this class that the app started last, once the app has started it. */
    public static <T extends Activity> T open(Class<T> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName() + " to be opened", () -> {
            Intent started;
            while ((started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName())) {
                    found[0] = started;
                }
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    /** Opens the app from the launcher; a user who is not signed in gets the login screen. */
    public static UWLoginEnrollActivity launch() throws Exception {
        Robolectric.buildActivity(UWLaunchActivity.class).setup();
        // First launch lists the events that the application loads at start.
        waitFor("the events loaded at start", () -> UserEventRepository.instance.allEvents.getValue() != null);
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
        if (rows.length > 1) {
            shows(activity, UWFLCurrentEventSelectionFragment.class).mNextButton.performClick();
        }
        UWFLPushSettingsFragment push = shows(activity, UWFLPushSettingsFragment.class);
        push.mPushSwitchAll.setChecked(true);
        push.getView().findViewById(R.id.fl_next_button).performClick();
        UWFLLocationFragment location = shows(activity, UWFLLocationFragment.class);
        location.mLocationSwitch.setChecked(true);
        location.mFinishButton.performClick();
        // The finish asks for the location permission first; the user allows it once the app has
        // handled the tap, and the answer taps finish again.
        waitFor("the location permission request", () -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The choices are stored and sent, then first launch hands over to the tab holder.
        return open(UWTabHolderActivity.class);
    }

    // The step of first launch that the activity shows, once its view is made.
    public static <T extends Fragment> T shows(UWFirstLaunchActivity activity, Class<T> step) {
        waitFor(step.getSimpleName() + " to show", () -> step.isInstance(activity.contentHost.currentFragment)
                && activity.contentHost.currentFragment.getView() != null);
        return step.cast(activity.contentHost.currentFragment);
    }
}
