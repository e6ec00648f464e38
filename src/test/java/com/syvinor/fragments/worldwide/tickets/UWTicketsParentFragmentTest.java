/*
 * Tests the tickets screens. The parent fragment makes one page per active ticket type from the
 * local database, and UWTicketsFragment lists a type's tickets as views in mTicketsHolder. The
 * registration tests use signedInForRegistration, which resets the statics, stores one ticket of
 * status register for type 5, makes the given event current, starts the stub server and signs a
 * fan in with token t-1; each caller stops the server in finally. PassportClientTest.settle waits
 * for passport requests, and settle waits for database queries and the main looper. The tests
 * cover detaching and attaching a page, a page detached before its answer, a choice between
 * registration types, and a failed answer after removal.
 */
package com.syvinor.fragments.worldwide.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.syvinor.R;
import com.syvinor.UserJourney;
import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.providers.UWContextProvider;
import com.syvinor.uwcore.requests.UWURLRequestQueue;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.FestivalServer;
import unnamed.AppSession;
import unnamed.AsyncQueryTask;
import unnamed.DatabaseManager;
import unnamed.PassportClient;
import unnamed.PassportClientTest;
import unnamed.PreferencesEditorHolder;

/** One tab per active ticket type, and the tickets of a type as buttons (sold out ones disabled). */
@RunWith(RobolectricTestRunner.class)
public class UWTicketsParentFragmentTest {

    @Test
    public void showsATabPerTicketTypeAndItsTicketsAsButtons() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Context context = activity.getApplicationContext();
        UWContextProvider.context = context;
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(context.getSharedPreferences("UWAppPrefs", 0));
        UWThemeManager.instance = new UWThemeManager(activity, new UWTheme());
        DatabaseManager.instance = null;
        DatabaseManager db = DatabaseManager.getInstance();
        // Type 5 sorts before type 7 by tt_sort_id, so General is page 0 although it is inserted
        // second. Type 9 has tt_active 0 and gets no page.
        db.execute("INSERT INTO tickets_types (tt_o_id, tt_title, tt_header, tt_sort_id) VALUES (?, ?, ?, ?)", 7, "VIP", "VIP passes", 2);
        db.execute("INSERT INTO tickets_types (tt_o_id, tt_title, tt_header, tt_sort_id) VALUES (?, ?, ?, ?)", 5, "General", "General admission", 1);
        db.execute("INSERT INTO tickets_types (tt_o_id, tt_title, tt_active) VALUES (?, ?, ?)", 9, "Old", 0);
        // Both tickets belong to type 5: Tier 1 is sold out and Tier 2 is available.
        db.execute("INSERT INTO tickets_types_tickets (ttt_o_id, ttt_type_id, ttt_header, ttt_price, ttt_status, ttt_ticket_link) VALUES (?, ?, ?, ?, ?, ?)",
                1, 5, "Tier 1", "$100", "soldout", "http://127.0.0.1:8080/tickets/1");
        db.execute("INSERT INTO tickets_types_tickets (ttt_o_id, ttt_type_id, ttt_header, ttt_price, ttt_status, ttt_ticket_link) VALUES (?, ?, ?, ?, ?, ?)",
                2, 5, "Tier 2", "$150", "available", "http://127.0.0.1:8080/tickets/2");
        // An event in its tickets season.
        AppSession.getInstance().setActiveEvent(Json.object().add("code", "uw-miami").add("appdata", Json.object().add("status", 3)));

        UWTicketsParentFragment parent = (UWTicketsParentFragment) UWTicketsParentFragment.newInstance(1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, parent).commitNow();
        settle();

        // With status 3 and active types stored, no notice is shown.
        assertEquals(View.GONE, parent.mNoticeView.getVisibility());
        assertEquals(2, parent.mPager.getAdapter().getCount());
        assertEquals("General", parent.mPager.getAdapter().getPageTitle(0));
        assertEquals("VIP", parent.mPager.getAdapter().getPageTitle(1));

        // Page 0 is General. The second settle loads that page's own ticket query.
        UWTicketsFragment tickets = (UWTicketsFragment) parent.getChildFragmentManager().getFragments().get(0);
        settle();
        assertEquals(2, tickets.mTicketsHolder.getChildCount());
        View soldOut = tickets.mTicketsHolder.getChildAt(0);
        // The tier is shown upper-cased from the stored header "Tier 1".
        assertEquals("TIER 1", ((TextView) soldOut.findViewById(R.id.ticket_tier)).getText().toString());
        // The sold-out ticket's view is disabled.
        assertFalse(soldOut.isEnabled());
        View available = tickets.mTicketsHolder.getChildAt(1);
        assertEquals("$150", ((TextView) available.findViewById(R.id.ticket_price)).getText().toString());
        assertTrue(available.isEnabled());
        // The link is kept on the view as a tag under tickets_ticket_link.
        assertEquals("http://127.0.0.1:8080/tickets/2", available.getTag(R.id.tickets_ticket_link));
    }

    @Test
    public void aUsersTicketsShowAgainWhenTheRegistrationPageIsMadeAgain() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FestivalServer server = signedInForRegistration(activity, registrationSeason());
        try {
            // The 5 matches the ttt_type_id of the ticket stored by signedInForRegistration, so
            // the page lists that one ticket.
            UWTicketsFragment tickets = (UWTicketsFragment) UWTicketsFragment.newInstance(1, 5, null);
            FragmentManager manager = activity.getSupportFragmentManager();
            manager.beginTransaction().add(android.R.id.content, tickets).commitNow();
            // Passport requests first, then queries and the looper, so the registration answer
            // reaches the views.
            PassportClientTest.settle();
            settle();
            assertEquals(1, tickets.mTicketsHolder.getChildCount());

            // The pager detaches a page that is out of reach and attaches it again on return.
            manager.beginTransaction().detach(tickets).commitNow();
            manager.beginTransaction().attach(tickets).commitNow();
            PassportClientTest.settle();
            settle();
            // Still one child after the view is rebuilt: the user's ticket shows again, and no
            // second copy is added.
            assertEquals(1, tickets.mTicketsHolder.getChildCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aUsersTicketsShowWhenTheRegistrationPageIsPutAwayBeforeItsAnswer() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FestivalServer server = signedInForRegistration(activity, registrationSeason());
        try {
            UWTicketsFragment tickets = (UWTicketsFragment) UWTicketsFragment.newInstance(1, 5, null);
            FragmentManager manager = activity.getSupportFragmentManager();
            manager.beginTransaction().add(android.R.id.content, tickets).commitNow();
            // The pager detaches the page before its registrations arrive.
            manager.beginTransaction().detach(tickets).commitNow();
            PassportClientTest.settle();
            settle();
            // Attached only after the answer was handled while the page was detached. The rebuilt
            // view must still show the ticket.
            manager.beginTransaction().attach(tickets).commitNow();
            PassportClientTest.settle();
            settle();
            assertEquals(1, tickets.mTicketsHolder.getChildCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRegistrationWithSeveralTypesInItsOnlyLanguageWaitsForTheUsersChoice() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // An event in its registration season, with a day and a weekend registration in English.
        FestivalServer server = signedInForRegistration(activity, Json.object().add("code", "uw-miami").add("appdata", Json.object().add("status", 2))
                .add("passport", Json.object().add("registration_code", "uw-miami").add("registration_types", Json.array()
                        .add(Json.object().add("locale", "en").add("types", Json.array()
                                .add(Json.object().add("type", "Day").add("code", "day"))
                                .add(Json.object().add("type", "Weekend").add("code", "weekend")))))));
        try {
            PassportClient.me.verified = true;
            UWTicketsFragment tickets = (UWTicketsFragment) UWTicketsFragment.newInstance(1, 5, null);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tickets).commitNow();
            PassportClientTest.settle();
            settle();

            // The tap asks for a type and sends no registration yet.
            tickets.onClick(tickets.mTicketsHolder.getChildAt(0));
            ShadowLooper.idleMainLooper();
            // The type chooser is found by its tag in the page's child fragment manager.
            assertNotNull(tickets.getChildFragmentManager().findFragmentByTag("bottomSheet"));
            // No request is pending, so nothing was sent before the user picks a type.
            assertTrue(PassportClientTest.pendingRequests().isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFailedRegistrationAnswerThatComesAfterThePageIsClosedIsDropped() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FestivalServer server = signedInForRegistration(activity, registrationSeason());
        try {
            // A token the backend no longer takes, so the registrations fail to load.
            server.tokens.clear();
            UWTicketsFragment tickets = (UWTicketsFragment) UWTicketsFragment.newInstance(1, 5, null);
            FragmentManager manager = activity.getSupportFragmentManager();
            manager.beginTransaction().add(android.R.id.content, tickets).commitNow();
            // Removed at once, before the failing answer is delivered by the settle below.
            manager.beginTransaction().remove(tickets).commitNow();
            PassportClientTest.settle();

            // The fragment has no context after removal. The test passes if handling the failed
            // answer there throws nothing.
            assertNull(tickets.getContext());
        } finally {
            server.stop();
        }
    }

    // A signed-in fan with a registration ticket stored and the given event current; the caller
    // stops the server.
    private static FestivalServer signedInForRegistration(AppCompatActivity activity, JsonObject event) throws Exception {
        Context context = activity.getApplicationContext();
        UWContextProvider.context = context;
        // Cleared so that a request queue left by another test isn't reused here.
        UWURLRequestQueue.instance = null;
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(context.getSharedPreferences("UWAppPrefs", 0));
        PassportClient.me = new PassportClient(context);
        UWThemeManager.instance = new UWThemeManager(activity, new UWTheme());
        DatabaseManager.instance = null;
        // One ticket of status register for type 5, with no link. Every registration test lists or
        // taps this ticket.
        DatabaseManager.getInstance().execute("INSERT INTO tickets_types_tickets (ttt_o_id, ttt_type_id, ttt_header, ttt_price, ttt_status) VALUES (?, ?, ?, ?, ?)",
                1, 5, "Entry", "Free", "register");
        AppSession.getInstance().setActiveEvent(event);
        FestivalServer server = new FestivalServer().start();
        Map<String, Object> account = new HashMap<>();
        account.put("email", "fan@example.org");
        // Signs the account in with token t-1 on the stub server. Clearing server.tokens
        // afterwards makes that token fail.
        UserJourney.signIn(server, account, "t-1");
        return server;
    }

    // An event in its registration season.
    private static JsonObject registrationSeason() {
        return Json.object().add("code", "uw-miami").add("appdata", Json.object().add("status", 2));
    }

    private static void settle() throws Exception {
        // Three rounds, each waiting up to ten seconds on the query executor, then running
        // main-looper work due within 50 ms. Passport requests are waited on separately through
        // PassportClientTest.settle.
        for (int i = 0; i < 3; i++) {
            AsyncQueryTask.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }
}
