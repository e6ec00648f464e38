package com.syvinor.fragments.worldwide.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PassportClient;

@RunWith(RobolectricTestRunner.class)
public class UWSettingsFeedbackFragmentTest {

    @Test
    public void anEmptyFieldIsMarkedInvalidAndNothingIsSent() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWThemeManager.instance = new UWThemeManager(activity, new UWTheme());
        PassportClient.me = new PassportClient(activity);

        UWSettingsFeedbackFragment form = (UWSettingsFeedbackFragment) UWSettingsFeedbackFragment.newInstance(15);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        form.mNameTextField.setText("Ann");
        form.mMessageField.setText("Great festival");

        form.onSubmitClicked(form.mSubmitButton);

        assertTrue(form.mEmailTextField.errorState);
        assertFalse(form.mNameTextField.errorState);
        // Rejected before sending, so the button stays usable.
        assertTrue(form.mSubmitButton.isEnabled());
    }
}
