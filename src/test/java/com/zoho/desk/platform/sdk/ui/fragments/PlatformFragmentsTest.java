/*
 * Each test signs in through showSignedIn: it initializes the portal SDK from a plain host
 * activity, waits for the init fetch, stores an access token, then builds ZPlatformMainActivity
 * from the intent that ZDPortalHome.show started. The shared helpers from ZDPortalHomeTest poll
 * with waitFor and read the current screen's id, row titles and texts by key. showTickets leads
 * most tests to the user's ticket list. The lookup test moves a bottom sheet with synthetic
 * touches, and settle() advances the looper clock so animations and pops finish. The article test
 * recreates the activity through the returned controller to check that the header's collapsed
 * state survives.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import static com.zoho.desk.asap.ZDPortalHomeTest.open;
import static com.zoho.desk.asap.ZDPortalHomeTest.rowTitles;
import static com.zoho.desk.asap.ZDPortalHomeTest.screen;
import static com.zoho.desk.asap.ZDPortalHomeTest.screenUid;
import static com.zoho.desk.asap.ZDPortalHomeTest.text;
import static com.zoho.desk.asap.ZDPortalHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.desk.asap.HelpDeskServerUp;
import com.zoho.desk.asap.ZDPortalHome;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.sdk.ZPlatformMainActivity;
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder;
import com.zoho.desk.platform.sdk.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * The help desk's screens opened from its home, each through the fragment of its screen type: a
 * list, a detail, the lookup bottom sheet and an article's collapsing app bar.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformFragmentsTest extends HelpDeskServerUp {
    /** The help desk opened for the portal's signed-in user Anna. */
    private static ActivityController<ZPlatformMainActivity> showSignedIn() {
        // Robolectric records the activity this host starts instead of showing it, which the last
        // line relies on.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZohoDeskPortalSDK.getInstance(host).initDesk(700001L, "asap-app-1", ZohoDeskPortalSDK.DataCenter.EU);
        // The token and the home come only after the init fetch is marked done.
        waitFor(() -> ZohoDeskPrefUtil.getInstance(host).isInitFetchDone());
        ZohoDeskPrefUtil.getInstance(host).setAccessToken("token-anna");
        ZDPortalHome.show(host);
        // Replays the recorded intent into a live ZPlatformMainActivity; the controller is
        // returned, not the activity, so a test can recreate it.
        return Robolectric.buildActivity(ZPlatformMainActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    private static View view(ZPlatformMainActivity activity, String key) {
        // Searches the current screen's view by platform key; requireView throws if that screen
        // has no view yet.
        return ViewFinder.findViewWithKey(screen(activity).requireView(), key);
    }

    /** The user's tickets, from the home's bottom bar. */
    private static ZPlatformMainActivity showTickets() {
        ZPlatformMainActivity activity = showSignedIn().get();
        waitFor(() -> !rowTitles(activity).isEmpty());
        view(activity, "zpMyTickets").performClick();
        // Waits for rows as well as the screen id, so callers receive a loaded list.
        waitFor(() -> screenUid(activity).equals("ticketsList") && !rowTitles(activity).isEmpty());
        return activity;
    }

    @Test
    public void homeBottomBarListsTheUsersTicketsAndATicketOpens() {
        ZPlatformMainActivity activity = showTickets();
        assertEquals(List.of("Wristband not activating"), rowTitles(activity));

        open(activity, "Wristband not activating");
        waitFor(() -> screenUid(activity).equals("ticketDetails") && !text(activity, "zpTicketNumber").isEmpty());
        assertEquals("Wristband not activating", text(activity, "zpTicketSubject"));
        assertEquals("#101", text(activity, "zpTicketNumber"));
    }

    @Test
    public void listSearchesAndShowsItsStateWhenNothingMatches() {
        ZPlatformMainActivity activity = showTickets();
        // The list's error/empty-state wrapper, looked up once because the search stays on this
        // screen.
        View state = screen(activity).requireView().findViewById(R.id.z_platform_error_wrapper);

        ((EditText) view(activity, "zpSearchField")).setText("parking");
        // "parking" matches no ticket, so the list's state view appears.
        waitFor(() -> state.getVisibility() == View.VISIBLE);

        ((EditText) view(activity, "zpSearchField")).setText("wrist");
        // "wrist" matches the one ticket again, and the state view is hidden.
        waitFor(() -> rowTitles(activity).equals(List.of("Wristband not activating")));
        assertEquals(View.GONE, state.getVisibility());
    }

    @Test
    public void detailKeepsItsHeaderAndRedrawsItsBottomBarWhenTheTicketCloses() {
        ZPlatformMainActivity activity = showTickets();
        open(activity, "Wristband not activating");
        waitFor(() -> screenUid(activity).equals("ticketDetails") && !text(activity, "zpTicketStatus").isEmpty());
        assertEquals("Open", text(activity, "zpTicketStatus"));

        // Closing changes the status in place; the subject stays bound and the close button is
        // hidden.
        view(activity, "zpCloseTicket").performClick();
        waitFor(() -> text(activity, "zpTicketStatus").equals("Closed"));
        assertEquals("Wristband not activating", text(activity, "zpTicketSubject"));
        assertEquals(View.GONE, view(activity, "zpCloseTicket").getVisibility());
    }

    /** Drags the sheet down from its top edge as a finger would. */
    private static void dragDown(View sheet) {
        // Touches are sent through the sheet's parent, the way real input reaches it.
        ViewGroup parent = (ViewGroup) sheet.getParent();
        long down = SystemClock.uptimeMillis();
        float x = sheet.getWidth() / 2f;
        // 20 px below the sheet's top edge, so the press lands on the sheet.
        float y = sheet.getTop() + 20;
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 40 px, each after 10 ms of looper time, drag 400 px downward over about 100
        // ms; the release lands at the last move's point.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            parent.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
        }
        parent.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + 400, 0));
    }

    private static void settle() {
        // One second of looper time lets the sheet's settling animation and any screen change run
        // to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void ticketLookupRisesAsASheetOverTheFilterIsDraggedClosedAndHandsBackAPick() {
        ZPlatformMainActivity activity = showTickets();
        view(activity, "zpFilter").performClick();
        waitFor(() -> screenUid(activity).equals("ticketFilter") && !rowTitles(activity).isEmpty());

        open(activity, "Department");
        waitFor(() -> screenUid(activity).equals("ticketLookup") && !rowTitles(activity).isEmpty());
        assertTrue(screen(activity) instanceof BottomSheetFragment);
        assertEquals(List.of("Tickets", "On site"), rowTitles(activity));
        // The sheet is the root's second child; a top above zero means it sits lower on the
        // screen, over the filter.
        View sheet = ((ViewGroup) screen(activity).requireView()).getChildAt(1);
        assertTrue(sheet.getTop() > 0);

        dragDown(sheet);
        settle();
        // Dragged closed with no pick, so the filter's Department row still has an empty
        // description.
        assertEquals("ticketFilter", screenUid(activity));
        assertEquals("", text(activity, "zpListItemDescription"));

        open(activity, "Department");
        waitFor(() -> screenUid(activity).equals("ticketLookup") && !rowTitles(activity).isEmpty());
        open(activity, "On site");
        // Picking a row closes the sheet; the pick then shows as the Department row's description.
        settle();
        waitFor(() -> screenUid(activity).equals("ticketFilter") && text(activity, "zpListItemDescription").equals("On site"));
    }

    @Test
    public void articleHeaderCollapsesStaysCollapsedAcrossARecreateAndExpandsBackAtTheTop() {
        ActivityController<ZPlatformMainActivity> controller = showSignedIn();
        ZPlatformMainActivity first = controller.get();
        waitFor(() -> !rowTitles(first).isEmpty());
        open(first, "Knowledge base");
        waitFor(() -> screenUid(first).equals("kbCategoryList") && rowTitles(first).contains("Getting there"));
        open(first, "Getting there");
        waitFor(() -> screenUid(first).equals("kbArticleList") && !rowTitles(first).isEmpty());
        open(first, "Where can I park?");
        waitFor(() -> screenUid(first).equals("kbArticleDetail") && !text(first, "zpArticleContent").isEmpty());
        AppBarLayout bar = screen(first).requireView().findViewById(R.id.z_platform_appbar_layout);
        // Collapses at once with no animation.
        bar.setExpanded(false, false);
        settle();
        // Read once settled: the header's title and meta may be bound after the content shows.
        assertTrue(bar.getTotalScrollRange() > 0);
        // Fully collapsed means the bar's top sits at minus its scroll range, e.g. a range of 300
        // puts the top at -300.
        assertEquals(-bar.getTotalScrollRange(), bar.getTop());

        // Destroys this activity and builds a new one from its saved state; later reads use the
        // new instance.
        ZPlatformMainActivity activity = controller.recreate().get();
        waitFor(() -> screenUid(activity).equals("kbArticleDetail") && !text(activity, "zpArticleContent").isEmpty());
        settle();
        AppBarLayout restored = screen(activity).requireView().findViewById(R.id.z_platform_appbar_layout);
        assertEquals(-restored.getTotalScrollRange(), restored.getTop());

        // Scrolled back to the top, as the article's reader does, the header shows again.
        ((ZPlatformOnUIHandler) screen(activity)).scrollTo(0, 0, false, "zpArticleContent");
        settle();
        assertEquals(0, restored.getTop());
    }
}
