/*
 * Robolectric tests for the help screens. The FAQ and sustainability tests put rows into a fresh
 * database, attach the fragment to a bare activity, and then poll the main looper until enough
 * rows are laid out before they read the list. The header-decoration tests build the view
 * directly, both from an attribute set and from code. The info-item test builds its section in
 * memory from key/value rows made by a helper, then pages forward once.
 */
package com.syvinor.fragments.worldwide.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvinor.R;
import com.syvinor.objects.UWInfoItem;
import com.syvinor.objects.UWInfoSection;
import com.syvinor.uwcore.adapters.decoration.UWHeaderDecoration;
import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DatabaseManager;

@RunWith(RobolectricTestRunner.class)
public class UWHelpFragmentsTest {

    @Test
    public void faqListsTheActiveQuestionsWithTheFirstOpened() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWContextProvider.context = activity.getApplicationContext();
        // Clearing the shared instance before any insert makes getInstance build the database
        // again, so counts here only see this test's rows.
        DatabaseManager.instance = null;
        // The assertions below expect this question's markup to be gone from the shown title,
        // leaving only its text.
        DatabaseManager.getInstance().execute("INSERT INTO faq (faq_o_id, faq_question, faq_answer, faq_active) VALUES (?, ?, ?, ?)", 1, "<b>When?</b>", "In <i>June</i>.", 1);
        // This row is inactive, so the adapter count of 2 proves that inactive questions are left
        // out and only the first and third rows are listed.
        DatabaseManager.getInstance().execute("INSERT INTO faq (faq_o_id, faq_question, faq_answer, faq_active) VALUES (?, ?, ?, ?)", 2, "Old question", "Gone", 0);
        DatabaseManager.getInstance().execute("INSERT INTO faq (faq_o_id, faq_question, faq_answer, faq_active) VALUES (?, ?, ?, ?)", 3, "Where?", "On the beach.", 1);

        UWHelpFaqFragment faq = (UWHelpFaqFragment) UWHelpFaqFragment.newInstance(2);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, faq).commitNow();
        // Polls for up to 100 rounds of 20 ms, about 2 seconds. Sleeping gives any work off the
        // main thread time to finish, and idling delivers what it posted to the main looper. The
        // loop stops early once two rows are laid out.
        for (int i = 0; i < 100 && faq.mRecyclerView.getChildCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(2, faq.mRecyclerView.getAdapter().getItemCount());
        View first = faq.mRecyclerView.getChildAt(0);
        View second = faq.mRecyclerView.getChildAt(1);
        assertEquals("When?", ((TextView) first.findViewById(R.id.lv_faq_title)).getText().toString());
        assertEquals("Where?", ((TextView) second.findViewById(R.id.lv_faq_title)).getText().toString());
        // The first question opens expanded and the second stays collapsed.
        assertEquals(View.VISIBLE, first.findViewById(R.id.lv_faq_content_container).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.lv_faq_content_container).getVisibility());
    }

    @Test
    public void sustainabilityListsItsSectionsWhenNoHeaderIsStored() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWContextProvider.context = activity.getApplicationContext();
        UWThemeManager.instance = new UWThemeManager(activity, new UWTheme());
        // Rebuilt after the theme manager is set, so the inserts below land in a fresh database.
        DatabaseManager.instance = null;
        DatabaseManager.getInstance().execute("INSERT INTO sustainability (sus_o_id, sus_title) VALUES (?, ?)", 1, "Water");
        // Both items point at section 1 through si_sus_id, so they list under the "Water" header.
        DatabaseManager.getInstance().execute("INSERT INTO sustainability_items (si_o_id, si_sus_id, si_title, si_content) VALUES (?, ?, ?, ?)", 1, 1, "Refill points", "At every bar.");
        DatabaseManager.getInstance().execute("INSERT INTO sustainability_items (si_o_id, si_sus_id, si_title, si_content) VALUES (?, ?, ?, ?)", 2, 1, "Cups", "Bring them back.");

        UWHelpSustainabilityFragment sustainability = UWHelpSustainabilityFragment.newInstance(1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sustainability).commitNow();
        // Three rows are expected: one section header followed by its two items.
        for (int i = 0; i < 100 && sustainability.mRecyclerView.getChildCount() < 3; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertNotNull(sustainability.mRecyclerView.getAdapter());
        assertEquals(3, sustainability.mRecyclerView.getAdapter().getItemCount());
        // The header row and the item rows use different layouts, so each is read through its own
        // view id.
        assertEquals("Water", ((TextView) sustainability.mRecyclerView.getChildAt(0).findViewById(R.id.travel_section_title)).getText().toString());
        assertEquals("Refill points", ((TextView) sustainability.mRecyclerView.getChildAt(1).findViewById(R.id.info_item_title)).getText().toString());
        assertEquals("Cups", ((TextView) sustainability.mRecyclerView.getChildAt(2).findViewById(R.id.info_item_title)).getText().toString());
    }

    @Test
    public void aListHeaderInflatedHiddenReportsItselfHidden() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Only the visibility attribute is supplied, so the constructor alone has to turn "gone"
        // into View.GONE.
        UWHeaderDecoration header = new UWHeaderDecoration(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.visibility, "gone").build());
        assertEquals(View.GONE, header.getVisibility());
    }

    @Test
    public void aTapOnAListHeaderRunsItsClickListenerOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A null attribute set builds the view with defaults.
        UWHeaderDecoration header = new UWHeaderDecoration(activity, null);
        activity.setContentView(header);
        // A one-element array lets the lambda change the count, because a captured local must be
        // effectively final.
        int[] clicks = {0};
        header.setOnClickListener(v -> clicks[0]++);
        // A down and then an up at the same point, 10 ms apart, form a tap. On the up, a View
        // posts its click to the main looper, and idling it runs the listener.
        header.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        header.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void infoItemShowsItsItemAndPagesThroughTheSection() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWThemeManager.instance = new UWThemeManager(activity, new UWTheme());
        UWInfoItem parking = new UWInfoItem(row("ii_title", "Parking", "ii_content", "<p>Lot B</p>"));
        UWInfoItem lockers = new UWInfoItem(row("ii_title", "Lockers", "ii_content", "<p>At the gate</p>"));
        UWInfoSection section = new UWInfoSection(row("info_title", "Travel"), Arrays.asList(parking, lockers));

        // The page opens on parking, the first item of the section, so there is nothing to go back
        // to and a next item exists.
        UWHelpInfoItemFragment page = UWHelpInfoItemFragment.newInstance(0, parking, section);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("Parking", page.mHeaderTitleView.getText().toString());
        assertEquals(View.GONE, page.mBackButton.getVisibility());
        assertEquals(View.VISIBLE, page.mNextButton.getVisibility());

        // Next moves to lockers, the last item, so back shows and next hides.
        page.mNextButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Lockers", page.mHeaderTitleView.getText().toString());
        assertEquals(View.VISIBLE, page.mBackButton.getVisibility());
        assertEquals(View.GONE, page.mNextButton.getVisibility());
    }

    /**
     * Builds a row map from alternating keys and values; for example, row("info_title", "Travel")
     * gives {info_title=Travel}. An odd count of arguments throws when pairs[i + 1] is read past
     * the end.
     */
    private static Map<String, Object> row(String... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
