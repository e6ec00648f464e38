/*
 * Checks the line-up as a logged-in user sees it: the grid's schedule button and schedule toggle,
 * the list's sort and stage filter, and the previous line-ups of the event on row 0. Each test
 * logs in through the content journey's logIn, opens the tab with lineupTab, and waits with settle
 * or a polled condition before it reads. The list's names are read from the fragment's
 * displayedSets, and the grid's names from its views. clickRow lays a sheet's list out before it
 * searches it, because rows exist only after layout.
 */
package com.syvinor.journey;

import static com.syvinor.UserJourney.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.AppTestRunner;
import com.syvinor.R;
import com.syvinor.ServersUp;
import com.syvinor.UWApplication;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.UWTabHolderActivityTest;
import com.syvinor.UserJourney;
import com.syvinor.activities.worldwide.UWLineupGridActivity;
import com.syvinor.fragments.worldwide.lineup.UWPreviousLineupFragment;
import com.syvinor.fragments.worldwide.lineup.v2.UWLineupContainerFragment;
import com.syvinor.fragments.worldwide.lineup.v2.UWLineupFilterSheetFragment;
import com.syvinor.fragments.worldwide.lineup.v2.UWLineupListFragment;
import com.syvinor.fragments.worldwide.lineup.v2.UWLineupSortSheetFragment;
import com.syvinor.uwcore.receivers.UWNotificationReceiver;
import com.zoho.desk.asap.ZDPortalHomeTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.LineupItem;

/**
 * The line-up from the launcher: a set put in the schedule from the line-up grid; the list's sort and
 * stage filter; an off-season event's previous line-ups.
 */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class LineupJourneyTest extends ServersUp {
    @Test
    public void aScheduledSetGetsItsReminderAndTheGridsScheduleToggleShowsItAlone() throws Exception {
        // Row 3 picks Lisbon, as in the content journey.
        UWTabHolderActivity tabs = EventContentJourneyTest.logIn(3);
        lineupTab(tabs).mGridButton.performClick();
        UWLineupGridActivity grid = UserJourney.open(UWLineupGridActivity.class);
        settle(500);
        assertEquals(Arrays.asList("Aurora Lane", "Kai Mendes"), names(grid));

        // Aurora Lane's set goes in the schedule, with a reminder at its start.
        grid.findViewById(R.id.lu_set_time_schedule_button).performClick();
        // settle(0) lets the tap's pending work run before the alarms are read.
        settle(0);
        AlarmManager alarms = (AlarmManager) tabs.getSystemService(Context.ALARM_SERVICE);
        // Alarms do not fire in the test, so the first scheduled alarm's saved intent is handed to
        // the notification receiver directly. The notification title is expected to be the set's
        // artist.
        ShadowAlarmManager.ScheduledAlarm reminder = shadowOf(alarms).getScheduledAlarms().get(0);
        new UWNotificationReceiver().onReceive(tabs, shadowOf(reminder.operation).getSavedIntent());
        Notification note = shadowOf((NotificationManager) tabs.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Aurora Lane", note.extras.getString(Notification.EXTRA_TITLE));

        // The schedule toggle leaves the scheduled set alone on the grid, and brings all back.
        grid.findViewById(R.id.bar_button_schedule_toggle).performClick();
        // The same button hides the sets that are not scheduled and brings them back; each tap
        // gets a settle before the names are read.
        settle(300);
        assertEquals(Arrays.asList("Aurora Lane"), names(grid));
        grid.findViewById(R.id.bar_button_schedule_toggle).performClick();
        settle(300);
        assertEquals(Arrays.asList("Aurora Lane", "Kai Mendes"), names(grid));
    }

    @Test
    public void theAllTabsZToASortListsTheArtistsFromZ() throws Exception {
        UWLineupContainerFragment lineup = lineupTab(EventContentJourneyTest.logIn(3));
        UWLineupListFragment all = listing(lineup);
        // Before sorting, the All tab lists the artists from A.
        assertEquals(Arrays.asList("Aurora Lane", "Kai Mendes", "Mira Solis", "The Night Shift"), listed(all));
        lineup.mSortButton.performClick();
        settle(0);
        // settle(0) lets the sheet's show commit, so that the tag lookup finds it.
        UWLineupSortSheetFragment sheet = (UWLineupSortSheetFragment) lineup.getChildFragmentManager().findFragmentByTag("SortSheet");
        clickRow(sheet.mRecyclerView, R.id.lineup_sort_label, "Z to A");
        // Waiting for the first name to change makes sure the assertion below reads the re-sorted
        // list, not the old one.
        ZDPortalHomeTest.waitFor(() -> !listed(all).get(0).equals("Aurora Lane"));
        assertEquals(Arrays.asList("The Night Shift", "Mira Solis", "Kai Mendes", "Aurora Lane"), listed(all));
    }

    @Test
    public void aStageSwitchedOffInTheFilterSheetLeavesTheDaysList() throws Exception {
        UWLineupContainerFragment lineup = lineupTab(EventContentJourneyTest.logIn(3));
        // Page 1 is the page whose stage filter below is labelled "(Friday)".
        lineup.mPager.setCurrentItem(1);
        UWLineupListFragment friday = listing(lineup);
        assertEquals(Arrays.asList("Aurora Lane", "Kai Mendes"), listed(friday));
        lineup.mFilterButton.performClick();
        settle(300);
        UWLineupFilterSheetFragment sheet = (UWLineupFilterSheetFragment) lineup.getChildFragmentManager().findFragmentByTag("FilterSheet");
        // Reading the switch's label checks that the sheet's dialog view is made before a row is
        // clicked.
        assertEquals("Favourites only", ((TextView) sheet.getDialog().findViewById(R.id.lineup_sheet_filter_favorite_switch)).getText().toString());
        clickRow(sheet.mRecyclerView, R.id.lineup_filter_stage_label, "Dunes (Friday)");
        settle(500);
        // Waits until Kai Mendes, who plays the switched-off stage, has left the list.
        ZDPortalHomeTest.waitFor(() -> !listed(friday).contains("Kai Mendes"));
        assertEquals(Arrays.asList("Aurora Lane"), listed(friday));
    }

    @Test
    public void anOffSeasonEventsLineupTabShowsItsPreviousLineups() throws Exception {
        // Row 0 is the event whose tab shows previous line-ups in place of a list.
        UWLineupContainerFragment lineup = lineupTab(EventContentJourneyTest.logIn(0));
        GridView grid = ((UWPreviousLineupFragment) lineup.getChildFragmentManager().findFragmentByTag("previousLineups")).mGridView;
        ZDPortalHomeTest.waitFor(() -> grid.getAdapter() != null);
        // getView builds the first cell directly, so no layout pass is needed.
        assertEquals("UW Amsterdam 2026", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());
    }

    /**
     * Throws a ClassCastException if, after the settle, the tab's container shows anything other
     * than the line-up container.
     */
    static UWLineupContainerFragment lineupTab(UWTabHolderActivity tabs) throws Exception {
        tabs.tabBar.selectTab(UWTabHolderActivityTest.tab(tabs, R.id.tab_lineup), false);
        settle(500);
        return (UWLineupContainerFragment) UWTabHolderActivityTest.shown(tabs, R.id.tab_content_5);
    }

    // The container's page on screen, once it lists its sets.
    static UWLineupListFragment listing(UWLineupContainerFragment lineup) {
        // Waiting for a non-empty list, and not only a non-null fragment, keeps callers from
        // reading a list whose sets have not yet loaded.
        ZDPortalHomeTest.waitFor(() -> lineup.currentListFragment != null && !listed(lineup.currentListFragment).isEmpty());
        return lineup.currentListFragment;
    }

    // The names the list shows, section by section.
    static List<String> listed(UWLineupListFragment list) {
        List<String> names = new ArrayList<>();
        // The order of the names is the map's iteration order across sections, then each section's
        // order.
        for (List<LineupItem> section : list.displayedSets.values()) {
            for (LineupItem item : section) {
                names.add(item.getName());
            }
        }
        return names;
    }

    // Clicks the row of the list whose labelId text is label.
    static void clickRow(RecyclerView list, int labelId, String label) {
        // The list is laid out at 1080x1920 first, so only the rows that fit are searched; if no
        // row's label matches, an AssertionError is thrown.
        EventContentJourneyTest.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(labelId);
            // contentEquals compares against any CharSequence, so a styled label still matches its
            // plain text.
            if (text != null && label.contentEquals(text.getText())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("No row " + label);
    }

    // The artists of the sets on the grid's page on screen, stage by stage.
    static List<String> names(UWLineupGridActivity grid) {
        List<String> names = new ArrayList<>();
        ViewGroup content = grid.findViewById(R.id.lineup_grid_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            // Children that are not groups are skipped; every child of a stage group must hold an
            // artist name view, or the read below throws.
            if (content.getChildAt(i) instanceof ViewGroup) {
                ViewGroup stage = (ViewGroup) content.getChildAt(i);
                for (int j = 0; j < stage.getChildCount(); j++) {
                    names.add(((TextView) stage.getChildAt(j).findViewById(R.id.lu_artist_name)).getText().toString());
                }
            }
        }
        return names;
    }
}
