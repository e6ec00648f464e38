/*
 * Drives the first-launch flow page by page inside its activity: event selection, current-event
 * picker, push topics and location. Each page is reached through the activity's content host after
 * the main looper is idled. Choices feed later pages: the two events clicked become the picker's
 * rows, and the picker's initial row becomes the current event. Finishing must store the
 * first-launch flag and the chosen topics in preferences, and send a device registration naming
 * the current and other events to the local server. Shared statics are reset in finally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.eclipsesource.json.Json;
import com.syvinor.activities.worldwide.UWFirstLaunchActivity;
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

/** The other version's first launch (events, current event, push, location), run directly. */
@RunWith(RobolectricTestRunner.class)
public class FlEventsFragmentTest {
    @Test
    public void stepsThroughTheSetupAndRegistersTheDevice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(context.getSharedPreferences("UWAppPrefs", 0));
        PassportClient.me = new PassportClient(context);
        AppContainer.instance = new AppContainer();
        OnboardingState.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FestivalServer server = new FestivalServer().start();
        UserEventRepository previousRepository = UserEventRepository.instance;
        try {
            UserEventRepository repository = UserEventRepository.instance = new UserEventRepository();
            UWFirstLaunchActivity activity = Robolectric.buildActivity(UWFirstLaunchActivity.class).setup().get();
            FlEventsFragment events = new FlEventsFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("uniqueId", 3);
            events.setArguments(arguments);
            activity.contentHost.pushFragment(events, "events", null);

            // Events: the backend's events come through the repository; two are picked.
            ZDPortalHomeTest.waitFor(() -> events.events != null);
            // Four rows come from the server's events. After layout, rows 3 and 1 are clicked, and
            // the checks at the end show the two picks ending up as uw-barcelona (current) and
            // uw-berlin (other).
            assertEquals(4, events.adapter.getItemCount());
            events.eventList.measure(0, 0);
            events.eventList.layout(0, 0, 1080, 1920);
            events.eventList.getChildAt(3).performClick();
            events.eventList.getChildAt(1).performClick();
            events.nextButton.performClick();

            // Current event: the picker lists the two picked events; the first becomes current.
            FlCurrentEventFragment current = (FlCurrentEventFragment) top(activity);
            // The picker offers exactly the two picked events and none of the unpicked ones.
            assertEquals(2, current.getRowCount(current.eventSelector, 0));
            // Called directly with no view, so the picker stays on its initial row, which makes
            // uw-barcelona current.
            current.onNextClicked(null);
            assertEquals("uw-barcelona", repository.currentEvent.getValue().getCode());

            // Push: the line-up topic only.
            PushSettingsFragment push = (PushSettingsFragment) top(activity);
            // Switch 1 is the line-up topic, since the stored topics checked at the end are
            // exactly ["lineup"].
            push.pushSwitches[1].setChecked(true);
            push.nextButton.performClick();

            // Location: left off; finishing stores the selection and registers the device.
            LocationSettingsFragment location = (LocationSettingsFragment) top(activity);
            location.finishButton.performClick();
            // Waits up to ten seconds for an empty task on the API manager's executor, so the
            // registration work queued there runs before the server's records are read. The looper
            // is then idled for anything posted back.
            ApiManager.getInstance().executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(PreferencesEditorHolder.getInstance().preferences.getBoolean("UWFirstLaunchSelection", false));
            assertTrue(activity.finishOnStop);
            assertEquals("[\"lineup\"]", PreferencesEditorHolder.getInstance().getString("UWUserPushSettings", null));
            Map<String, String> registration = server.deviceRegistrations.get(0);
            assertEquals("uw-barcelona", registration.get("current_event"));
            // other_events arrives as a JSON string; the code of its first object is the event
            // that was picked but not made current.
            assertEquals("uw-berlin", Json.parse(registration.get("other_events")).asArray().get(0).asObject().getString("code", null));
            assertEquals("uw-barcelona", repository.loadSelectedEvents(false).get(0).getCode());
        } finally {
            UserEventRepository.instance = previousRepository;
            server.stop();
        }
    }

    /**
     * Idles first, so a page pushed by the last click is already in place as the host's current
     * fragment.
     */
    static Fragment top(UWFirstLaunchActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.contentHost.currentFragment;
    }
}
