package com.syvinor.activities.worldwide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;
import com.syvinor.fragments.launch.UWFLCurrentEventSelectionFragment;
import com.syvinor.fragments.launch.UWFLEventsSelectionFragment;
import com.syvinor.fragments.launch.UWFLLocationFragment;
import com.syvinor.fragments.launch.UWFLPermissionFragment;
import com.syvinor.fragments.launch.UWFLPushSettingsFragment;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.providers.UWContextProvider;
import com.zoho.desk.asap.ZDPortalHomeTest;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.FestivalServer;
import unnamed.ApiManager;
import unnamed.AppSession;
import unnamed.PassportClient;
import unnamed.PreferencesEditorHolder;
import unnamed.UserEventRepository;

@RunWith(RobolectricTestRunner.class)
public class UWFirstLaunchActivityTest {
    @Test
    public void stepsThroughTheSetupAndStoresTheSelection() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(context.getSharedPreferences("UWAppPrefs", 0));
        PassportClient.me = new PassportClient(context);
        FestivalServer server = new FestivalServer().start();
        UserEventRepository previousRepository = UserEventRepository.instance;
        try {
            UWFirstLaunchActivity activity = Robolectric.buildActivity(UWFirstLaunchActivity.class).setup().get();

            // Permission: with storage access left off, Next opens the events.
            UWFLPermissionFragment permission = (UWFLPermissionFragment) UWFLPermissionFragment.newInstance(2);
            activity.contentHost.pushFragment(permission, "permission", null);
            permission.mExternalSwitch.setChecked(false);
            permission.mNextButton.performClick();
            UWFLEventsSelectionFragment events = (UWFLEventsSelectionFragment) top(activity);

            // Events: loaded from the backend on refresh; two of them are picked.
            events.mRefreshButton.performClick();
            waitForBackend();
            events.mListView.measure(0, 0);
            events.mListView.layout(0, 0, 1080, 1920);
            events.mListView.getChildAt(3).performClick();
            events.mListView.getChildAt(1).performClick();
            events.mNextButton.performClick();

            // Current event: the picker lists the two picked events; the first row is taken.
            UWFLCurrentEventSelectionFragment current = (UWFLCurrentEventSelectionFragment) top(activity);
            assertEquals(2, current.mPickerView.dataSource.getRowCount(current.mPickerView, 0));
            current.mNextButton.performClick();

            // Push: only the line-up topic.
            UWFLPushSettingsFragment push = (UWFLPushSettingsFragment) top(activity);
            push.mPushSwitches[1].setChecked(true);
            push.onNextClicked();

            // Location: left off; finishing stores the selection and registers the device.
            UWFLLocationFragment location = (UWFLLocationFragment) top(activity);
            location.mLocationSwitch.setChecked(false);
            location.mFinishButton.performClick();
            waitForBackend();

            assertTrue(PreferencesEditorHolder.getInstance().preferences.getBoolean("UWFirstLaunchSelection", false));
            JsonArray stored = Json.parse(PreferencesEditorHolder.getInstance().getString("UWUserSelectedEvents", null)).asArray();
            assertEquals("uw-barcelona", stored.get(0).asObject().getString("code", null));
            assertEquals("[\"lineup\"]", PreferencesEditorHolder.getInstance().getString("UWUserPushSettings", null).toLowerCase());
            Map<String, String> registration = server.deviceRegistrations.get(0);
            assertEquals("uw-barcelona", registration.get("current_event"));
            assertEquals("uw-lisbon", Json.parse(registration.get("other_events")).asArray().get(0).asObject().getString("code", null));
            assertTrue(activity.finishOnStop);

            // The tab holder starts on the current event, and its switcher lists the other picked event; switching to it makes it the
            // line-up's (AppSession's) event too.
            UserEventRepository repository = UserEventRepository.instance = new UserEventRepository();
            ZDPortalHomeTest.waitFor(() -> repository.allEvents.getValue() != null);
            ZDPortalHomeTest.waitFor(() -> repository.currentEvent.getValue() != null);
            assertEquals("uw-barcelona", repository.currentEvent.getValue().getCode());
            UWAppEvent lisbon = repository.loadSelectedEvents(true).get(0);
            assertEquals("uw-lisbon", lisbon.getCode());
            repository.selectEvent(null, lisbon);
            assertEquals("uw-lisbon", AppSession.getInstance().getActiveEvent().mCode);
        } finally {
            UserEventRepository.instance = previousRepository;
            server.stop();
        }
    }

    static Fragment top(UWFirstLaunchActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.contentHost.currentFragment;
    }

    static void waitForBackend() throws Exception {
        ApiManager.getInstance().executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
