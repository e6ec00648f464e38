/*
 * Drives the login and enroll activity under Robolectric against a local FestivalServer holding
 * one account, and checks three paths: a wrong password is refused and the right one moves on to
 * UWFirstLaunchActivity, the enroll form refuses to send without a password, and the restore form
 * asks a reset. Setup replaces several static singletons before building the activity, so it
 * starts with this test's context, preferences and a client with no token. Teardown stops the
 * server and restores the client. Steps that wait on the server call settle() before asserting, so
 * the answer has been handled.
 */
package com.syvinor.activities.worldwide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PassportClientTest.settle;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.syvinor.R;
import com.syvinor.fragments.worldwide.UWLoginFragment;
import com.syvinor.uwcore.providers.UWContextProvider;
import com.syvinor.uwcore.requests.UWURLRequestQueue;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.FestivalServer;
import unnamed.LaunchRestoreFragment;
import unnamed.PassportClient;
import unnamed.PreferencesEditorHolder;
import unnamed.RegisterFragment;

@RunWith(RobolectricTestRunner.class)
public class UWLoginEnrollActivityTest {
    FestivalServer server;
    UWLoginEnrollActivity activity;
    UWLoginFragment login;
    /**
     * Holds whatever sat in the static PassportClient.me slot before setup replaced it.
     */
    PassportClient previousClient;

    @Before
    public void openLogin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        // Nulling the shared request queue drops any instance left over from an earlier test.
        UWURLRequestQueue.instance = null;
        // Mode 0 is Context.MODE_PRIVATE; the holder wraps the app's own preference file.
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(context.getSharedPreferences("UWAppPrefs", 0));
        server = new FestivalServer().start();
        Map<String, Object> account = new HashMap<>();
        account.put("email", "fan@example.org");
        account.put("password", "secret");
        // This is the only account the test adds, so only its stored password can produce a token.
        server.addAccount(account);
        previousClient = PassportClient.me;
        // A new client starts without a token, which the first assertNull on accessToken relies
        // on.
        PassportClient.me = new PassportClient(context);
        // The activity is built only after all statics above are in place, since it is created and
        // started during setup().
        activity = Robolectric.buildActivity(UWLoginEnrollActivity.class).setup().get();
        // The login fragment is registered under the title string as its tag, so the lookup goes
        // through the same resource.
        login = (UWLoginFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(activity.getString(R.string.fragment_title_passport_login));
    }

    @After
    public void stopServer() {
        server.stop();
        // The tests after this one get the client they had, without this test's login.
        PassportClient.me = previousClient;
    }

    @Test
    public void loginRefusesAWrongPasswordAndGoesOnWithTheRightOne() throws Exception {
        login.usernameField.setText("fan@example.org");
        login.passwordField.setText("wrong");
        activity.findViewById(R.id.login_button_login).performClick();
        settle();
        assertEquals(View.VISIBLE, login.loginErrorView.getVisibility());
        // A refused login marks the password field as well as showing the error view.
        assertTrue(login.passwordField.errorState);
        assertNull(PassportClient.me.accessToken());

        login.passwordField.setText("secret");
        activity.findViewById(R.id.login_button_login).performClick();
        settle();
        assertNotNull(PassportClient.me.accessToken());
        // The shadow records intents the activity started, so the move to the next screen can be
        // checked without running it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UWFirstLaunchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void enrollMarksAnEmptyFieldAndSendsNothing() throws Exception {
        activity.findViewById(R.id.login_button_enroll).performClick();
        // Idling the main looper lets the fragment switch from the click run before
        // currentFragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        RegisterFragment form = (RegisterFragment) activity.fragmentHelper.currentFragment;
        form.firstNameField.setText("Ana");
        form.lastNameField.setText("Lee");
        form.emailField.setText("ana@example.org");
        form.emailConfirmField.setText("ana@example.org");
        View signUp = form.getView().findViewById(R.id.register_button_sign_up);
        // The password is left empty while every other field is filled, so only that field can
        // fail.
        signUp.performClick();
        // This is asserted straight after the click with no settle, so the check happens before
        // anything is sent.
        assertTrue(form.passwordField.errorState);
        assertNull(server.account("ana@example.org"));
    }

    @Test
    public void restoreAsksAResetForTheStoredEmail() throws Exception {
        activity.findViewById(R.id.login_button_restore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LaunchRestoreFragment restore = (LaunchRestoreFragment) activity.fragmentHelper.currentFragment;
        restore.emailField.setText("fan@example.org");
        restore.restoreButton.performClick();
        settle();
        // resetRequests keeps the emails in arrival order; index 0 is the first and only request
        // here.
        assertEquals("fan@example.org", server.resetRequests.get(0));
        assertEquals(View.VISIBLE, restore.successText.getVisibility());
    }
}
