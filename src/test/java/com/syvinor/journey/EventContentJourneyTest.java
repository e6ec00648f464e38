package com.syvinor.journey;

import static com.syvinor.UserJourney.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import com.syvinor.AppTestRunner;
import com.syvinor.R;
import com.syvinor.ServersUp;
import com.syvinor.UWApplication;
import com.syvinor.UWLaunchActivity;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.UWTabHolderActivityTest;
import com.syvinor.UserJourney;
import com.syvinor.activities.global.UWTourActivity;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.activities.worldwide.UWFirstLaunchActivity;
import com.syvinor.activities.worldwide.UWLoginEnrollActivity;
import com.syvinor.fragments.passport.UWPassportUpdatesFragment;
import com.syvinor.fragments.worldwide.UWLoginFragment;
import com.syvinor.fragments.worldwide.help.UWHelpContactFragment;
import com.syvinor.fragments.worldwide.help.UWHelpInfoFragment;
import com.syvinor.fragments.worldwide.help.UWHelpInfoItemFragment;
import com.syvinor.fragments.worldwide.help.UWHelpParentFragment;
import com.syvinor.fragments.worldwide.help.UWHelpSustainabilityFragment;
import com.syvinor.fragments.worldwide.help.UWHelpSustainabilityItemFragment;
import com.syvinor.fragments.worldwide.news.UWNewsItemFragment;
import com.syvinor.fragments.worldwide.settings.UWSettingsFeedbackFragment;
import com.syvinor.fragments.worldwide.social.UWSocialParentFragment;
import com.syvinor.fragments.worldwide.social.UWSocialUniversalFragment;
import com.syvinor.fragments.worldwide.sponsor.UWSponsorFragment;
import com.syvinor.fragments.worldwide.tickets.UWTicketsFragment;
import com.syvinor.fragments.worldwide.tickets.UWTicketsParentFragment;
import com.syvinor.managers.deprecated.UWAppUpdateRequestTest;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DialogHolderFragment;
import unnamed.NotificationSettingsFragment;
import unnamed.SettingsFragment;

import unnamed.PassportClient;

/**
 * A new user's event content, from the launcher on: what the event's content update stores reaches
 * the sponsors and tickets tabs, the settings' legal pages and feedback, the help and social pages
 * and the passport updates; the settings' push changes reach the backend.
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
    public void aLinkToANewsItemOfTheCurrentEventOpensIt() throws Exception {
        UWTabHolderActivity tabs = logIn(3);
        // The system hands the link to the launcher, which passes it on to the tab holder.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("festival://news?event=uw-lisbon&id=102"));
        assertEquals(UWLaunchActivity.class.getName(), tabs.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Robolectric.buildActivity(UWLaunchActivity.class, link).setup();
        settle(2000);
        UWNewsItemFragment item = null;
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            item = fragment instanceof UWNewsItemFragment ? (UWNewsItemFragment) fragment : item;
        }
        assertEquals("Aftermovie is out", item.mNewsItemTitle.getText().toString());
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

    @Test
    public void theSettingsSendFeedbackAndPushChangesToTheBackend() throws Exception {
        UWTabHolderActivity tabs = logIn(3);
        tabs.findViewById(R.id.barButtonItemSettings).performClick();
        settle(0);
        DialogHolderFragment dialog = (DialogHolderFragment) tabs.getSupportFragmentManager().findFragmentByTag("dialog");
        SettingsFragment settings = (SettingsFragment) dialog.rootFragment;

        // Notifications: the user allows them and turns media off; leaving sends the other types.
        shadowOf(tabs.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        settings.settingsContainer.findViewWithTag(3).performClick();
        ((NotificationSettingsFragment) dialog.currentFragment).pushMediaSwitch.setChecked(false);
        dialog.getChildFragmentManager().popBackStackImmediate();
        settle(500);
        assertTrue(festival.deviceRegistrations.stream().anyMatch(sent -> "uw-lisbon".equals(sent.get("current_event"))
                && "[\"alerts\",\"lineup\",\"tickets\"]".equals(sent.get("push_types"))));

        // Feedback: the row opens the form, which is sent to the event's contact link.
        settings.settingsContainer.findViewWithTag(15).performClick();
        UWSettingsFeedbackFragment feedback = (UWSettingsFeedbackFragment) dialog.currentFragment;
        settle(0);
        feedback.mNameTextField.setText("Fan");
        pick(feedback.mDepartmentSelector, 1);
        feedback.mMessageField.setText("Great beach, more shade please.");
        feedback.mSubmitButton.performClick();
        settle(500);
        Map<String, String> sent = festival.contactMessages.get(festival.contactMessages.size() - 1);
        assertEquals("Great beach, more shade please.", sent.get("message"));
        assertEquals("General", sent.get("department"));
    }

    @Test
    public void lisbonsHelpRowsOpenTheirItemsItsContactFormIsSentAndItsSocialPagesShow() throws Exception {
        UWTabHolderActivity tabs = logIn(3);
        // The help pages (which this version opens from no screen), hosted as the tab holder hosts a tab.
        UWHelpParentFragment help = (UWHelpParentFragment) UWHelpParentFragment.newInstance(1, true);
        tabs.tabNavigator.selectTab(9, help, "Help", R.id.tab_content_3);
        settle(500);

        // Contact: the form goes to the event's contact link; with the backend down it fails.
        help.mPager.setCurrentItem(3, false);
        settle(0);
        UWHelpContactFragment contact = (UWHelpContactFragment) help.pagerAdapter.getFragment(3);
        contact.mNameTextField.setText("Fan");
        contact.mSubjectField.setText("Lost towel");
        contact.mMessageField.setText("A blue towel near the lifeguard flags.");
        pick(contact.mDepartmentSelector, 3);
        contact.mSubmitButton.performClick();
        settle(500);
        assertEquals("Lost and found", festival.contactMessages.get(festival.contactMessages.size() - 1).get("department"));
        assertEquals(tabs.getString(R.string.note_contact_succeeded), note());
        festival.stop();
        try {
            contact.mSubmitButton.performClick();
            settle(500);
            assertEquals(tabs.getString(R.string.note_contact_failed), note());
        } finally {
            festival.start();
        }

        // A row opens its own item, the last row too; the item screens show in the tab's stack.
        help.mPager.setCurrentItem(0, false);
        settle(0);
        layout(((UWHelpInfoFragment) help.pagerAdapter.getFragment(0)).mRecyclerView).getChildAt(2).performClick();
        settle(0);
        assertEquals("By bike", ((UWHelpInfoItemFragment) tabs.tabNavigator.currentFragment).mHeaderTitleView.getText().toString());
        tabs.tabNavigator.popLastFragment();
        layout(((UWHelpSustainabilityFragment) help.pagerAdapter.getFragment(1)).mRecyclerView).getChildAt(1).performClick();
        settle(0);
        assertEquals("Refill", ((UWHelpSustainabilityItemFragment) tabs.tabNavigator.currentFragment).mHeaderTitleView.getText().toString());
        // The next tab tap leaves the help pages.
        tabs.tabBar.selectTab(UWTabHolderActivityTest.tab(tabs, R.id.tab_sponsor), false);
        assertTrue(UWTabHolderActivityTest.shown(tabs, R.id.tab_content_8) instanceof UWSponsorFragment);

        // Social: a page for each of the event's handles, each with its feed's posts.
        UWSocialParentFragment social = (UWSocialParentFragment) UWSocialParentFragment.newInstance(1, true);
        tabs.tabNavigator.selectTab(10, social, "Social", R.id.tab_content_4);
        settle(500);
        assertEquals(3, social.mPager.getAdapter().getCount());
        assertEquals(3, ((UWSocialUniversalFragment) social.getChildFragmentManager().getFragments().get(0)).mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aVerifiedUserSubscribesToAnEventsUpdates() throws Exception {
        UWTabHolderActivity tabs = logIn(1);
        // Not verified yet: the tap offers the verification mail, which the user asks for.
        layout(updates(tabs).mRecyclerView).getChildAt(0).findViewById(R.id.lv_event_subscribe).performClick();
        settle(500);
        find((ViewGroup) tabs.findViewById(android.R.id.content), Snackbar.SnackbarLayout.class).performClick();
        settle(500);

        // Verified, the user opens the app again (which loads the user) and subscribes.
        PassportClient.me = new PassportClient(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(UWLaunchActivity.class).setup();
        settle(1000);
        tabs = UserJourney.open(UWTabHolderActivity.class);
        layout(updates(tabs).mRecyclerView).getChildAt(0).findViewById(R.id.lv_event_subscribe).performClick();
        settle(500);
        assertEquals(Arrays.asList("uw-barcelona"), festival.subscriptions.get("fan@example.org"));
    }

    static UWPassportUpdatesFragment updates(UWTabHolderActivity tabs) throws Exception {
        tabs.findViewById(R.id.passport_updates_button).performClick();
        settle(500);
        return (UWPassportUpdatesFragment) UWTabHolderActivityTest.shown(tabs, R.id.tab_content_0);
    }

    static View find(ViewGroup group, Class<?> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = type.isInstance(child) ? child : child instanceof ViewGroup ? find((ViewGroup) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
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
        // The event's content update.
        UWAppUpdateRequestTest.waitForUpdates(1);
        settle(1000);
        return tabs;
    }

    // Picks this row of a selector's wheel, as a user turns it and confirms.
    static void pick(UWTextViewSelector selector, int row) {
        selector.textView.performClick();
        NumberPicker wheel = selector.picker.numberPicker;
        wheel.setValue(row);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, row);
        selector.getAccessoryView().findViewById(R.id.tfs_accessory_button).performClick();
    }

    // The text of the note the app showed last.
    static String note() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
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
