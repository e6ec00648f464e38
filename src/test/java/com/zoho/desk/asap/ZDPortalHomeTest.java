/*
 * Opens the help desk the way the tab holder does and checks the home. It initializes the SDK from
 * a plain activity, waits for the init fetch and builds the platform activity from the intent that
 * show() started. The static helpers are shared with other tests. Most of them go through screen,
 * which idles the main looper and reads the fragment in the main container, and rows, which lays
 * out that screen's list on each call. The test checks the home's five section titles in order and
 * that the first one opens the knowledge-base category screen with its rows.
 */
package com.zoho.desk.asap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.platform.sdk.ZPlatformMainActivity;
import com.zoho.desk.platform.sdk.ui.fragments.ZPlatformFragment;
import com.zoho.desk.platform.sdk.view.R;
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The help desk opened as the tab holder opens it: the home lists the portal's sections from the
 * server, and a section's entry opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ZDPortalHomeTest extends HelpDeskServerUp {
    /** Opens the help desk from an activity and returns the platform's activity it started. */
    public static ZPlatformMainActivity showHome() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The home is shown only after isInitFetchDone turns true, so its sections come from the
        // finished fetch.
        ZohoDeskPortalSDK.getInstance(host).initDesk(700001L, "asap-app-1", ZohoDeskPortalSDK.DataCenter.EU);
        waitFor(() -> ZohoDeskPrefUtil.getInstance(host).isInitFetchDone());
        ZDPortalHome.show(host);
        // show() only starts an activity from host; Robolectric records the intent rather than
        // launching it, so the test builds the activity itself from that intent.
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ZPlatformMainActivity.class, started).setup().get();
    }

    // A loaded machine takes longer: the wait fails only after a minute, as UserJourney's does.
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 60,000 ms from the start. The condition is checked before each pass, so
        // one that is already true returns without idling.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs main-thread work that background calls posted, and the 20 ms sleep gives
            // those calls time to finish; an interruption becomes a test failure.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static ZPlatformFragment screen(ZPlatformMainActivity activity) {
        // Idles first, so pending fragment transactions are applied before the container is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.z_platform_main_container);
        return (ZPlatformFragment) fragment;
    }

    /** The titles of the rows the current screen shows. */
    public static List<String> rowTitles(ZPlatformMainActivity activity) {
        RecyclerView list = rows(activity);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) ViewFinder.findViewWithKey(list.getChildAt(i), "zpListItemTitle");
            // A row without a title view adds null, keeping list positions aligned with child
            // indexes.
            titles.add(title != null ? title.getText().toString() : null);
        }
        return titles;
    }

    public static RecyclerView rows(ZPlatformMainActivity activity) {
        FrameLayout wrapper = screen(activity).requireView().findViewById(R.id.z_platform_list_wrapper);
        // The list is the wrapper's first child. The raw 1080 and 1920 act as measure specs with
        // mode bits 0, meaning UNSPECIFIED, with those sizes; layout then gives the list 1080x1920
        // bounds so it binds and adds its rows.
        RecyclerView list = (RecyclerView) wrapper.getChildAt(0);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    public static String screenUid(ZPlatformMainActivity activity) {
        // The screen uid is read from the fragment's arguments under ARG_SCREEN_UID.
        return screen(activity).requireArguments().getString(ZPlatformFragment.ARG_SCREEN_UID);
    }

    /** The text of the current screen's view with the tag. */
    public static String text(ZPlatformMainActivity activity, String key) {
        TextView view = (TextView) ViewFinder.findViewWithKey(screen(activity).requireView(), key);
        return view.getText().toString();
    }

    /** Taps the current screen's row with the title. */
    public static void open(ZPlatformMainActivity activity, String title) {
        // Lays the list out again on each pass and clicks the zpListRow view of the first child
        // whose title matches.
        for (int i = 0; ; i++) {
            View row = rows(activity).getChildAt(i);
            TextView rowTitle = (TextView) ViewFinder.findViewWithKey(row, "zpListItemTitle");
            if (rowTitle != null && rowTitle.getText().toString().equals(title)) {
                ViewFinder.findViewWithKey(row, "zpListRow").performClick();
                return;
            }
        }
    }

    @Test
    public void homeListsThePortalSectionsAndASectionOpensItsScreen() {
        ZPlatformMainActivity activity = showHome();
        waitFor(() -> !rowTitles(activity).isEmpty());
        // The exact order of the home's five rows.
        assertEquals(List.of("Knowledge base", "Community", "Submit a ticket", "Popular articles", "Recent topics"), rowTitles(activity));

        ViewFinder.findViewWithKey(rows(activity).getChildAt(0), "zpListRow").performClick();
        // Waits for both the switch to the category screen and its rows, so the checks below read
        // the new screen.
        waitFor(() -> screen(activity).getArguments().getString(ZPlatformFragment.ARG_SCREEN_UID).equals("kbCategoryList")
                && !rowTitles(activity).isEmpty());
        TextView title = (TextView) ViewFinder.findViewWithKey(screen(activity).requireView(), "zpScreenTitle");
        assertEquals("Knowledge base", title.getText().toString());
        assertTrue(rowTitles(activity).contains("Tickets"));
    }
}
