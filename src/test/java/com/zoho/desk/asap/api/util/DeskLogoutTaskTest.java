/*
 * Signs a user in to the app, then to the help desk through its login screen, and fills the
 * portal's widget store. It then runs the app's token deletion and checks three things: the help
 * desk's IAM login is gone, the stored widgets are empty, and the stored access token is null. The
 * accounts server is shared by the class and lives from the first test to the last. tearDown
 * clears the passport client's token holder so that each test starts signed out. Each step waits
 * for the previous one, because a later step cannot work on a state that is not yet reached.
 */
package com.zoho.desk.asap.api.util;

import static com.zoho.desk.asap.ZDPortalHomeTest.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syvinor.AppTestRunner;
import com.syvinor.ServersUp;
import com.syvinor.UWApplication;
import com.syvinor.UserJourney;
import com.zoho.accounts.server.AccountsServer;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.activities.IAMRedirectionActivity;
import com.zoho.desk.asap.api.activities.IAMRedirectionActivityTest;
import com.zoho.desk.asap.repositorys.PortalWidgetRepository;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import unnamed.PassportClient;
import unnamed.SessionManager;
import unnamed.Unit;

/**
 * The app's logout, for a user signed in to the help desk too: the help desk signs out and its
 * portal data goes.
 */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class DeskLogoutTaskTest extends ServersUp {
    /**
     * Set once in startAccounts and shared by every test of the class until stopAccounts stops it.
     */
    static AccountsServer accounts;

    @BeforeClass
    public static void startAccounts() throws Exception {
        accounts = new AccountsServer(8096, "zuid-anna", "anna@example.org", "Anna Berg");
    }

    @AfterClass
    public static void stopAccounts() {
        accounts.stop();
    }

    @After
    public void tearDown() {
        // The token holder is static, so a test that leaves it set would start the next one
        // already signed in.
        PassportClient.me.tokenHolder = null;
    }

    @Test
    public void theAppsLogoutSignsTheHelpDeskOutAndClearsItsPortalData() {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> account = new HashMap<>();
        account.put("email", "fan@example.org");
        // The app user is signed in first; the help desk login below is added on top of that
        // session.
        UserJourney.signIn(festival, account, "t-1");
        ZohoDeskPortalSDK.getInstance(app).initDesk(700001L, "asap-app-1", ZohoDeskPortalSDK.DataCenter.EU);
        // presentLoginScreen relies on the desk's initial fetch, so the test does not go on until
        // that fetch is done.
        waitFor(() -> ZohoDeskPrefUtil.getInstance(app).isInitFetchDone());

        ZohoDeskAPIImpl deskApi = ZohoDeskAPIImpl.getInstance(app);
        // A one-element array lets the anonymous callback set the flag, because a captured local
        // must be effectively final.
        boolean[] signedIn = new boolean[1];
        deskApi.presentLoginScreen(app, new ZDPortalCallback.SetUserCallback() {
            @Override
            public void onUserSetSuccess() {
                signedIn[0] = true;
            }

            @Override
            public void onException(ZDPortalException exception) {
            }
        });
        Intent back;
        try {
            // signInPage turns the intent of the activity the login screen started into the intent
            // handed back to IAMRedirectionActivity; any checked exception becomes a test failure.
            back = IAMRedirectionActivityTest.signInPage(shadowOf(app).getNextStartedActivity());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Robolectric.buildActivity(IAMRedirectionActivity.class, back).setup();
        waitFor(deskApi::isIAMLoggedIn);
        // Runs the main looper's work posted within 200 ms, so callbacks such as onUserSetSuccess
        // can fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> signedIn[0]);
        PortalWidgetRepository widgets = PortalWidgetRepository.getInstance(app);
        widgets.fetch((list, fetching) -> Unit.INSTANCE, false);
        // The store must hold widgets before logout; otherwise the emptiness checked at the end
        // would prove nothing.
        waitFor(() -> !widgets.getStoredWidgets().isEmpty());

        boolean[] loggedOut = new boolean[1];
        // loggedOut[0] turns true only when deleteToken reports success, so a failed deletion
        // leaves the wait below unmet.
        SessionManager.getInstance().deleteToken((success, error) -> loggedOut[0] = success);
        // Both conditions are awaited so that the assertions run only after the desk's own logout
        // has completed.
        waitFor(() -> loggedOut[0] && !deskApi.isIAMLoggedIn());
        assertTrue(widgets.getStoredWidgets().isEmpty());
        assertNull(ZohoDeskPrefUtil.getInstance(app).getAccessToken());
    }
}
