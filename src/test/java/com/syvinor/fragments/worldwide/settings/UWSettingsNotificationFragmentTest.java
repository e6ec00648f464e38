/*
 * Checks that the notification settings fragment reads the stored push types into its switches and
 * writes them back when a switch changes. The types are stored as a JSON array of strings under
 * UWUserPushSettings. They are put into preferences and applied before the fragment is added, and
 * the switches already show them right after commitNow.
 */
package com.syvinor.fragments.worldwide.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PreferencesEditorHolder;

@RunWith(RobolectricTestRunner.class)
public class UWSettingsNotificationFragmentTest {

    @Test
    public void readsTheStoredPushTypesAndStoresAToggle() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(activity.getSharedPreferences("UWAppPrefs", 0));
        UWThemeManager.instance = new UWThemeManager(activity, new UWTheme());
        PreferencesEditorHolder.getInstance().putString("UWUserPushSettings", "[\"alerts\",\"media\"]");
        PreferencesEditorHolder.getInstance().apply();

        UWSettingsNotificationFragment fragment = (UWSettingsNotificationFragment) UWSettingsNotificationFragment.newInstance(3);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertTrue(fragment.mPushSwitchAlert.isChecked());
        assertTrue(fragment.mPushSwitchMedia.isChecked());
        assertFalse(fragment.mPushSwitchLineup.isChecked());
        // The all switch stays off because only two of the types are stored.
        assertFalse(fragment.mPushSwitchAll.isChecked());

        fragment.mPushSwitchAlert.setChecked(false);
        // Read straight back from preferences with no looper idle. Turning alerts off leaves media
        // alone in the array.
        assertEquals("[\"media\"]", PreferencesEditorHolder.getInstance().preferences.getString("UWUserPushSettings", null));

        // Turning "all" on checks every type and stores all four.
        fragment.mPushSwitchAll.setChecked(true);
        assertTrue(fragment.mPushSwitchTickets.isChecked());
        // The stored array is alphabetical, alerts, lineup, media, tickets, whatever order the
        // switches were set in.
        assertEquals("[\"alerts\",\"lineup\",\"media\",\"tickets\"]", PreferencesEditorHolder.getInstance().preferences.getString("UWUserPushSettings", null));
        // Turning all on also sets the general enabled flag to true.
        assertTrue(PreferencesEditorHolder.getInstance().preferences.getBoolean("UWUserNotificationEnabled", false));
    }
}
