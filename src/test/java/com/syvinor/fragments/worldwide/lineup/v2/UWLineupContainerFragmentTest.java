/*
 * Robolectric tests for the line-up tab, run by the app's own test runner. Before each test, the
 * shared singletons are set to the application context, the active event is put in its line-up
 * phase, and a fresh database gets one stage, three sets on the same day and one artist linked to
 * a single set. Each test opens the container and waits until its list shows sets, because loading
 * happens on background threads. The tests then drive the filter sheet or the sort sheet by
 * clicking rows or switches and poll until the list changes. The helpers lay out a RecyclerView so
 * that its rows exist, find a row by its label, and collect the names of line-up items.
 */
package com.syvinor.fragments.worldwide.lineup.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eclipsesource.json.Json;
import com.syvinor.R;
import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.syvinor.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSession;
import unnamed.DatabaseManager;
import unnamed.LineupItem;
import unnamed.LineupLoader;
import unnamed.PreferencesEditorHolder;

@RunWith(AppTestRunner.class)
public class UWLineupContainerFragmentTest {

    @Before
    public void storeLineup() {
        // The application context is used here because each test creates its own activity later.
        Context context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        UWThemeManager.instance = new UWThemeManager(context, new UWTheme());
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(context.getSharedPreferences("UWAppPrefs", 0));
        // The event is in its line-up phase (status 4) and lists its artists (artists_status 1).
        AppSession.getInstance().setActiveEvent(Json.object().add("code", "uw26")
                .add("appdata", Json.object().add("status", 4).add("artists_status", 1))
                .add("date", Json.object().add("days", Json.array().add(Json.object().add("date", "2026-07-17")))));
        DatabaseManager.instance = null;
        DatabaseManager db = DatabaseManager.getInstance();
        db.execute("INSERT INTO stages (stage_o_id, stage_name) VALUES (?, ?)", 1, "Main Stage");
        // set_type orders the headliners: the lower, the higher on the bill.
        String set = "INSERT INTO artists_sets (set_o_id, set_title, set_stage_id, set_day, set_type) VALUES (?, ?, ?, ?, ?)";
        // Zed has set_type 0, Mika 1 and Aurora 2, so the headliners sort gives Zed, Mika, Aurora.
        // The default list order is alphabetical instead, although Zed is inserted first.
        db.execute(set, 3, "Zed", 1, "2026-07-17", 0);
        db.execute(set, 4, "Aurora", 1, "2026-07-17", 2);
        db.execute(set, 5, "Mika", 1, "2026-07-17", 1);
        // Only Aurora's set (set 4) is linked to an artist (artist 7), so the favourite check
        // further on looks up 7.
        db.execute("INSERT INTO artists (art_o_id, art_name) VALUES (?, ?)", 7, "Aurora");
        db.execute("INSERT INTO artists_sets_link (sa_set_id, sa_art_id) VALUES (?, ?)", 4, 7);
    }

    @Test
    public void lineupTabListsTheSetsStoresAFavouriteAndFiltersOnIt() throws Exception {
        UWLineupContainerFragment container = openLineupTab();
        UWLineupListFragment list = container.currentListFragment;
        assertEquals(Arrays.asList("Aurora", "Mika", "Zed"), names(list.flatSets));

        // A set of one artist is stored as that artist's favourite.
        clickRow(list.mRecyclerView, R.id.lu_artist_name, "Aurora", R.id.lu_favorite_button);
        assertTrue(LineupLoader.isFavorite(7, false));

        // The filter sheet's favourites switch leaves only the favourite in the list.
        container.mFilterButton.performClick();
        // Idling lets the sheet's transaction commit, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) container.getChildFragmentManager().findFragmentByTag("FilterSheet");
        ((CompoundButton) sheet.getDialog().findViewById(R.id.lineup_sheet_filter_favorite_switch)).setChecked(true);
        // The filter publishes from its own thread, so the test polls until the list shrinks to
        // one set.
        waitFor(() -> list.flatSets.size() == 1);
        assertEquals(Arrays.asList("Aurora"), names(list.flatSets));
    }

    @Test
    public void headlinersSortPutsTheTopOfTheBillFirst() throws Exception {
        UWLineupContainerFragment container = openLineupTab();
        UWLineupListFragment list = container.currentListFragment;

        container.mSortButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UWLineupSortSheetFragment sheet = (UWLineupSortSheetFragment) container.getChildFragmentManager().findFragmentByTag("SortSheet");
        // The label comes from the string resource, so the row is found in whatever language the
        // resources resolve to. A clickId of 0 clicks the row itself.
        clickRow(sheet.mRecyclerView, R.id.lineup_sort_label, RuntimeEnvironment.getApplication().getString(R.string.lineup_sort_headliners), 0);
        waitFor(() -> names(list.flatSets).equals(Arrays.asList("Zed", "Mika", "Aurora")));
    }

    // The tab holder's line-up tab, once its "all" page has listed the sets.
    private static UWLineupContainerFragment openLineupTab() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Created directly and added to the activity's content view, with no arguments.
        UWLineupContainerFragment container = new UWLineupContainerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, container).commitNow();
        // The list shows its sets once its filter has published them, on its own thread.
        waitFor(() -> container.currentListFragment != null && !container.currentListFragment.displayedSets.isEmpty());
        return container;
    }

    // Clicks (the view clickId of) the row whose labelId text is label; 0 clicks the row itself.
    private static void clickRow(RecyclerView list, int labelId, String label, int clickId) {
        // A fixed measure and layout of 1080 by 1920 make the RecyclerView create its visible
        // rows. Without them, getChildCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(labelId);
            // contentEquals compares the label with the text as characters, so a styled
            // CharSequence still matches.
            if (text != null && label.contentEquals(text.getText())) {
                (clickId != 0 ? row.findViewById(clickId) : row).performClick();
                return;
            }
        }
        throw new AssertionError("No row " + label);
    }

    private static List<String> names(List<LineupItem> items) {
        List<String> names = new ArrayList<>();
        for (LineupItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    // The line-up loads on background threads and reports on the main looper.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 500 rounds, idling the main looper and then sleeping 10 ms, about 5
        // seconds in all. The final assert fails if the condition still does not hold.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
