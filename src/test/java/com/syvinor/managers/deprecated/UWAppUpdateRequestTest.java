/*
 * Drives the tab holder activity under Robolectric against the fake festival backend. It checks
 * that each event switch adds one more finished WorkManager job under the unique name
 * "UWAppUpdate", and that the line-up tab then shows that event's artists. The test first builds
 * the signed-in state the activity reads when it is created: repository events, three saved
 * selections, session events and the tour preference. switchEvent, openLineup and names drive and
 * read the UI, while updates and waitForUpdates count finished jobs. Each switch is therefore
 * followed by a wait for the next count before the line-up is read.
 */
package com.syvinor.managers.deprecated;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonValue;
import com.syvinor.AppTestRunner;
import com.syvinor.R;
import com.syvinor.ServersUp;
import com.syvinor.UWApplication;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.UWTabHolderActivityTest;
import com.syvinor.UserJourney;
import com.syvinor.fragments.worldwide.lineup.v2.UWLineupContainerFragment;
import com.syvinor.objects.UWArtistSet;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.zoho.desk.asap.ZDPortalHomeTest;

import java.nio.file.Files;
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
import unnamed.LineupItem;
import unnamed.PassportClient;
import unnamed.PreferencesEditorHolder;
import unnamed.UserEventRepository;

/** The line-up tab's content, as the tab holder's app update stores it from the festival backend. */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class UWAppUpdateRequestTest extends ServersUp {
    /**
     * Runs after each test; PassportClient.me is reached statically, so clearing its token holder
     * keeps this test's signed-in token from carrying into a later test.
     */
    @After
    public void tearDown() {
        PassportClient.me.tokenHolder = null;
    }

    @Test
    public void theLineupTabListsTheCurrentEventsArtistsAndKeepsThemWhenAnUpdateFails() throws Exception {
        // A signed-in user whose first launch picked Amsterdam (current, off season), Barcelona
        // and Lisbon.
        Map<String, String> account = new HashMap<>();
        account.put("email", "fan@example.org");
        UserJourney.signIn(festival, account, "t-1");
        // All setup from here to the preference write comes before Robolectric builds the
        // activity, because the activity reads this state when it is created.
        UWThemeManager.instance = new UWThemeManager(RuntimeEnvironment.getApplication(), new UWTheme());
        UserEventRepository repository = UserEventRepository.instance;
        // allEvents is filled after sign-in rather than at once; findEventByCode below needs it,
        // so this polls until the value is non-null.
        ZDPortalHomeTest.waitFor(() -> repository.allEvents.getValue() != null);
        ArrayList<UWAppEvent.Compact> selected = new ArrayList<>();
        for (String code : new String[]{"uw-amsterdam", "uw-barcelona", "uw-lisbon"}) {
            // The second Compact argument is true only for "uw-amsterdam", the one event flagged
            // as current.
            selected.add(new UWAppEvent.Compact(repository.findEventByCode(code), code.equals("uw-amsterdam")));
        }
        UserEventRepository.Companion.saveSelectedEvents(selected);
        // Reads the backend's own events file as UTF-8 and passes every object in its top-level
        // array to the session, so the session holds the same events the backend serves.
        for (JsonValue event : Json.parse(new String(Files.readAllBytes(festival.eventsFile), "UTF-8")).asArray()) {
            AppSession.getInstance().setSelectedEvent(event.asObject());
        }
        AppSession.getInstance().setActiveEvent(Json.object().add("code", "uw-amsterdam"));
        // The repository is pointed at Amsterdam as well, so session and repository agree on the
        // event before start-up.
        repository.selectEvent(null, repository.findEventByCode("uw-amsterdam"));
        // commit() writes synchronously, so the flag is stored before the activity built below
        // reads preferences.
        PreferencesEditorHolder.getInstance().preferences.edit().putBoolean("UWAppTourDisplayed", true).commit();

        // The start's daily update stores Amsterdam's content (its previous line-ups).
        UWTabHolderActivity activity = Robolectric.buildActivity(UWTabHolderActivity.class).setup().get();
        // The bar takes up the activity's expand button when it is first drawn.
        activity.tabBar.draw(new Canvas(Bitmap.createBitmap(1080, 400, Bitmap.Config.ARGB_8888)));
        // Exactly one finished job means the start-up update has run; the next assertion also
        // requires that it succeeded rather than just finished.
        waitForUpdates(1);
        assertEquals(WorkInfo.State.SUCCEEDED, updates().get(0).getState());

        // Switching to Barcelona, then Lisbon, updates the line-up to theirs, with stages and times.
        switchEvent(activity, "uw-barcelona");
        waitForUpdates(2);
        // The comparison is order-sensitive, so the list fragment's item order is part of what is
        // checked.
        assertEquals(Arrays.asList("Dani Ferrer", "Lucia Vega", "Port Nord"), names(openLineup(activity)));
        switchEvent(activity, "uw-lisbon");
        waitForUpdates(3);
        UWLineupContainerFragment lineup = openLineup(activity);
        assertEquals(Arrays.asList("Aurora Lane", "Kai Mendes", "Mira Solis", "The Night Shift"), names(lineup));
        // The first flattened item is Aurora Lane's set; the cast throws ClassCastException if
        // another item type sits there.
        UWArtistSet aurora = (UWArtistSet) lineup.currentListFragment.flatSets.get(0);
        assertEquals("Beach Stage", aurora.getStage());
        assertEquals("8:00 PM - 9:30 PM", aurora.getSetTime().getSetTimeString());

        // Back on Barcelona with the backend gone, the failed update leaves Lisbon's line-up.
        festival.stop();
        // With the backend stopped, the update this switch starts is expected to fail.
        switchEvent(activity, "uw-barcelona");
        waitForUpdates(4);
        // Of all four finished jobs exactly one may be FAILED, so the three earlier updates must
        // not have failed.
        assertEquals(1, updates().stream().filter(info -> info.getState() == WorkInfo.State.FAILED).count());
        assertEquals(Arrays.asList("Aurora Lane", "Kai Mendes", "Mira Solis", "The Night Shift"), names(openLineup(activity)));
    }

    /**
     * Opens the switcher and clicks each row whose tag is a UWAppEvent with the given code; rows
     * with other tags are skipped, and if none matches nothing is clicked. The first idle lets the
     * switcher rows be built before they are scanned; the second runs the work queued by the row
     * click.
     */
    public static void switchEvent(UWTabHolderActivity activity, String code) {
        activity.switcherButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < activity.tabSwitchEventHolder.getChildCount(); i++) {
            View row = activity.tabSwitchEventHolder.getChildAt(i);
            if (row.getTag() instanceof UWAppEvent && ((UWAppEvent) row.getTag()).getCode().equals(code)) {
                row.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selects the line-up tab, takes the fragment shown in tab_content_5 and waits until its list
     * fragment exists and holds at least one flattened set, so callers always read a populated
     * list.
     */
    static UWLineupContainerFragment openLineup(UWTabHolderActivity activity) {
        activity.tabBar.selectTab(UWTabHolderActivityTest.tab(activity, R.id.tab_lineup), false);
        UWLineupContainerFragment lineup = (UWLineupContainerFragment) UWTabHolderActivityTest.shown(activity, R.id.tab_content_5);
        ZDPortalHomeTest.waitFor(() -> lineup.currentListFragment != null && !lineup.currentListFragment.flatSets.isEmpty());
        return lineup;
    }

    /**
     * Collects the names of the flattened items in display order; every item must be a LineupItem
     * or the cast throws.
     */
    static List<String> names(UWLineupContainerFragment lineup) {
        List<String> names = new ArrayList<>();
        for (Object item : lineup.currentListFragment.flatSets) {
            names.add(((LineupItem) item).getName());
        }
        return names;
    }

    /**
     * Blocks on the returned future for the WorkInfo of every job recorded under the unique name
     * "UWAppUpdate".
     */
    static List<WorkInfo> updates() throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("UWAppUpdate").get();
    }

    /**
     * Polls until the count of finished jobs (succeeded, failed or cancelled) equals count
     * exactly, not at least count. A failing query is rethrown as AssertionError so it fails the
     * test instead of being lost inside the poll.
     */
    public static void waitForUpdates(int count) {
        ZDPortalHomeTest.waitFor(() -> {
            try {
                return updates().stream().filter(info -> info.getState().isFinished()).count() == count;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
