/*
 * Drives the tab holder activity under Robolectric against the festival backend replacement that
 * ServersUp provides. Each test first seeds shared singletons: the theme manager, the event
 * repository's selected and current events, and the tour-displayed preference. It then builds the
 * activity, taps tabs, the event switcher and list rows, and checks which fragment is visible in
 * which tab container. The event list loads asynchronously, so every test waits for the
 * repository's allEvents before it looks events up by code. The static helpers tab and shown turn
 * a tab's item id into its index in the bar and find the visible fragment of a container once the
 * main looper has drained.
 */
package com.syvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.eclipsesource.json.Json;

import com.syvinor.fragments.worldwide.lineup.v2.UWLineupContainerFragment;
import com.syvinor.activities.global.UWYouTubeVideoActivity;
import com.syvinor.fragments.worldwide.media.UWMediaParentFragment;
import com.syvinor.managers.deprecated.UWAppUpdateRequestTest;
import com.syvinor.fragments.worldwide.media.UWMediaGalleryFragment;
import com.syvinor.fragments.worldwide.media.UWMediaVideoFragment;
import com.syvinor.fragments.worldwide.news.UWNewsListFragment;
import com.syvinor.fragments.worldwide.sponsor.UWSponsorFragment;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.zoho.desk.asap.ZDPortalHomeTest;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.platform.sdk.ZPlatformMainActivity;
import com.zoho.desk.platform.sdk.ZPlatformUIManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppSession;
import unnamed.DialogHolderFragment;
import unnamed.GalleryOverview;
import unnamed.MapFragment;
import unnamed.PassportClient;
import unnamed.PreferencesEditorHolder;
import unnamed.SettingsFragment;
import unnamed.TabItemView;
import unnamed.UserEventRepository;

/**
 * The tab holder as the app opens it for a signed-in user whose events come from the festival
 * backend: dashboard first, the tabs, the event switcher and the help entry.
 */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class UWTabHolderActivityTest extends ServersUp {
    // The signed-in user is static state: other tests of this process start as guests.
    @After
    public void tearDown() {
        // Resets the help-desk platform's static UI manager, which the first test fills when it
        // opens the help home.
        ZPlatformUIManager.Companion.clear();
        // With no token holder, PassportClient.me has no token for the next test; otherwise this
        // test's token would carry over.
        PassportClient.me.tokenHolder = null;
    }

    @Test
    public void opensOnTheDashboardSwitchesTabsAndEventsAndOpensTheHelpDesk() {
        Map<String, String> account = new HashMap<>();
        account.put("email", "fan@example.org");
        account.put("firstname", "Ann");
        // Adds the account to the festival replacement, maps token "t-1" to its email, and gives
        // the passport client a token holder carrying "t-1", so requests go out as this user.
        UserJourney.signIn(festival, account, "t-1");
        // The session keeps an earlier test's theme manager (static state): this application gets its own.
        UWThemeManager.instance = new UWThemeManager(RuntimeEnvironment.getApplication(), new UWTheme());
        // The repository is a process-wide singleton, and its allEvents value stays null until the
        // start-up load has finished.
        UserEventRepository repository = UserEventRepository.instance;
        ZDPortalHomeTest.waitFor(() -> repository.allEvents.getValue() != null);
        // findEventByCode needs allEvents loaded, which is why the wait above comes first.
        UWAppEvent amsterdam = repository.findEventByCode("uw-amsterdam");
        UWAppEvent lisbon = repository.findEventByCode("uw-lisbon");
        ArrayList<UWAppEvent.Compact> selected = new ArrayList<>();
        // The Compact flag marks the main event: Amsterdam is main and Lisbon is the other, so the
        // switcher later lists Lisbon as its only row.
        selected.add(new UWAppEvent.Compact(amsterdam, true));
        selected.add(new UWAppEvent.Compact(lisbon, false));
        UserEventRepository.Companion.saveSelectedEvents(selected);
        // Amsterdam is made current before the activity is built, so the tab holder opens on its
        // off-season menu.
        repository.selectEvent(null, amsterdam);

        // Sets the key that UWTourActivity stores when it opens. commit writes synchronously, so
        // the value is in place before the activity reads preferences.
        PreferencesEditorHolder.getInstance().preferences.edit().putBoolean("UWAppTourDisplayed", true).commit();

        // setup runs create, start, resume and visible, so the tab fragments are attached before
        // the asserts.
        UWTabHolderActivity activity = Robolectric.buildActivity(UWTabHolderActivity.class).setup().get();
        // Runs work posted during creation, such as fragment transactions, so the dashboard's
        // visibility is final.
        shadowOf(Looper.getMainLooper()).idle();

        // Off-season menu: dashboard, news, media, help; the dashboard shows first.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.fragment_title_dashboard)).isVisible());
        // Each tab has its own container: news lands in tab_content_2 and media in tab_content_1,
        // so a container id does not follow the tab's position.
        activity.tabBar.selectTab(tab(activity, R.id.tab_news), false);
        assertTrue(shown(activity, R.id.tab_content_2) instanceof UWNewsListFragment);
        activity.tabBar.selectTab(tab(activity, R.id.tab_media), false);
        assertTrue(shown(activity, R.id.tab_content_1) instanceof UWMediaParentFragment);

        // The switcher lists the other selected event; picking it makes it current, with its menu.
        activity.switcherButton.performClick();
        // Runs the switcher's posted work so that its event rows exist in tabSwitchEventHolder
        // before one is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 is the only other selected event, Lisbon.
        activity.tabSwitchEventHolder.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("uw-lisbon", repository.currentEvent.getValue().getCode());
        // Switching events puts the navigator back on its first tab, index 0.
        assertEquals(0, activity.tabNavigator.currentTab);
        // Line-up and site map are not on Amsterdam's off-season menu, so these taps also prove
        // that Lisbon's menu replaced it.
        activity.tabBar.selectTab(tab(activity, R.id.tab_lineup), false);
        assertTrue(shown(activity, R.id.tab_content_5) instanceof UWLineupContainerFragment);
        activity.tabBar.selectTab(tab(activity, R.id.tab_sitemap), false);
        assertTrue(shown(activity, R.id.tab_content_6) instanceof MapFragment);

        // Back on Amsterdam, whose help desk the tab holder sets up; help opens its home.
        activity.switcherButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Lisbon is now current, so child 0 is Amsterdam.
        activity.tabSwitchEventHolder.getChildAt(0).performClick();
        // Polls until the help-desk SDK reports that its first fetch for Amsterdam is done, before
        // the help tab is selected.
        ZDPortalHomeTest.waitFor(() -> ZohoDeskPrefUtil.getInstance(activity).isInitFetchDone());
        activity.tabBar.selectTab(tab(activity, R.id.tab_help), false);
        // The help tab starts an activity rather than showing a fragment. Robolectric only records
        // the intent, so the test builds that activity from it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        ZPlatformMainActivity home = Robolectric.buildActivity(ZPlatformMainActivity.class, started).setup().get();
        // The help home fills its rows asynchronously, and rowTitles stays empty until it has.
        ZDPortalHomeTest.waitFor(() -> !ZDPortalHomeTest.rowTitles(home).isEmpty());
        assertTrue(ZDPortalHomeTest.rowTitles(home).contains("Knowledge base"));
    }

    @Test
    public void anInSeasonEventOffersItsTabsAndEachOpens() {
        // No sign-in here: unlike the first test, this one runs with no token holder.
        UWThemeManager.instance = new UWThemeManager(RuntimeEnvironment.getApplication(), new UWTheme());
        UserEventRepository repository = UserEventRepository.instance;
        ZDPortalHomeTest.waitFor(() -> repository.allEvents.getValue() != null);
        UWAppEvent lisbon = repository.findEventByCode("uw-lisbon");
        ArrayList<UWAppEvent.Compact> selected = new ArrayList<>();
        // Lisbon is the only selected event and the main one, so the switcher has nothing else to
        // offer.
        selected.add(new UWAppEvent.Compact(lisbon, true));
        UserEventRepository.Companion.saveSelectedEvents(selected);
        repository.selectEvent(null, lisbon);
        PreferencesEditorHolder.getInstance().preferences.edit().putBoolean("UWAppTourDisplayed", true).commit();

        UWTabHolderActivity activity = Robolectric.buildActivity(UWTabHolderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Seven tabs take two rows, so the bar's expand button shows.
        assertEquals(View.VISIBLE, activity.tabCenterExpandButton.getVisibility());
        activity.tabBar.selectTab(tab(activity, R.id.tab_lineup), false);
        assertTrue(shown(activity, R.id.tab_content_5) instanceof UWLineupContainerFragment);
        activity.tabBar.selectTab(tab(activity, R.id.tab_sitemap), false);
        assertTrue(shown(activity, R.id.tab_content_6) instanceof MapFragment);
        // Sponsor shows in tab_content_8, another case where the container number differs from the
        // tab's place in the bar.
        activity.tabBar.selectTab(tab(activity, R.id.tab_sponsor), false);
        assertTrue(shown(activity, R.id.tab_content_8) instanceof UWSponsorFragment);
    }

    @Test
    public void aTabEmptiedByAnEventSwitchShowsItsMenuButtonAgain() throws Exception {
        // Amsterdam becomes main and current, with Lisbon as the other event, and the helper
        // returns after one update has stored Amsterdam's galleries.
        UWTabHolderActivity activity = startWithEvents("switch@example.org", "t-switch", "uw-amsterdam", "uw-lisbon");
        UserEventRepository repository = UserEventRepository.instance;

        // A gallery opened on the media tab shows the back button.
        UWMediaGalleryFragment galleries = galleries(openGalleries(activity));
        // Gives the recycler an explicit 1080x1920 layout; until it is laid out it has no child
        // views, and child 0 is needed below.
        galleries.mRecyclerView.measure(0, 0);
        galleries.mRecyclerView.layout(0, 0, 1080, 1920);
        // Tapping the first gallery opens its detail inside the media tab, which is what makes the
        // back button appear.
        galleries.mRecyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.backButton.getVisibility());

        // Switching to the other event and back empties the tab: it opens on its root, with the menu button.
        for (int i = 0; i < 2; i++) {
            activity.switcherButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity.tabSwitchEventHolder.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("uw-amsterdam", repository.currentEvent.getValue().getCode());
        activity.tabBar.selectTab(tab(activity, R.id.tab_media), false);
        assertTrue(shown(activity, R.id.tab_content_1) instanceof UWMediaParentFragment);
        // At the tab's root the bar shows the menu button and hides the back button, the reverse
        // of the gallery detail state above.
        assertEquals(View.VISIBLE, activity.menuButton.getVisibility());
        assertEquals(View.GONE, activity.backButton.getVisibility());
    }

    @Test
    public void theUserLogsOutFromTheSettings() {
        Map<String, String> account = new HashMap<>();
        account.put("email", "push@example.org");
        // This account has no first name, only an email.
        UserJourney.signIn(festival, account, "t-push");
        UWThemeManager.instance = new UWThemeManager(RuntimeEnvironment.getApplication(), new UWTheme());
        ZDPortalHomeTest.waitFor(() -> UserEventRepository.instance.allEvents.getValue() != null);
        PreferencesEditorHolder.getInstance().preferences.edit().putBoolean("UWAppTourDisplayed", true).commit();
        // The settings button is tapped without idling first, and the idle after the click runs
        // the work that shows the dialog.
        UWTabHolderActivity activity = Robolectric.buildActivity(UWTabHolderActivity.class).setup().get();
        activity.findViewById(R.id.barButtonItemSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings screen comes up inside a DialogHolderFragment added under the tag "dialog".
        DialogHolderFragment dialog = (DialogHolderFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");

        ((SettingsFragment) dialog.rootFragment).logoutButton.performClick();
        // Logout completes asynchronously, and getDialog becomes null once the holder is
        // dismissed.
        ZDPortalHomeTest.waitFor(() -> dialog.getDialog() == null);
        // Logout must both remove "t-push" from the server's tokens and leave the client with no
        // access token.
        assertTrue(!festival.tokens.containsKey("t-push") && !PassportClient.me.hasAccessToken());
    }

    @Test
    public void aVideoRowsPlayOpensItsPlayer() {
        UWThemeManager.instance = new UWThemeManager(RuntimeEnvironment.getApplication(), new UWTheme());
        ZDPortalHomeTest.waitFor(() -> UserEventRepository.instance.allEvents.getValue() != null);
        PreferencesEditorHolder.getInstance().preferences.edit().putBoolean("UWAppTourDisplayed", true).commit();
        UWTabHolderActivity activity = Robolectric.buildActivity(UWTabHolderActivity.class).setup().get();
        activity.tabBar.selectTab(tab(activity, R.id.tab_media), false);
        UWMediaParentFragment media = (UWMediaParentFragment) shown(activity, R.id.tab_content_1);
        // The media parent adds its child pages asynchronously, and the first child fragment is
        // the video list.
        ZDPortalHomeTest.waitFor(() -> media.getChildFragmentManager().getFragments().size() > 0);
        UWMediaVideoFragment videos = (UWMediaVideoFragment) media.getChildFragmentManager().getFragments().get(0);
        // The adapter arrives with the videos, so the rows can only be laid out after it is set.
        ZDPortalHomeTest.waitFor(() -> videos.mRecyclerView.getAdapter() != null);
        videos.mRecyclerView.measure(0, 0);
        videos.mRecyclerView.layout(0, 0, 1080, 1920);

        videos.mRecyclerView.getChildAt(0).findViewById(R.id.media_item_play).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(UWYouTubeVideoActivity.class.getName(), player.getComponent().getClassName());
        // The player is started with the video id under the "UWYoutubeVideoKey" extra, the same
        // key UWYouTubeVideoActivityTest opens with.
        assertEquals("dQw4w9WgXcQ", player.getStringExtra("UWYoutubeVideoKey"));
    }

    @Test
    public void theGalleriesPageListsTheCurrentEventsGalleries() throws Exception {
        UWTabHolderActivity activity = startWithEvents("gallery@example.org", "t-gallery", "uw-amsterdam");
        List<String> titles = new ArrayList<>();
        // items holds the gallery fragment's overviews, filled from the current event's stored
        // content.
        for (GalleryOverview gallery : galleries(openGalleries(activity)).items) {
            titles.add(gallery.title);
        }
        // Order counts: titles must come back in the order the fragment holds them.
        assertEquals(Arrays.asList("Friday", "Saturday"), titles);
    }

    /**
     * Signs a user in whose chosen events are the given ones, the first one current, and starts the
     * tab holder once the start's daily update has stored that event's content (its galleries with it).
     */
    private UWTabHolderActivity startWithEvents(String email, String token, String... codes) throws Exception {
        Map<String, String> account = new HashMap<>();
        account.put("email", email);
        UserJourney.signIn(festival, account, token);
        UWThemeManager.instance = new UWThemeManager(RuntimeEnvironment.getApplication(), new UWTheme());
        UserEventRepository repository = UserEventRepository.instance;
        ZDPortalHomeTest.waitFor(() -> repository.allEvents.getValue() != null);
        ArrayList<UWAppEvent.Compact> selected = new ArrayList<>();
        for (String code : codes) {
            // selected.isEmpty() is true only on the first pass, so codes[0] is the main event.
            // For example, ("uw-amsterdam", "uw-lisbon") gives [Amsterdam main, Lisbon other].
            selected.add(new UWAppEvent.Compact(repository.findEventByCode(code), selected.isEmpty()));
        }
        UserEventRepository.Companion.saveSelectedEvents(selected);
        // The session's active event is set to the same code, as a JSON object holding only
        // "code", in step with the repository below.
        AppSession.getInstance().setActiveEvent(Json.object().add("code", codes[0]));
        repository.selectEvent(null, repository.findEventByCode(codes[0]));
        PreferencesEditorHolder.getInstance().preferences.edit().putBoolean("UWAppTourDisplayed", true).commit();
        UWTabHolderActivity activity = Robolectric.buildActivity(UWTabHolderActivity.class).setup().get();
        // The activity is returned only after this wait, so callers read stored content rather
        // than an empty list.
        UWAppUpdateRequestTest.waitForUpdates(1);
        return activity;
    }

    /** Opens the media tab's galleries page and waits for its galleries. */
    static UWMediaParentFragment openGalleries(UWTabHolderActivity activity) {
        activity.tabBar.selectTab(tab(activity, R.id.tab_media), false);
        UWMediaParentFragment media = (UWMediaParentFragment) shown(activity, R.id.tab_content_1);
        // The pager has no adapter until the parent has built its pages, and moving the page
        // before that has no page to move to.
        ZDPortalHomeTest.waitFor(() -> media.viewPager.getAdapter() != null);
        // Moves to the pager's second page, the galleries page; false skips the scroll animation.
        media.viewPager.setCurrentItem(1, false);
        // galleries returns null until the gallery fragment is attached, hence the null check
        // before items is read.
        ZDPortalHomeTest.waitFor(() -> galleries(media) != null && galleries(media).items != null);
        return media;
    }

    /**
     * Scans the parent's child fragments and returns the first UWMediaGalleryFragment, or null
     * while none is attached.
     */
    static UWMediaGalleryFragment galleries(UWMediaParentFragment media) {
        for (Fragment page : media.getChildFragmentManager().getFragments()) {
            if (page instanceof UWMediaGalleryFragment) {
                return (UWMediaGalleryFragment) page;
            }
        }
        return null;
    }

    /**
     * Scans the bar's tab views for the item id and returns its position. With duplicate ids,
     * indexOf gives the first, and an unknown id fails the test with an AssertionError naming it.
     */
    public static int tab(UWTabHolderActivity activity, int id) {
        for (TabItemView item : activity.tabBar.tabs) {
            if (item.getItemId() == id) {
                return activity.tabBar.tabs.indexOf(item);
            }
        }
        throw new AssertionError("no tab " + id);
    }

    /**
     * Drains the main looper so pending transactions are applied, then returns the first top-level
     * fragment placed in that container and visible. It returns null if there is none, which makes
     * the callers' instanceof asserts fail.
     */
    public static Fragment shown(UWTabHolderActivity activity, int container) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == container && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
