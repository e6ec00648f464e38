/*
 * Signs an existing user in through the real login screen and first launch, then opens wristband
 * activation from the tab holder's button. It first submits an invalid UID and serial and checks
 * that both fields are flagged and nothing reached the server. It then submits valid ones and
 * checks the server's recorded activation, the success sheet, the user's points and the level
 * estimate.
 */
package com.syvinor.activities.worldwide;

import static com.syvinor.UserJourney.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.syvinor.AppTestRunner;
import com.syvinor.R;
import com.syvinor.ServersUp;
import com.syvinor.UWApplication;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.UserJourney;
import com.syvinor.fragments.worldwide.UWLoginFragment;
import com.syvinor.fragments.worldwide.activation.UWActivationFormFragment;
import com.syvinor.fragments.worldwide.activation.UWActivationSuccessSheetFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import unnamed.PassportClient;

/** A signed-in user activates a wristband from the dashboard, after a first try with bad input. */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class UWActivationActivityTest extends ServersUp {
    @Test
    public void badInputIsMarkedAndAGoodActivationShowsItsSheetAndPoints() throws Exception {
        Map<String, Object> account = new HashMap<>();
        account.put("email", "fan@example.org");
        account.put("password", "secret");
        festival.addAccount(account);
        // Clears earlier tests' preferences, event selection and passport client after the account
        // exists on the server.
        UserJourney.freshInstall();
        UWLoginEnrollActivity login = UserJourney.launch();
        UWLoginFragment loginForm = (UWLoginFragment) login.fragmentHelper.currentFragment;
        loginForm.usernameField.setText("fan@example.org");
        loginForm.passwordField.setText("secret");
        login.findViewById(R.id.login_button_login).performClick();
        // settle loops while t <= ms in steps of 100, so 500 gives six rounds of executor work and
        // looper time, plus more while passport requests are pending, up to 10 s.
        settle(500);
        // A single row means firstLaunch skips the current-event step.
        UWTabHolderActivity tabs = UserJourney.firstLaunch(UserJourney.open(UWFirstLaunchActivity.class), 0);
        tabs.findViewById(R.id.passport_wristband_activation).performClick();
        UWActivationActivity activation = UserJourney.open(UWActivationActivity.class);
        activation.findViewById(R.id.wristband_activation_begin).performClick();
        // settle(0) still runs one round, enough for the form fragment to replace the intro.
        settle(0);
        UWActivationFormFragment form = (UWActivationFormFragment) activation.fragmentHelper.currentFragment;

        // Bad input: both fields are marked and nothing is sent.
        form.mUIDTextField.setText("04a1b2");
        form.mSerialTextField.setText("12");
        form.getView().findViewById(R.id.activation_activate_button).performClick();
        settle(100);
        assertTrue(form.mUIDTextField.errorState);
        assertTrue(form.mSerialTextField.errorState);
        // wristbandActivations is the server's record, so an empty map shows the bad input never
        // left the app.
        assertTrue(festival.wristbandActivations.isEmpty());

        // Good input: activated; the sheet says so, and the user has the answer's points.
        form.mUIDTextField.setText("0A1B2C3D");
        form.mSerialTextField.setText("123456");
        form.getView().findViewById(R.id.activation_activate_button).performClick();
        settle(500);
        // The server keys each activation by the UID followed by the serial, "0A1B2C3D" +
        // "123456", and stores the account email as the value.
        assertEquals("fan@example.org", festival.wristbandActivations.get("0A1B2C3D123456"));
        UWActivationSuccessSheetFragment sheet = (UWActivationSuccessSheetFragment)
                form.getParentFragmentManager().findFragmentByTag("SuccessSheet");
        assertEquals(activation.getString(R.string.activation_success_title),
                ((TextView) sheet.getView().findViewById(R.id.activation_success_title)).getText().toString());
        // The points come from the activation answer and are read from the passport client's user
        // object.
        assertEquals(250, PassportClient.getInstance().userObject.getPoints().intValue());
        // The estimate for the level the answer gives, from the event's content.
        settle(100);
        assertEquals("Your wristband takes you to gold.", sheet.mEstimateTextView.getText().toString().trim());
    }
}
