package com.syvinor.journey;

import static com.syvinor.UserJourney.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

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
import unnamed.MapFragment;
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
        UWSponsorFragment sponsors = shown(tabs, R.id.tab_content_8, UWSponsorFragment.class);
        // The sponsors come from the content database.
        waitFor("the sponsors", () -> sponsors.mRecyclerView.getAdapter() != null);
        assertEquals(2, sponsors.mRecyclerView.getAdapter().getItemCount());
        layout(sponsors.mRecyclerView).getChildAt(0).findViewById(R.id.sponsor_image).performClick();
        assertEquals("https://www.example.org/sponsors/sea-breeze", opened(tabs));

        // The map shows Lisbon's sitemap, and offers its location button with it.
        tabs.tabBar.selectTab(UWTabHolderActivityTest.tab(tabs, R.id.tab_sitemap), false);
        MapFragment map = shown(tabs, R.id.tab_content_6, MapFragment.class);
        // The map comes with the stored sitemap.
        waitFor("the sitemap's map", () -> map.mapboxView != null);
        assertEquals(View.VISIBLE, map.requireView().findViewById(R.id.mapbox_my_location).getVisibility());

        // Settings offer the event's legal pages, and the tour again.
        View settings = settings(tabs).requireView();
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
        // The tab holder routes the link a moment later; the item screen shows its news item.
        waitFor("the news item", () -> newsItem(tabs) != null && newsItem(tabs).getView() != null);
        assertEquals("Aftermovie is out", newsItem(tabs).mNewsItemTitle.getText().toString());
    }

    @Test
    public void barcelonasTicketsAndThePassportUpdatesShowTheBackendsEvents() throws Exception {
        UWTabHolderActivity tabs = logIn(1);

        // Tickets: a tab per ticket type, a sold-out ticket off, an available one opens its shop.
        tabs.tabBar.selectTab(UWTabHolderActivityTest.tab(tabs, R.id.tab_tickets), false);
        UWTicketsParentFragment tickets = shown(tabs, R.id.tab_content_8, UWTicketsParentFragment.class);
        // The ticket types come from the content database, then each type's page its tickets.
        waitFor("the ticket types", () -> tickets.mPager.getAdapter() != null);
        assertEquals(2, tickets.mPager.getAdapter().getCount());
        assertEquals("VIP", tickets.mPager.getAdapter().getPageTitle(1));
        waitFor("the general tickets", () -> {
            List<Fragment> pages = tickets.getChildFragmentManager().getFragments();
            return !pages.isEmpty() && ((UWTicketsFragment) pages.get(0)).mTicketsHolder != null
                    && ((UWTicketsFragment) pages.get(0)).mTicketsHolder.getChildCount() > 0;
        });
        ViewGroup general = ((UWTicketsFragment) tickets.getChildFragmentManager().getFragments().get(0)).mTicketsHolder;
        assertEquals(2, general.getChildCount());
        assertTrue(!general.getChildAt(0).isEnabled() && general.getChildAt(1).isEnabled());
        general.getChildAt(1).performClick();
        assertEquals("https://www.example.org/uw/tickets/12", opened(tabs));

        // Passport updates list the events open for subscription, by their titles.
        tabs.tabBar.selectTab(UWTabHolderActivityTest.tab(tabs, R.id.tab_dashboard), false);
        UWPassportUpdatesFragment updates = updates(tabs);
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
        DialogHolderFragment dialog = settings(tabs);
        SettingsFragment settings = (SettingsFragment) dialog.rootFragment;

        // Notifications: the user allows them and turns media off; leaving sends the other types.
        shadowOf(tabs.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        settings.settingsContainer.findViewWithTag(3).performClick();
        ((NotificationSettingsFragment) dialog.currentFragment).pushMediaSwitch.setChecked(false);
        int registrations = festival.deviceRegistrations.size();
        dialog.getChildFragmentManager().popBackStackImmediate();
        waitFor("the push types to reach the backend", () -> festival.deviceRegistrations.size() > registrations);
        assertTrue(festival.deviceRegistrations.stream().anyMatch(sent -> "uw-lisbon".equals(sent.get("current_event"))
                && "[\"alerts\",\"lineup\",\"tickets\"]".equals(sent.get("push_types"))));

        // Feedback: the row opens the form, which is sent to the event's contact link.
        settings.settingsContainer.findViewWithTag(15).performClick();
        UWSettingsFeedbackFragment feedback = (UWSettingsFeedbackFragment) dialog.currentFragment;
        // The form takes the signed-in user's email from the user it loads.
        waitFor("the user's email in the feedback form", () -> !feedback.mEmailTextField.getText().toString().isEmpty());
        feedback.mNameTextField.setText("Fan");
        pick(feedback.mDepartmentSelector, 1);
        feedback.mMessageField.setText("Great beach, more shade please.");
        int messages = festival.contactMessages.size();
        feedback.mSubmitButton.performClick();
        waitFor("the feedback to reach the backend", () -> festival.contactMessages.size() > messages);
        Map<String, String> sent = festival.contactMessages.get(festival.contactMessages.size() - 1);
        assertEquals("Great beach, more shade please.", sent.get("message"));
        assertEquals("General", sent.get("department"));
        assertEquals(feedback.mEmailTextField.getText().toString(), sent.get("guest_email"));
    }

    @Test
    public void lisbonsHelpRowsOpenTheirItemsItsContactFormIsSentAndItsSocialPagesShow() throws Exception {
        UWTabHolderActivity tabs = logIn(3);
        // The help pages (which this version opens from no screen), hosted as the tab holder hosts a tab.
        UWHelpParentFragment help = (UWHelpParentFragment) UWHelpParentFragment.newInstance(1, true);
        tabs.tabNavigator.selectTab(9, help, "Help", R.id.tab_content_3);
        waitFor("the help pages", () -> help.pagerAdapter != null);
        // Each page loads its rows from the content database when the pager makes its view; the
        // first two show theirs before the user moves on.
        UWHelpInfoFragment info = (UWHelpInfoFragment) help.pagerAdapter.getFragment(0);
        UWHelpSustainabilityFragment sustainability = (UWHelpSustainabilityFragment) help.pagerAdapter.getFragment(1);
        waitFor("the first pages' rows", () -> info.getView() != null && info.mRecyclerView.getAdapter() != null
                && sustainability.getView() != null && sustainability.mRecyclerView.getAdapter() != null);

        // Contact: the form goes to the event's contact link; with the backend down it fails.
        help.mPager.setCurrentItem(3, false);
        UWHelpContactFragment contact = (UWHelpContactFragment) help.pagerAdapter.getFragment(3);
        waitFor("the contact page", () -> contact.getView() != null);
        contact.mNameTextField.setText("Fan");
        contact.mSubjectField.setText("Lost towel");
        contact.mMessageField.setText("A blue towel near the lifeguard flags.");
        pick(contact.mDepartmentSelector, 3);
        Dialog before = ShadowDialog.getLatestDialog();
        contact.mSubmitButton.performClick();
        waitFor("the contact form's note", () -> ShadowDialog.getLatestDialog() != before);
        assertEquals("Lost and found", festival.contactMessages.get(festival.contactMessages.size() - 1).get("department"));
        assertEquals(tabs.getString(R.string.note_contact_succeeded), note());
        festival.stop();
        try {
            Dialog succeeded = ShadowDialog.getLatestDialog();
            contact.mSubmitButton.performClick();
            waitFor("the contact form's note", () -> ShadowDialog.getLatestDialog() != succeeded);
            assertEquals(tabs.getString(R.string.note_contact_failed), note());
        } finally {
            festival.start();
        }

        // A row opens its own item, the last row too; the item screens show in the tab's stack.
        help.mPager.setCurrentItem(0, false);
        waitFor("the info rows", () -> info.getView() != null && info.mRecyclerView.getAdapter() != null);
        layout(info.mRecyclerView).getChildAt(2).performClick();
        assertEquals("By bike", item(tabs, UWHelpInfoItemFragment.class).mHeaderTitleView.getText().toString());
        tabs.tabNavigator.popLastFragment();
        waitFor("the sustainability rows", () -> sustainability.getView() != null && sustainability.mRecyclerView.getAdapter() != null);
        layout(sustainability.mRecyclerView).getChildAt(1).performClick();
        assertEquals("Refill", item(tabs, UWHelpSustainabilityItemFragment.class).mHeaderTitleView.getText().toString());
        // The next tab tap leaves the help pages.
        tabs.tabBar.selectTab(UWTabHolderActivityTest.tab(tabs, R.id.tab_sponsor), false);
        assertTrue(UWTabHolderActivityTest.shown(tabs, R.id.tab_content_8) instanceof UWSponsorFragment);

        // Social: a page for each of the event's handles, each with its feed's posts.
        UWSocialParentFragment social = (UWSocialParentFragment) UWSocialParentFragment.newInstance(1, true);
        tabs.tabNavigator.selectTab(10, social, "Social", R.id.tab_content_4);
        // The handles come from the content database, then the first page loads its feed.
        waitFor("the first social feed", () -> social.mPager != null && social.mPager.getAdapter() != null
                && !social.getChildFragmentManager().getFragments().isEmpty()
                && ((UWSocialUniversalFragment) social.getChildFragmentManager().getFragments().get(0)).mRecyclerView != null
                && ((UWSocialUniversalFragment) social.getChildFragmentManager().getFragments().get(0)).mRecyclerView.getAdapter() != null);
        assertEquals(3, social.mPager.getAdapter().getCount());
        assertEquals(3, ((UWSocialUniversalFragment) social.getChildFragmentManager().getFragments().get(0)).mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aVerifiedUserSubscribesToAnEventsUpdates() throws Exception {
        UWTabHolderActivity first = logIn(1);
        // Not verified yet: the tap offers the verification mail, which the user asks for.
        subscribeButton(updates(first)).performClick();
        ViewGroup content = first.findViewById(android.R.id.content);
        waitFor("the verification snackbar", () -> find(content, Snackbar.SnackbarLayout.class) != null);
        find(content, Snackbar.SnackbarLayout.class).performClick();
        Map<String, Object> account = festival.accounts.get("fan@example.org");
        waitFor("the verification request answered", () -> "verified".equals(account.get("status")) && UserJourney.answered());

        // Verified, the user opens the app again (which loads the user) and subscribes.
        PassportClient.me = new PassportClient(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(UWLaunchActivity.class).setup();
        waitFor("the verified user loaded", () -> PassportClient.getInstance().verified);
        UWTabHolderActivity tabs = UserJourney.open(UWTabHolderActivity.class);
        subscribeButton(updates(tabs)).performClick();
        waitFor("the subscription request answered", () -> festival.subscriptions.containsKey("fan@example.org")
                && !festival.subscriptions.get("fan@example.org").isEmpty() && UserJourney.answered());
        assertEquals(Arrays.asList("uw-barcelona"), festival.subscriptions.get("fan@example.org"));
    }

    // Opens the passport updates from the dashboard; their list shows once the user's
    // subscriptions and registrations are answered.
    static UWPassportUpdatesFragment updates(UWTabHolderActivity tabs) {
        tabs.findViewById(R.id.passport_updates_button).performClick();
        UWPassportUpdatesFragment updates = shown(tabs, R.id.tab_content_0, UWPassportUpdatesFragment.class);
        waitFor("the passport updates", () -> updates.mRecyclerView.getAdapter() != null);
        return updates;
    }

    // The first row's subscribe button, once the row is bound with the tap's listener.
    static View subscribeButton(UWPassportUpdatesFragment updates) {
        View[] button = new View[1];
        waitFor("the first row's subscribe button", () -> {
            RecyclerView list = layout(updates.mRecyclerView);
            button[0] = list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.lv_event_subscribe) : null;
            return button[0] != null && button[0].hasOnClickListeners();
        });
        return button[0];
    }

    // The fragment of this type that the tab holder shows in the container, once it shows it.
    static <T extends Fragment> T shown(UWTabHolderActivity tabs, int container, Class<T> type) {
        waitFor(type.getSimpleName() + " to show", () -> type.isInstance(UWTabHolderActivityTest.shown(tabs, container)));
        return type.cast(UWTabHolderActivityTest.shown(tabs, container));
    }

    // The item screen of this type that the tab's stack shows on top, once its view is made.
    static <T extends Fragment> T item(UWTabHolderActivity tabs, Class<T> type) {
        waitFor(type.getSimpleName() + " to show", () -> type.isInstance(tabs.tabNavigator.currentFragment)
                && tabs.tabNavigator.currentFragment.getView() != null);
        return type.cast(tabs.tabNavigator.currentFragment);
    }

    // Opens the settings from the tab holder's bar; the dialog holds them once their view is made.
    static DialogHolderFragment settings(UWTabHolderActivity tabs) {
        tabs.findViewById(R.id.barButtonItemSettings).performClick();
        waitFor("the settings", () -> {
            DialogHolderFragment dialog = (DialogHolderFragment) tabs.getSupportFragmentManager().findFragmentByTag("dialog");
            return dialog != null && dialog.rootFragment != null && dialog.rootFragment.getView() != null;
        });
        return (DialogHolderFragment) tabs.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    // The news item screen that the tab holder holds, if any.
    static UWNewsItemFragment newsItem(UWTabHolderActivity tabs) {
        UWNewsItemFragment item = null;
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            item = fragment instanceof UWNewsItemFragment ? (UWNewsItemFragment) fragment : item;
        }
        return item;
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
        UWTabHolderActivity tabs = UserJourney.firstLaunch(UserJourney.open(UWFirstLaunchActivity.class), rows);
        // The event's content update, and the passport requests of the tab holder's start.
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        waitFor("the event's content update", () -> {
            List<WorkInfo> updates = work.getWorkInfosForUniqueWork("UWAppUpdate").get();
            return !updates.isEmpty() && updates.stream().allMatch(info -> info.getState().isFinished()) && UserJourney.answered();
        });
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
