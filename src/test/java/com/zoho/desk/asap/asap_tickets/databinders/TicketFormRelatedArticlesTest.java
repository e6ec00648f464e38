/*
 * Drives the help desk's screens under Robolectric, from the home screen through "Submit a ticket"
 * and the "On site" department to the ticket form, then types "park" into the subject field. It
 * checks that two article titles are listed under the subject row, and that clicking the first one
 * opens an article screen with its content. The helpers subjectRow, row and articles search the
 * live view tree again on each call. This lets each waitFor poll find the row afresh as the form
 * is rebuilt or refilled, and get null or an empty list until it is there.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import static com.zoho.desk.asap.ZDPortalHomeTest.open;
import static com.zoho.desk.asap.ZDPortalHomeTest.rowTitles;
import static com.zoho.desk.asap.ZDPortalHomeTest.screen;
import static com.zoho.desk.asap.ZDPortalHomeTest.screenUid;
import static com.zoho.desk.asap.ZDPortalHomeTest.text;
import static com.zoho.desk.asap.ZDPortalHomeTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.HelpDeskServerUp;
import com.zoho.desk.asap.ZDPortalHomeTest;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.platform.sdk.ZPlatformMainActivity;
import com.zoho.desk.platform.sdk.navigation.data.BoundViewTag;
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The add-ticket form lists the knowledge base's articles on what its subject says (the portal's
 * search of its articles), as the subject is typed; one opens its article.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketFormRelatedArticlesTest extends HelpDeskServerUp {
    @Before
    public void setUp() {
        // Runs before each test, so the token is in the SDK's preferences before any screen is
        // shown.
        ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication()).setAccessToken("token-anna");
    }

    @Test
    public void subjectTypedListsItsArticlesAndOneOpens() {
        ZPlatformMainActivity activity = ZDPortalHomeTest.showHome();
        // open picks a row by its title, so the home rows must be drawn before it is called.
        waitFor(() -> !rowTitles(activity).isEmpty());
        open(activity, "Submit a ticket");
        // The screen id alone does not prove the department rows are there for open to find, so
        // both are awaited.
        waitFor(() -> screenUid(activity).equals("departmentList") && !rowTitles(activity).isEmpty());
        open(activity, "On site");
        // subjectRow returns null until the form's subject row is drawn, so the wait checks for it
        // as well as the screen id.
        waitFor(() -> screenUid(activity).equals("ticketPropertyEditor") && subjectRow(activity) != null);

        ((EditText) ViewFinder.findViewWithKey(subjectRow(activity), "zpFieldValue")).setText("park");
        // The wait compares the count exactly; the assertion below then checks the two titles and
        // their order.
        waitFor(() -> articles(activity).size() == 2);
        assertEquals(List.of("Where can I park?", "Can I buy a parking ticket in advance?"), articles(activity));
        // Checks that the container is visible, not only that the list is filled.
        assertEquals(View.VISIBLE, ViewFinder.findViewWithKey(subjectRow(activity), "zpRelatedArticleView").getVisibility());

        ViewGroup list = (ViewGroup) ViewFinder.findViewWithKey(subjectRow(activity), "zpRelatedArticleList");
        ViewFinder.findViewWithKey(list.getChildAt(0), "zpRelatedArticle").performClick();
        waitFor(() -> screenUid(activity).equals("kbArticleDetail") && !text(activity, "zpArticleContent").isEmpty());
        assertEquals("Parking P1 and P2 open at 10:00 on the first day.", text(activity, "zpArticleContent"));
    }

    /** The form's row of the subject field (its rows all drawn). */
    private static View subjectRow(ZPlatformMainActivity activity) {
        return row(screen(activity).requireView());
    }

    /**
     * Searches depth first and returns the parent of the first "zpFieldLabel" view whose text
     * starts with "Subject", or null if none is found.
     */
    private static View row(View view) {
        if (view instanceof RecyclerView) {
            // A RecyclerView only creates children for the area it is laid out in, so 1080 by
            // 20000 pixels, both exact, leaves room for all of the form's rows.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 20000);
        }
        // The tag is checked before the cast, and startsWith still matches a label that has more
        // text after the word.
        if (view.getTag() instanceof BoundViewTag && "zpFieldLabel".equals(((BoundViewTag) view.getTag()).key)
                && ((TextView) view).getText().toString().startsWith("Subject")) {
            return (View) view.getParent();
        }
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The titles of the articles listed under the subject. */
    private static List<String> articles(ZPlatformMainActivity activity) {
        List<String> titles = new ArrayList<>();
        ViewGroup list = (ViewGroup) ViewFinder.findViewWithKey(subjectRow(activity), "zpRelatedArticleList");
        // Children are read in index order, so the titles come back in list order; an empty list
        // gives an empty result.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) ViewFinder.findViewWithKey(list.getChildAt(i), "zpRelatedArticleName")).getText().toString());
        }
        return titles;
    }
}
