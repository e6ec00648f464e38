/*
 * Runs the community's editor, draft, comment and user-dashboard flows through the help desk home
 * screen, signed in with a stored token. setUp walks from the home to the topic list of one
 * category, and every test starts from that screen. The helpers find views by their bound key, and
 * find form fields by their label's text with a depth-first search. A screen counts as ready when
 * its uid matches and the expected views are shown, so each step waits for both before the next
 * tap.
 */
package com.zoho.desk.asap.asap_community.databinders;

import static com.zoho.desk.asap.ZDPortalHomeTest.open;
import static com.zoho.desk.asap.ZDPortalHomeTest.rowTitles;
import static com.zoho.desk.asap.ZDPortalHomeTest.rows;
import static com.zoho.desk.asap.ZDPortalHomeTest.screen;
import static com.zoho.desk.asap.ZDPortalHomeTest.screenUid;
import static com.zoho.desk.asap.ZDPortalHomeTest.showHome;
import static com.zoho.desk.asap.ZDPortalHomeTest.text;
import static com.zoho.desk.asap.ZDPortalHomeTest.waitFor;
import static com.zoho.desk.asap.kb.databinders.ArticleExtrasTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zoho.desk.asap.HelpDeskServerUp;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.platform.sdk.ZPlatformMainActivity;
import com.zoho.desk.platform.sdk.navigation.data.BoundViewTag;
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The community's jobs from the help desk's home, signed in as Anna: a topic posted, a draft saved
 * and reopened, a topic without a title refused, a comment added, and a user's badges and
 * leaderboards.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest extends HelpDeskServerUp {
    /**
     * The platform activity set up in setUp; every helper searches the screen it currently shows.
     */
    private ZPlatformMainActivity activity;

    /**
     * The token is stored before the home is shown, so the home loads as a signed-in user.
     */
    @Before
    public void setUp() {
        ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication()).setAccessToken("token-anna");
        activity = showHome();
        // Each wait checks both the screen uid and its rows, so a tap is never made on a screen
        // whose list has not loaded yet.
        waitFor(() -> !rowTitles(activity).isEmpty());
        open(activity, "Community");
        waitFor(() -> screenUid(activity).equals("communitySubCategoryCollapseList") && rowTitles(activity).contains("Lineup talk"));
        open(activity, "Lineup talk");
        waitFor(() -> screenUid(activity).equals("communityTopicCollapseList") && !rowTitles(activity).isEmpty());
    }

    /**
     * Looks only inside the current screen's view; it returns null when no view there has the key.
     */
    private View view(String key) {
        return ViewFinder.findViewWithKey(screen(activity).requireView(), key);
    }

    /** The editor's field whose label reads the text. */
    private View row(String label) {
        // Returns the label's parent, the row that also holds the field's value and error views.
        // It fails the test at once when no label matches.
        View found = field(screen(activity).requireView(), label);
        if (found == null) {
            throw new AssertionError("no field " + label);
        }
        return (View) found.getParent();
    }

    /**
     * Depth-first in child order, returning the first view tagged zpFieldLabel whose text equals
     * the label exactly. "Title *" therefore does not match "Title".
     */
    private static View field(View view, String label) {
        if (view.getTag() instanceof BoundViewTag && ((BoundViewTag) view.getTag()).key.equals("zpFieldLabel")
                && ((TextView) view).getText().toString().equals(label)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = field(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the current list's views with the key, once the list is laid out. */
    private List<String> listTexts(String key) {
        // The list returned by rows is dropped; the call is made so that the list's rows are
        // present before texts reads them.
        rows(activity);
        return texts(activity, key);
    }

    /**
     * setText changes the field directly, without key events; the editor reads the value when the
     * post or save button is pressed.
     */
    private void type(String label, String text) {
        ((EditText) ViewFinder.findViewWithKey(row(label), "zpFieldValue")).setText(text);
    }

    private void openEditor() {
        view("zpAddTopic").performClick();
        // The editor counts as ready once all six field labels are drawn, so the fields can be
        // typed into.
        waitFor(() -> screenUid(activity).equals("communityTopicEditor") && texts(activity, "zpFieldLabel").size() == 6);
    }

    @Test
    public void aNewTopicIsPosted() {
        openEditor();
        type("Title", "Rain plan?");
        type("Description", "Where to stay dry between sets");
        view("zpPostTopic").performClick();
        // After a post the detail screen of the new topic opens, and its title is the one just
        // typed.
        waitFor(() -> screenUid(activity).equals("communityTopicDetailView") && text(activity, "zpTopicTitle").equals("Rain plan?"));
        assertEquals("Where to stay dry between sets", text(activity, "zpTopicContent"));
        // The creator shown is the signed-in user who holds the token stored in setUp.
        assertEquals("Anna Berg", text(activity, "zpTopicCreator"));
    }

    @Test
    public void anEmptyTopicTitleIsRefused() {
        openEditor();
        type("Description", "No title given");
        view("zpPostTopic").performClick();
        // The refusal only shows the Title field's error view, so the test waits until that view
        // becomes visible.
        waitFor(() -> ViewFinder.findViewWithKey(row("Title"), "zpFieldError").getVisibility() == View.VISIBLE);
        assertEquals("Enter a title", ((TextView) ViewFinder.findViewWithKey(row("Title"), "zpFieldError")).getText().toString());
        // The screen stays on the editor, so the topic was not posted.
        assertEquals("communityTopicEditor", screenUid(activity));
    }

    @Test
    public void aDraftIsSavedAndReopened() {
        openEditor();
        type("Title", "Lost and found?");
        type("Description", "Draft for later");
        view("zpSaveDraft").performClick();
        // Saved, the editor closes; the drafts list holds the draft, which reopens in the editor.
        waitFor(() -> screenUid(activity).equals("communityTopicCollapseList"));
        // The drafts list is opened from the topic list the editor returned to.
        view("zpDrafts").performClick();
        waitFor(() -> screenUid(activity).equals("communityDrafts") && rowTitles(activity).contains("Lost and found?"));
        open(activity, "Lost and found?");
        // The reopened draft fills the same six-field editor, and the values are read only after
        // it is ready.
        waitFor(() -> screenUid(activity).equals("communityTopicEditor") && texts(activity, "zpFieldLabel").size() == 6);
        assertEquals("Lost and found?", ((EditText) ViewFinder.findViewWithKey(row("Title"), "zpFieldValue")).getText().toString());
        assertEquals("Draft for later", ((EditText) ViewFinder.findViewWithKey(row("Description"), "zpFieldValue")).getText().toString());
    }

    @Test
    public void aCommentIsAddedAndShown() {
        open(activity, "Best sets on Saturday?");
        waitFor(() -> screenUid(activity).equals("communityTopicDetailView") && !text(activity, "zpTopicContent").isEmpty());
        view("zpViewComments").performClick();
        // The topic starts with two comments; listTexts lays the list out so that all of them
        // count.
        waitFor(() -> screenUid(activity).equals("communityTopicComments") && listTexts("zpCommentContent").size() == 2);
        view("zpReply").performClick();
        waitFor(() -> screenUid(activity).equals("communityTopicReply"));
        ((EditText) view("zpReplyContent")).setText("The closing set at the main stage");
        view("zpSendReply").performClick();
        // The new reply makes three; the new one is last, at index 2.
        waitFor(() -> screenUid(activity).equals("communityTopicComments") && listTexts("zpCommentContent").size() == 3);
        assertEquals("The closing set at the main stage", listTexts("zpCommentContent").get(2));
        assertEquals("Anna Berg", listTexts("zpCommentAuthor").get(2));
    }

    @Test
    public void aUsersBadgesAndLeaderboardsShow() {
        open(activity, "Best sets on Saturday?");
        // Waiting for the creator's name makes sure the zpTopicCreator view is bound before it is
        // clicked.
        waitFor(() -> screenUid(activity).equals("communityTopicDetailView") && text(activity, "zpTopicCreator").equals("Ben Olsen"));
        view("zpTopicCreator").performClick();
        // The dashboard is ready when both score boards and all three badges are drawn.
        waitFor(() -> screenUid(activity).equals("communityUserDashboard") && texts(activity, "zpScoreBoardName").size() == 2
                && texts(activity, "zpBadgeName").size() == 3);
        assertEquals("Ben Olsen", text(activity, "zpUserName"));
        // His topic (10 points and 2 a like, 3 likes) and his comment (5): first of the two users.
        assertEquals(List.of("First topic", "Helping hand", "Popular"), texts(activity, "zpBadgeName"));
        assertEquals(List.of("All time", "This month"), texts(activity, "zpScoreBoardName"));
        // 10 for the topic, plus 2 × 3 for its likes, plus 5 for the comment, gives 21, shown on
        // the first board.
        assertEquals("21 points, rank 1", texts(activity, "zpScoreBoardScore").get(0));
        // Both the badges section and the points section must be visible.
        assertTrue(view("zpUserBadgesView").getVisibility() == View.VISIBLE && view("zpUserPointsView").getVisibility() == View.VISIBLE);
    }
}
