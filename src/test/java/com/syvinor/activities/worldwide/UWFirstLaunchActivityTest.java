/*
 * Runs three first-launch journeys against the festival replacement. The first enrolls a new
 * account through the register form, picks two events and checks the current event, the stored
 * selection, the last device registration and the event switcher. The other two sign an existing
 * account in through signInToFirstLaunch and change the later steps: one denies the location
 * permission, and one goes back from location to turn all pushes off. Each of those checks the
 * last registration's push types or features.
 */
package com.syvinor.activities.worldwide;

import static com.syvinor.UserJourney.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;
import com.syvinor.AppTestRunner;
import com.syvinor.R;
import com.syvinor.ServersUp;
import com.syvinor.UWApplication;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.UserJourney;
import com.syvinor.fragments.launch.UWFLEventsSelectionFragment;
import com.syvinor.fragments.launch.UWFLLocationFragment;
import com.syvinor.fragments.launch.UWFLPushSettingsFragment;
import com.syvinor.fragments.worldwide.UWLoginFragment;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;

import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppSession;
import unnamed.PreferencesEditorHolder;
import unnamed.RegisterFragment;
import unnamed.UserEventRepository;

/** Enroll and first launch as a new user meets them: from the launcher to the tab holder. */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class UWFirstLaunchActivityTest extends ServersUp {
    @Test
    public void aNewUserEnrollsAndEndsFirstLaunchOnTheChosenEvent() throws Exception {
        // The singletons are shared within the process, so the journey starts from a fresh
        // install.
        UserJourney.freshInstall();
        UWLoginEnrollActivity login = UserJourney.launch();

        // Create account, back to the login, and Create account again.
        login.findViewById(R.id.login_button_enroll).performClick();
        ((RegisterFragment) login.fragmentHelper.currentFragment).backButton.performClick();
        // The second tap on Create account checks that the register form opens again after going
        // back.
        login.findViewById(R.id.login_button_enroll).performClick();
        // One settle round lets the new register form attach before its fields are filled.
        settle(0);
        RegisterFragment form = (RegisterFragment) login.fragmentHelper.currentFragment;
        form.firstNameField.setText("Ana");
        form.lastNameField.setText("Lee");
        form.emailField.setText("ana@example.org");
        form.emailConfirmField.setText("ana@example.org");
        form.passwordField.setText("pass1234");
        // For each selector, the test taps its text view and then the accessory's button, so
        // country, date of birth and home event all get a value without any typing.
        for (UWTextViewSelector selector : new UWTextViewSelector[]{form.countrySelector, form.dobSelector, form.homeEventSelector}) {
            selector.textView.performClick();
            selector.getAccessoryView().findViewById(R.id.tfs_accessory_button).performClick();
        }
        form.tosFlipper.performClick();
        form.getView().findViewById(R.id.register_button_sign_up).performClick();
        settle(500);
        // The server's account store is the proof that sign up went through.
        assertNotNull(festival.account("ana@example.org"));

        // The events the application loaded at start are listed without a refresh; Berlin and
        // Amsterdam are picked, Amsterdam as the main event.
        UWFirstLaunchActivity firstLaunch = UserJourney.open(UWFirstLaunchActivity.class);
        UWFLEventsSelectionFragment events = (UWFLEventsSelectionFragment) firstLaunch.contentHost.currentFragment;
        assertEquals(View.GONE, events.mRefreshButton.getVisibility());
        // Two rows are picked, so firstLaunch also passes through the current-event step, tapping
        // Next there without choosing an event.
        UWTabHolderActivity tabs = UserJourney.firstLaunch(firstLaunch, 2, 0);

        // In this same session the tab holder is on Amsterdam, with the help desk set up for it.
        UserEventRepository repository = UserEventRepository.instance;
        assertEquals("uw-amsterdam", repository.currentEvent.getValue().getCode());
        // deskPortalSdk is non-null only once the tab holder has set up the help desk.
        assertNotNull(tabs.deskPortalSdk);
        // The selection is stored as a JSON array under "UWUserSelectedEvents". Its second entry
        // is Berlin with isActive 0, the flag that marks the non-main event.
        JsonArray stored = Json.parse(PreferencesEditorHolder.getInstance().getString("UWUserSelectedEvents", null)).asArray();
        assertEquals(2, stored.size());
        assertEquals("uw-berlin", stored.get(1).asObject().getString("code", null));
        assertEquals(0, stored.get(1).asObject().getInt("isActive", 0));

        // The device is registered with the main event, the other one, all pushes, location and the app version.
        Map<String, String> registration = festival.deviceRegistrations.get(festival.deviceRegistrations.size() - 1);
        assertEquals("uw-amsterdam", registration.get("current_event"));
        assertEquals("uw-berlin", Json.parse(registration.get("other_events")).asArray().get(0).asObject().getString("code", null));
        // The exact JSON array of four topics that the all-pushes switch turned on.
        assertEquals("[\"alerts\",\"lineup\",\"media\",\"tickets\"]", registration.get("push_types"));
        // This is a substring check on the features JSON; the first argument prints the whole
        // string if it fails.
        assertTrue(registration.get("features"), registration.get("features").contains("\"location\":true"));
        assertEquals("2026.1.2", registration.get("app_version"));

        // The switcher offers the other picked event and goes to it, for the line-up too.
        tabs.switcherButton.performClick();
        settle(0);
        // The main event is Amsterdam, so the switcher's only row, child 0, is Berlin.
        tabs.tabSwitchEventHolder.getChildAt(0).performClick();
        settle(0);
        assertEquals("uw-berlin", repository.currentEvent.getValue().getCode());
        // The session's active event follows the repository, which the line-up reads from.
        assertEquals("uw-berlin", AppSession.getInstance().getActiveEvent().mCode);
    }

    @Test
    public void aUserWhoDeniesLocationHasItStoredAndRegisteredOff() throws Exception {
        UWFirstLaunchActivity firstLaunch = signInToFirstLaunch("deny@example.org");
        // Pushes are left as the step shows them, and Next goes straight on to location.
        UserJourney.shows(firstLaunch, UWFLPushSettingsFragment.class).getView().findViewById(R.id.fl_next_button).performClick();
        UWFLLocationFragment location = UserJourney.shows(firstLaunch, UWFLLocationFragment.class);
        location.mLocationSwitch.setChecked(true);
        location.mFinishButton.performClick();
        // The user denies the location permission that finish asks for.
        UserJourney.waitFor("the location permission request", () -> shadowOf(firstLaunch).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(firstLaunch).getLastRequestedPermission();
        // The result handler is called with DENIED and grantPermissions is never called, so the
        // app sees the request refused.
        firstLaunch.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Returns once the tab holder has started, which means the choices have been stored and
        // sent.
        UserJourney.open(UWTabHolderActivity.class);

        // With a default of true, the assert passes only if false was actually stored under
        // "UWLocationAccessEnabled".
        assertFalse(PreferencesEditorHolder.getInstance().preferences.getBoolean("UWLocationAccessEnabled", true));
        Map<String, String> registration = festival.deviceRegistrations.get(festival.deviceRegistrations.size() - 1);
        assertTrue(registration.get("features"), registration.get("features").contains("\"location\":false"));
    }

    @Test
    public void pushesTurnedOffAfterGoingBackAreRegisteredOff() throws Exception {
        UWFirstLaunchActivity firstLaunch = signInToFirstLaunch("quiet@example.org");
        UWFLPushSettingsFragment push = UserJourney.shows(firstLaunch, UWFLPushSettingsFragment.class);
        push.mPushSwitchAll.setChecked(true);
        push.getView().findViewById(R.id.fl_next_button).performClick();
        // Back from the location step, the user turns all pushes off and goes on without location.
        UserJourney.shows(firstLaunch, UWFLLocationFragment.class).getView().findViewById(R.id.fl_button_back).performClick();
        push = UserJourney.shows(firstLaunch, UWFLPushSettingsFragment.class);
        // Turning the all switch off must uncheck every topic switch, which the loop below checks.
        push.mPushSwitchAll.setChecked(false);
        for (SwitchCompat topic : push.mPushSwitches) {
            assertFalse(topic.isChecked());
        }
        push.getView().findViewById(R.id.fl_next_button).performClick();
        // The location switch is left off here, so finish is tapped once and no permission answer
        // is given.
        UserJourney.shows(firstLaunch, UWFLLocationFragment.class).mFinishButton.performClick();
        UserJourney.open(UWTabHolderActivity.class);

        Map<String, String> registration = festival.deviceRegistrations.get(festival.deviceRegistrations.size() - 1);
        // With every topic off, the registration carries an empty push_types array.
        assertEquals("[]", registration.get("push_types"));
        assertTrue(registration.get("features"), registration.get("features").contains("\"push\":false"));
    }

    // A user with an account signs in on a fresh install and picks the first event of first launch.
    private static UWFirstLaunchActivity signInToFirstLaunch(String email) throws Exception {
        Map<String, Object> account = new HashMap<>();
        account.put("email", email);
        account.put("password", "secret");
        // The account's password is the same "secret" that is typed into the form below.
        festival.addAccount(account);
        UserJourney.freshInstall();
        UWLoginEnrollActivity login = UserJourney.launch();
        UWLoginFragment form = (UWLoginFragment) login.fragmentHelper.currentFragment;
        form.usernameField.setText(email);
        form.passwordField.setText("secret");
        login.findViewById(R.id.login_button_login).performClick();
        // Six settle rounds of 100 ms let the login answer arrive before first launch is opened.
        settle(500);
        UWFirstLaunchActivity firstLaunch = UserJourney.open(UWFirstLaunchActivity.class);
        UWFLEventsSelectionFragment events = (UWFLEventsSelectionFragment) firstLaunch.contentHost.currentFragment;
        // Lays out the list explicitly so that its rows exist as child views and row 0 can be
        // tapped.
        events.mListView.measure(0, 0);
        events.mListView.layout(0, 0, 1080, 1920);
        events.mListView.getChildAt(0).performClick();
        // With one event picked, Next leads straight to the push settings step, where callers
        // continue.
        events.mNextButton.performClick();
        return firstLaunch;
    }
}
