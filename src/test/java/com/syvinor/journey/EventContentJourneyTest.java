package com.syvinor.journey;

import static com.syvinor.UserJourney.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.syvinor.AppTestRunner;
import com.syvinor.R;
import com.syvinor.ServersUp;
import com.syvinor.UWApplication;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.UWTabHolderActivityTest;
import com.syvinor.UserJourney;
import com.syvinor.activities.global.UWTourActivity;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.activities.worldwide.UWFirstLaunchActivity;
import com.syvinor.activities.worldwide.UWLoginEnrollActivity;
import com.syvinor.fragments.passport.UWPassportUpdatesFragment;
import com.syvinor.fragments.worldwide.UWLoginFragment;
import com.syvinor.fragments.worldwide.help.UWHelpParentFragment;
import com.syvinor.fragments.worldwide.sponsor.UWSponsorFragment;
import com.syvinor.fragments.worldwide.tickets.UWTicketsFragment;
import com.syvinor.fragments.worldwide.tickets.UWTicketsParentFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * A new user's event content, from the launcher on: what the event's content update stores reaches
 * the sponsors and tickets tabs, the settings' legal pages, the help pages and the passport updates.
 */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class EventContentJourneyTest extends ServersUp {
    @Test
    public void lisbonsContentFillsItsSponsorsLegalPagesAndHelp() throws Exception {
        UWTabHolderActivity tabs = logIn(3);
        // A new user gets the tour first.
        UWTourActivity tour = UserJourney.open(UWTourActivity.class);
        tour.getPage(0).requireView().findViewById(R.id.tour_skip).performClick();
        assertTrue(tour.isFinishing());

        // Sponsors: the content's sponsors in their order; a tap opens the sponsor's page.
        tabs.tabBar.selectTab(UWTabHolderActivityTest.tab(tabs, R.id.tab_sponsor), false);
        settle(500);
        UWSponsorFragment sponsors = (UWSponsorFragment) UWTabHolderActivityTest.shown(tabs, R.id.tab_content_8);
        assertEquals(2, sponsors.mRecyclerView.getAdapter().getItemCount());
        layout(sponsors.mRecyclerView).getChildAt(0).findViewById(R.id.sponsor_image).performClick();
        assertEquals("https://www.example.org/sponsors/sea-breeze", opened(tabs));

        // The map shows Lisbon's sitemap, and offers its location button with it.
        tabs.tabBar.selectTab(UWTabHolderActivityTest.tab(tabs, R.id.tab_sitemap), false);
        assertEquals(View.VISIBLE, UWTabHolderActivityTest.shown(tabs, R.id.tab_content_6).requireView().findViewById(R.id.mapbox_my_location).getVisibility());

        // Settings offer the event's legal pages, and the tour again.
        tabs.findViewById(R.id.barButtonItemSettings).performClick();
        settle(0);
        View settings = tabs.getSupportFragmentManager().findFragmentByTag("dialog").requireView();
        settings.findViewById(R.id.settings_item_tos_row).performClick();
        assertEquals("https://www.example.org/uw/terms", opened(tabs));
        settings.findViewById(R.id.settings_tour_button).performClick();
        UserJourney.open(UWTourActivity.class);

        // The help pages (which this version opens from no screen) follow the same content.
        UWHelpParentFragment help = (UWHelpParentFragment) UWHelpParentFragment.newInstance(1, true);
        tabs.getSupportFragmentManager().beginTransaction().add(android.R.id.content, help).commitNow();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < help.mPager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(help.mPager.getAdapter().getPageTitle(i)));
        }
        assertEquals(Arrays.asList("Info", "Sustainability", "FAQ", "Contact"), titles);
    }

    @Test
    public void barcelonasTicketsAndThePassportUpdatesShowTheBackendsEvents() throws Exception {
        UWTabHolderActivity tabs = logIn(1);

        // Tickets: a tab per ticket type, a sold-out ticket off, an available one opens its shop.
        tabs.tabBar.selectTab(UWTabHolderActivityTest.tab(tabs, R.id.tab_tickets), false);
        settle(500);
        UWTicketsParentFragment tickets = (UWTicketsParentFragment) UWTabHolderActivityTest.shown(tabs, R.id.tab_content_8);
        assertEquals(2, tickets.mPager.getAdapter().getCount());
        assertEquals("VIP", tickets.mPager.getAdapter().getPageTitle(1));
        ViewGroup general = ((UWTicketsFragment) tickets.getChildFragmentManager().getFragments().get(0)).mTicketsHolder;
        assertEquals(2, general.getChildCount());
        assertTrue(!general.getChildAt(0).isEnabled() && general.getChildAt(1).isEnabled());
        general.getChildAt(1).performClick();
        assertEquals("https://www.example.org/uw/tickets/12", opened(tabs));

        // Passport updates list the events open for subscription, by their titles.
        tabs.tabBar.selectTab(UWTabHolderActivityTest.tab(tabs, R.id.tab_dashboard), false);
        tabs.findViewById(R.id.passport_updates_button).performClick();
        settle(500);
        UWPassportUpdatesFragment updates = (UWPassportUpdatesFragment) UWTabHolderActivityTest.shown(tabs, R.id.tab_content_0);
        List<String> events = new ArrayList<>();
        RecyclerView list = layout(updates.mRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            events.add(((TextView) list.getChildAt(i).findViewById(R.id.lv_event_title)).getText().toString());
        }
        assertEquals(Arrays.asList("UW Barcelona", "UW Lisbon"), events);
    }

    // Logs in a new account and ends first launch on these rows of the events list.
    public static UWTabHolderActivity logIn(int... rows) throws Exception {
        Map<String, Object> account = new HashMap<>();
        account.put("email", "fan@example.org");
        account.put("password", "secret");
        festival.addAccount(account).put("points_level", "silver");
        UserJourney.freshInstall();
        UWLoginEnrollActivity login = UserJourney.launch();
        UWLoginFragment form = (UWLoginFragment) login.fragmentHelper.currentFragment;
        form.usernameField.setText("fan@example.org");
        form.passwordField.setText("secret");
        login.findViewById(R.id.login_button_login).performClick();
        settle(500);
        UWTabHolderActivity tabs = UserJourney.firstLaunch(UserJourney.open(UWFirstLaunchActivity.class), rows);
        // The event's content update, to its end.
        settle(1000);
        WorkManager work = WorkManager.getInstance(tabs);
        for (int i = 0; i < 100 && work.getWorkInfosForUniqueWork("UWAppUpdate").get().stream().anyMatch(info -> !info.getState().isFinished()); i++) {
            settle(100);
        }
        return tabs;
    }

    static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    // The address that the web page screen the app opened last loads.
    static String opened(UWTabHolderActivity tabs) {
        Intent started = shadowOf(tabs).getNextStartedActivity();
        assertEquals(UWWebViewActivity.class.getName(), started.getComponent().getClassName());
        UWWebViewActivity page = Robolectric.buildActivity(UWWebViewActivity.class, started).setup().get();
        return shadowOf(page.webView).getLastLoadedUrl();
    }
}
