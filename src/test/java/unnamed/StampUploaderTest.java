package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;

import com.syvinor.AppTestRunner;
import com.syvinor.R;
import com.syvinor.ServersUp;
import com.syvinor.UWApplication;
import com.syvinor.UWLaunchActivity;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.UserJourney;
import com.syvinor.fragments.worldwide.dashboard.UWDashboardFragment;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.zoho.desk.asap.ZDPortalHomeTest;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A location check-in that could not reach the backend waits as a stamp, and the tab holder sends
 * it when it resumes.
 */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class StampUploaderTest extends ServersUp {
    @AfterClass
    public static void signOut() {
        PassportClient.me.tokenHolder = null;
    }

    @Test
    public void aWaitingStampNearARunningEventIsAcceptedAndOneFarAwayIsDropped() throws Exception {
        Map<String, Object> account = signInDuringLisbon("t-4");
        ActivityController<UWTabHolderActivity> controller = Robolectric.buildActivity(UWTabHolderActivity.class).setup();
        UWDashboardFragment dashboard = dashboard(controller);

        // At the beach of Carcavelos, with the backend out of reach: the check-in's stamp waits.
        checkInWithoutBackend(dashboard, 38.6781, -9.3360);
        controller.pause().resume();
        ZDPortalHomeTest.waitFor(() -> PendingStampStore.getInstance().pending.isEmpty());
        assertEquals("uw-lisbon", festival.locationStamps.get(0).get("event"));
        // The session reloads the passport user, who earned the attendance points.
        ZDPortalHomeTest.waitFor(() -> PassportClient.getInstance().userObject.getPoints().intValue() == 100);

        // In Lisbon's centre, far from the venue: the stamp is refused and not kept.
        checkInWithoutBackend(dashboard, 38.7107, -9.1366);
        controller.pause().resume();
        ZDPortalHomeTest.waitFor(() -> PendingStampStore.getInstance().pending.isEmpty());
        assertEquals(1, festival.locationStamps.size());
        assertEquals(100, ((Number) account.get("points")).intValue());
    }

    @Test
    public void aStampWaitingWhenTheAppCloseIsSentAtTheFirstResumeAfterItsRestart() throws Exception {
        signInDuringLisbon("t-5");
        ActivityController<UWTabHolderActivity> controller = Robolectric.buildActivity(UWTabHolderActivity.class).setup();
        checkInWithoutBackend(dashboard(controller), 38.6781, -9.3360);

        // The app is closed and opened again from the launcher: a new process, whose store holds
        // no stamp until the tab holder reads back the saved one.
        controller.pause().stop().destroy();
        PendingStampStore.instance = null;
        SessionManager.getInstance().flag = false;
        PreferencesEditorHolder.getInstance().preferences.edit().putBoolean("UWFirstLaunchSelection", true).commit();
        Robolectric.buildActivity(UWLaunchActivity.class).setup();
        UserJourney.settle(2500);
        UserJourney.open(UWTabHolderActivity.class);
        ZDPortalHomeTest.waitFor(() -> festival.locationStamps.size() == 1);
        assertEquals("uw-lisbon", festival.locationStamps.get(0).get("event"));
        // The app takes the answer: the stamp waits no more (else the next test's resume sends it).
        ZDPortalHomeTest.waitFor(() -> PendingStampStore.getInstance().pending.isEmpty());
    }

    // A signed-in user on Amsterdam, during UW Lisbon (3-5 September 2027) at 18:00 there by the
    // backend's clock, who allows location; the backend has no stamps yet.
    static Map<String, Object> signInDuringLisbon(String token) {
        festival.locationStamps.clear();
        Map<String, String> fields = new HashMap<>();
        fields.put("email", "fan-" + token + "@example.org");
        Map<String, Object> account = UserJourney.signIn(festival, fields, token);
        festival.clock = Clock.fixed(Instant.parse("2027-09-03T17:00:00Z"), ZoneOffset.UTC);
        UserEventRepository repository = UserEventRepository.instance;
        ZDPortalHomeTest.waitFor(() -> repository.allEvents.getValue() != null);
        ArrayList<UWAppEvent.Compact> selected = new ArrayList<>();
        selected.add(new UWAppEvent.Compact(repository.findEventByCode("uw-amsterdam"), true));
        UserEventRepository.Companion.saveSelectedEvents(selected);
        repository.selectEvent(null, repository.findEventByCode("uw-amsterdam"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return account;
    }

    static UWDashboardFragment dashboard(ActivityController<UWTabHolderActivity> controller) {
        return (UWDashboardFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(controller.get().getString(R.string.fragment_title_dashboard));
    }

    static void checkInWithoutBackend(UWDashboardFragment dashboard, double latitude, double longitude) throws Exception {
        Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        android.location.LocationManager system = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(system).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(system).simulateLocation(location);
        festival.stop();
        dashboard.requestLocationPermissions(null);
        ZDPortalHomeTest.waitFor(() -> PendingStampStore.getInstance().pending.size() == 1);
        festival.start();
    }
}
