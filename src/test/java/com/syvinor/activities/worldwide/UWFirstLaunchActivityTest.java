package com.syvinor.activities.worldwide;

import static com.syvinor.UserJourney.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;
import com.syvinor.AppTestRunner;
import com.syvinor.R;
import com.syvinor.ServersUp;
import com.syvinor.UWApplication;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.UserJourney;
import com.syvinor.fragments.launch.UWFLEventsSelectionFragment;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import unnamed.AppSession;
import unnamed.PreferencesEditorHolder;
import unnamed.RegisterFragment;
import unnamed.UserEventRepository;

/** B1 enroll and B2 first launch as a new user meets them: from the launcher to the tab holder. */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class UWFirstLaunchActivityTest extends ServersUp {
    @Test
    public void aNewUserEnrollsAndEndsFirstLaunchOnTheChosenEvent() throws Exception {
        UserJourney.freshInstall();
        UWLoginEnrollActivity login = UserJourney.launch();

        // Create account, back to the login, and Create account again.
        login.findViewById(R.id.login_button_enroll).performClick();
        ((RegisterFragment) login.fragmentHelper.currentFragment).backButton.performClick();
        login.findViewById(R.id.login_button_enroll).performClick();
        settle(0);
        RegisterFragment form = (RegisterFragment) login.fragmentHelper.currentFragment;
        form.firstNameField.setText("Ana");
        form.lastNameField.setText("Lee");
        form.emailField.setText("ana@example.org");
        form.emailConfirmField.setText("ana@example.org");
        form.passwordField.setText("pass1234");
        for (UWTextViewSelector selector : new UWTextViewSelector[]{form.countrySelector, form.dobSelector, form.homeEventSelector}) {
            selector.textView.performClick();
            selector.getAccessoryView().findViewById(R.id.tfs_accessory_button).performClick();
        }
        form.tosFlipper.performClick();
        form.getView().findViewById(R.id.register_button_sign_up).performClick();
        settle(500);
        assertNotNull(festival.account("ana@example.org"));

        // The events the application loaded at start are listed without a refresh; Berlin and
        // Amsterdam are picked, Amsterdam as the main event.
        UWFirstLaunchActivity firstLaunch = UserJourney.open(UWFirstLaunchActivity.class);
        UWFLEventsSelectionFragment events = (UWFLEventsSelectionFragment) firstLaunch.contentHost.currentFragment;
        assertEquals(View.GONE, events.mRefreshButton.getVisibility());
        UWTabHolderActivity tabs = UserJourney.firstLaunch(firstLaunch, 2, 0);

        // In this same session the tab holder is on Amsterdam, with the help desk set up for it.
        UserEventRepository repository = UserEventRepository.instance;
        assertEquals("uw-amsterdam", repository.currentEvent.getValue().getCode());
        assertNotNull(tabs.deskPortalSdk);
        JsonArray stored = Json.parse(PreferencesEditorHolder.getInstance().getString("UWUserSelectedEvents", null)).asArray();
        assertEquals(2, stored.size());
        assertEquals("uw-berlin", stored.get(1).asObject().getString("code", null));
        assertEquals(0, stored.get(1).asObject().getInt("isActive", 0));

        // The device is registered with the main event, the other one, all pushes, location and the app version.
        Map<String, String> registration = festival.deviceRegistrations.get(festival.deviceRegistrations.size() - 1);
        assertEquals("uw-amsterdam", registration.get("current_event"));
        assertEquals("uw-berlin", Json.parse(registration.get("other_events")).asArray().get(0).asObject().getString("code", null));
        assertEquals("[\"alerts\",\"lineup\",\"media\",\"tickets\"]", registration.get("push_types"));
        assertTrue(registration.get("features"), registration.get("features").contains("\"location\":true"));
        assertEquals("2026.1.2", registration.get("app_version"));

        // The switcher offers the other picked event and goes to it, for the line-up too.
        tabs.switcherButton.performClick();
        settle(0);
        tabs.tabSwitchEventHolder.getChildAt(0).performClick();
        settle(0);
        assertEquals("uw-berlin", repository.currentEvent.getValue().getCode());
        assertEquals("uw-berlin", AppSession.getInstance().getActiveEvent().mCode);
    }
}
