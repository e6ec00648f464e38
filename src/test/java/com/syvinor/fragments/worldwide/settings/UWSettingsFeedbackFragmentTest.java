/*
 * Drives the feedback form, and the logout on the settings page, under Robolectric. Each test
 * rebuilds the static singletons the fragments read (context provider, preferences, theme,
 * passport client), because statics outlive a single test in one JVM. filledForm returns a form
 * with name, email, message and department set. startBackendForAnEvent stores a contact URL for
 * the event year, makes that event current and starts the stub server, which records posted
 * messages in contactMessages. The tests check which fields end in error state, whether the submit
 * button stays enabled, and that a late answer leaves a removed form alone.
 */
package com.syvinor.fragments.worldwide.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.eclipsesource.json.Json;
import com.syvinor.R;
import com.syvinor.fragments.global.UWSettingsFragment;
import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.FestivalServer;
import unnamed.ApiManager;
import unnamed.AppSession;
import unnamed.DatabaseManager;
import unnamed.PassportClient;
import unnamed.PreferencesEditorHolder;
import unnamed.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class UWSettingsFeedbackFragmentTest {

    @Test
    public void anEmptyFieldIsMarkedInvalidAndNothingIsSent() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWThemeManager.instance = new UWThemeManager(activity, new UWTheme());
        PassportClient.me = new PassportClient(activity);

        UWSettingsFeedbackFragment form = (UWSettingsFeedbackFragment) UWSettingsFeedbackFragment.newInstance(15);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        // Email is left empty on purpose, so it should be the only field marked invalid.
        form.mNameTextField.setText("Ann");
        form.mMessageField.setText("Great festival");

        // The click handler is called directly with the button, as a tap would pass it.
        form.onSubmitClicked(form.mSubmitButton);

        assertTrue(form.mEmailTextField.errorState);
        assertFalse(form.mNameTextField.errorState);
        // Rejected before sending, so the button stays usable.
        assertTrue(form.mSubmitButton.isEnabled());
    }

    @Test
    public void aValidFormStaysUsableWhenNoEventIsChosen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWSettingsFeedbackFragment form = filledForm(activity);

        // No event settings are stored by this test, so submitting has no contact target. The
        // button must still be enabled afterwards.
        form.onSubmitClicked(form.mSubmitButton);

        assertTrue(form.mSubmitButton.isEnabled());
    }

    @Test
    public void anAnswerThatComesAfterTheFormIsClosedIsDropped() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWSettingsFeedbackFragment form = filledForm(activity);
        FestivalServer server = startBackendForAnEvent();
        try {
            form.onSubmitClicked(form.mSubmitButton);
            // Waits up to ten seconds for the send queued on the API executor, so the server holds
            // the message before the form goes. The answer posted back to the main thread stays
            // queued until the looper idles.
            ApiManager.getInstance().executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            // The form is removed before the looper runs, so the answer arrives after the fragment
            // is gone. The test passes if that delivery throws nothing.
            activity.getSupportFragmentManager().beginTransaction().remove(form).commitNow();
            ShadowLooper.idleMainLooper();

            // One message reached the server, so the request was sent once even though its answer
            // was dropped.
            assertEquals(1, server.contactMessages.size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFailedLogoutTakesItsIndicatorDown() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWContextProvider.context = activity.getApplicationContext();
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(activity.getSharedPreferences("UWAppPrefs", 0));
        UWThemeManager.instance = new UWThemeManager(activity, new UWTheme());
        PassportClient.me = new PassportClient(activity);
        // The current SessionManager is kept aside and put back right after the logout call, so
        // the replacement made here doesn't stay in the static.
        SessionManager session = SessionManager.instance;
        SessionManager.instance = new SessionManager(activity);
        UWSettingsFragment settings = (UWSettingsFragment) UWSettingsFragment.newInstance(0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        // Child count of the root view before logout. An indicator added during logout raises this
        // count, so an equal count afterwards means it was taken down again.
        int children = ((ViewGroup) settings.getView()).getChildCount();

        // Nobody is signed in, so the token deletion reports failure at once.
        settings.onLogoutClick();
        SessionManager.instance = session;

        assertEquals(children, ((ViewGroup) settings.getView()).getChildCount());
    }

    // A feedback form on a page of its own, filled in, with a department picked on its wheel.
    private static UWSettingsFeedbackFragment filledForm(AppCompatActivity activity) {
        UWContextProvider.context = activity.getApplicationContext();
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(activity.getSharedPreferences("UWAppPrefs", 0));
        UWThemeManager.instance = new UWThemeManager(activity, new UWTheme());
        PassportClient.me = new PassportClient(activity);
        UWSettingsFeedbackFragment form = (UWSettingsFeedbackFragment) UWSettingsFeedbackFragment.newInstance(15);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        // Idles the main looper so the work the fragment posted while being added runs before the
        // fields are set.
        ShadowLooper.idleMainLooper();
        form.mNameTextField.setText("Ann");
        form.mEmailTextField.setText("ann@example.com");
        form.mMessageField.setText("Great festival");
        // Clicking the selector's text opens its picker. The wheel is then set to index 1 and the
        // accessory button confirms it, in that order.
        form.mDepartmentSelector.textView.performClick();
        form.mDepartmentSelector.picker.numberPicker.setValue(1);
        form.mDepartmentSelector.getAccessoryView().findViewById(R.id.tfs_accessory_button).performClick();
        return form;
    }

    // The backend, and a current event whose settings send the form to it.
    private static FestivalServer startBackendForAnEvent() throws Exception {
        // Dropped so that getInstance starts from a new instance rather than one left by another
        // test.
        DatabaseManager.instance = null;
        // The row's year 2026 matches the active_year set next, which ties the settings row to the
        // event. The contact URL points at the stub server on port 8080.
        DatabaseManager.getInstance().execute("INSERT INTO _settings (year, contact) VALUES (?, ?)", 2026, "http://127.0.0.1:8080/contact");
        AppSession.getInstance().setActiveEvent(Json.object().add("code", "uw-miami").add("active_year", 2026));
        return new FestivalServer().start();
    }
}
