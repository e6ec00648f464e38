/*
 * Robolectric tests for the help parent's pager and its contact form. The tests set the shared
 * singletons (context, preferences, passport client and theme) and store a settings row whose
 * contact URL points at a local stub server, which is started for that test. That server records
 * each form it receives, so a test can check what was sent. The first test runs the whole path:
 * page titles, a deep link that selects the contact page, a second link that picks the department,
 * the send, and the confirmation dialog. The other tests check that the form stays enabled without
 * an event, and that a reply delivered after the form is removed is handled.
 */
package com.syvinor.fragments.worldwide.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eclipsesource.json.Json;
import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.FestivalServer;
import unnamed.ApiManager;
import unnamed.AppSession;
import unnamed.DatabaseManager;
import unnamed.DeepLinkData;
import unnamed.MainActivity;
import unnamed.PassportClient;
import unnamed.PreferencesEditorHolder;

@RunWith(RobolectricTestRunner.class)
public class UWHelpParentFragmentTest {

    @Test
    public void pagesFollowTheContentAndALinkOpensTheContactFormThatIsSent() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Context context = activity.getApplicationContext();
        UWContextProvider.context = context;
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(context.getSharedPreferences("UWAppPrefs", 0));
        PassportClient.me = new PassportClient(context);
        UWThemeManager.instance = new UWThemeManager(activity, new UWTheme());
        DatabaseManager.instance = null;
        DatabaseManager.getInstance().execute("INSERT INTO faq (faq_o_id, faq_question, faq_answer) VALUES (?, ?, ?)", 1, "When?", "In June.");
        // The settings year matches the active event's active_year set next. The contact URL is on
        // the local host, where the stub server started below takes the form.
        DatabaseManager.getInstance().execute("INSERT INTO _settings (year, contact) VALUES (?, ?)", 2026, "http://127.0.0.1:8080/contact");
        AppSession.getInstance().setActiveEvent(Json.object().add("code", "uw-miami").add("active_year", 2026));
        FestivalServer server = new FestivalServer().start();
        // The server is stopped in finally, so a failed assertion does not leave it running into
        // the next test.
        try {
            UWHelpParentFragment parent = (UWHelpParentFragment) UWHelpParentFragment.newInstance(1, true);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, parent).commitNow();

            // No info or sustainability rows: the FAQ, then the contact form.
            assertEquals(2, parent.mPager.getAdapter().getCount());
            assertEquals("FAQ", parent.mPager.getAdapter().getPageTitle(0));
            assertEquals("Contact", parent.mPager.getAdapter().getPageTitle(1));

            DeepLinkData link = new DeepLinkData(MainActivity.getInstance(), "help", Json.object().add("section", "contact"));
            // A "section" value of "contact" should move the pager to the contact page and mark
            // the link as handled.
            parent.handleLink(MainActivity.getInstance(), link);
            ShadowLooper.idleMainLooper();
            assertTrue(link.handled);
            assertEquals(1, parent.mPager.getCurrentItem());

            UWHelpContactFragment contact = (UWHelpContactFragment) parent.pagerAdapter.getFragment(1);
            // The "item" value "tickets" selects the department sent below as "Tickets".
            contact.handleLink(MainActivity.getInstance(), new DeepLinkData(MainActivity.getInstance(), "help", Json.object().add("item", "tickets")));
            contact.mNameTextField.setText("Ann Lee");
            contact.mEmailTextField.setText("ann@example.com");
            contact.mSubjectField.setText("Lost bag");
            contact.mMessageField.setText("A black bag at the main stage.");
            contact.mSubmitButton.performClick();
            // Blocks on an empty task given to the API executor, for at most 10 seconds, and get
            // throws on timeout. The main looper is then idled so the reply can show its dialog.
            ApiManager.getInstance().executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();

            // Index 0 is the first form the server recorded; this test sends only one.
            Map<String, String> sent = server.contactMessages.get(0);
            assertEquals("Tickets", sent.get("department"));
            assertEquals("Ann Lee", sent.get("guest_name"));
            assertEquals("ann@example.com", sent.get("guest_email"));
            TextView note = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals("Thank you, your message has been sent.", note.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theContactFormStaysUsableWhenNoEventIsChosen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWHelpContactFragment contact = filledContactForm(activity);
        contact.mSubmitButton.performClick();
        ShadowLooper.idleMainLooper();

        // Nothing can be sent without an event, and the form can be sent again once one is chosen.
        assertTrue(contact.mSubmitButton.isEnabled());
    }

    @Test
    public void anAnswerThatComesAfterTheFormIsClosedIsDropped() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWHelpContactFragment contact = filledContactForm(activity);
        // The database and event are set up after the form is filled and before it is sent, so the
        // send finds the contact URL.
        FestivalServer server = startBackendForAnEvent();
        try {
            contact.mSubmitButton.performClick();
            ApiManager.getInstance().executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            // The form is removed after the send, so idling the main looper delivers the reply to
            // a fragment that is gone. The test passes only if that delivery does not throw, and
            // the server still has exactly the one message.
            activity.getSupportFragmentManager().beginTransaction().remove(contact).commitNow();
            ShadowLooper.idleMainLooper();

            assertEquals(1, server.contactMessages.size());
        } finally {
            server.stop();
        }
    }

    // A contact form on a page of its own, filled in, with the department a link names.
    private static UWHelpContactFragment filledContactForm(AppCompatActivity activity) {
        // The shared context, preferences, passport client and theme are set before the fragment
        // is created.
        UWContextProvider.context = activity.getApplicationContext();
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(activity.getSharedPreferences("UWAppPrefs", 0));
        PassportClient.me = new PassportClient(activity);
        UWThemeManager.instance = new UWThemeManager(activity, new UWTheme());
        UWHelpContactFragment contact = (UWHelpContactFragment) UWHelpContactFragment.newInstance(1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, contact).commitNow();
        contact.handleLink(MainActivity.getInstance(), new DeepLinkData(MainActivity.getInstance(), "help", Json.object().add("item", "tickets")));
        contact.mNameTextField.setText("Ann Lee");
        contact.mEmailTextField.setText("ann@example.com");
        contact.mSubjectField.setText("Lost bag");
        contact.mMessageField.setText("A black bag at the main stage.");
        return contact;
    }

    // The backend, and a current event whose settings send the form to it.
    private static FestivalServer startBackendForAnEvent() throws Exception {
        DatabaseManager.instance = null;
        DatabaseManager.getInstance().execute("INSERT INTO _settings (year, contact) VALUES (?, ?)", 2026, "http://127.0.0.1:8080/contact");
        AppSession.getInstance().setActiveEvent(Json.object().add("code", "uw-miami").add("active_year", 2026));
        return new FestivalServer().start();
    }
}
