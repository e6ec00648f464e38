package com.zoho.desk.asap.kb.databinders;

import static com.zoho.desk.asap.ZDPortalHomeTest.open;
import static com.zoho.desk.asap.ZDPortalHomeTest.rowTitles;
import static com.zoho.desk.asap.ZDPortalHomeTest.screen;
import static com.zoho.desk.asap.ZDPortalHomeTest.screenUid;
import static com.zoho.desk.asap.ZDPortalHomeTest.showHome;
import static com.zoho.desk.asap.ZDPortalHomeTest.text;
import static com.zoho.desk.asap.ZDPortalHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zoho.desk.asap.HelpDeskServerUp;
import com.zoho.desk.platform.sdk.ZPlatformMainActivity;
import com.zoho.desk.platform.sdk.navigation.data.BoundViewTag;
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

/**
 * An article opened from the help desk's home: its related articles and its comments, and the
 * listen button that reads it aloud.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleExtrasTest extends HelpDeskServerUp {
    private static ZPlatformMainActivity openParkingArticle() {
        ZPlatformMainActivity activity = showHome();
        waitFor(() -> !rowTitles(activity).isEmpty());
        open(activity, "Knowledge base");
        // Waits for the named category itself, not just any row, since open looks rows up by
        // title.
        waitFor(() -> screenUid(activity).equals("kbCategoryList") && rowTitles(activity).contains("Getting there"));
        open(activity, "Getting there");
        waitFor(() -> screenUid(activity).equals("kbArticleList") && !rowTitles(activity).isEmpty());
        open(activity, "Where can I park?");
        // The article counts as loaded once its content text is non-empty.
        waitFor(() -> screenUid(activity).equals("kbArticleDetail") && !text(activity, "zpArticleContent").isEmpty());
        return activity;
    }

    private static View view(ZPlatformMainActivity activity, String key) {
        // Finds the first view with the key under the current screen's root view.
        return ViewFinder.findViewWithKey(screen(activity).requireView(), key);
    }

    /** The texts of the views with the key under the current screen, in drawing order. */
    public static List<String> texts(ZPlatformMainActivity activity, String key) {
        List<String> found = new ArrayList<>();
        collect(screen(activity).requireView(), key, found);
        return found;
    }

    private static void collect(View view, String key, List<String> found) {
        // Only TextViews whose BoundViewTag key matches are collected; any other view with that
        // key is skipped.
        if (view.getTag() instanceof BoundViewTag && key.equals(((BoundViewTag) view.getTag()).key) && view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        // Children are searched whether or not the parent matched, in index order, so nested
        // matches come out in drawing order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), key, found);
            }
        }
    }

    @Test
    public void relatedArticlesAndCommentsShow() {
        ZPlatformMainActivity activity = openParkingArticle();
        // The article shares its travel tag with the parking ticket article only.
        waitFor(() -> view(activity, "zpRelatedArticleView").getVisibility() == View.VISIBLE
                && !texts(activity, "zpRelatedArticleName").isEmpty());
        // Exactly one related title is expected.
        assertEquals(List.of("Can I buy a parking ticket in advance?"), texts(activity, "zpRelatedArticleName"));

        // The comments open in their own screen, which is awaited with both comment texts drawn.
        view(activity, "zpViewComments").performClick();
        waitFor(() -> screenUid(activity).equals("kbArticleComments") && texts(activity, "zpCommentContent").size() == 2);
        assertEquals(List.of("Anna Berg", "Ben Olsen"), texts(activity, "zpCommentAuthor"));
        assertEquals("P2 was full by noon last year.", texts(activity, "zpCommentContent").get(0));

        // Back on the article, a related article opens in its own screen.
        activity.onBackPressed();
        // Waits for the detail screen's id and for its related list to be drawn again before
        // clicking in it.
        waitFor(() -> screenUid(activity).equals("kbArticleDetail") && !texts(activity, "zpRelatedArticleName").isEmpty());
        // view returns the first match, which is the only related article listed.
        view(activity, "zpRelatedArticle").performClick();
        // The new content's opening words show that the other article has opened.
        waitFor(() -> text(activity, "zpArticleContent").startsWith("Yes: parking tickets"));
    }

    @Test
    public void aTagOpensTheArticlesCarryingIt() {
        ZPlatformMainActivity activity = openParkingArticle();
        // The chip labels are polled until "travel" appears.
        waitFor(() -> texts(activity, "zpChipLabel").contains("travel"));
        // Clicks the first tag chip found.
        view(activity, "zpTagChip").performClick();
        // The tag's article list is expected to hold both parking articles, in this order.
        waitFor(() -> screenUid(activity).equals("kbArticleList") && rowTitles(activity).size() == 2);
        assertEquals(List.of("Where can I park?", "Can I buy a parking ticket in advance?"), rowTitles(activity));
    }

    @Test
    public void listenSpeaksTheArticle() {
        ZPlatformMainActivity activity = openParkingArticle();
        waitFor(() -> view(activity, "zpListenView").getVisibility() == View.VISIBLE);
        // The button's label is read once the listen view is visible.
        assertEquals("Listen", text(activity, "zpListenButton"));

        // The device's speech engine reports itself ready.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The test calls the init listener itself with SUCCESS, since the shadow engine does not
        // report ready on its own.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        view(activity, "zpListenButton").performClick();
        // The spoken text is polled until the click's speech request has arrived, and it must
        // equal the article's content.
        waitFor(() -> !shadowOf(engine).getSpokenTextList().isEmpty());
        assertEquals(List.of("Parking P1 and P2 open at 10:00 on the first day."), shadowOf(engine).getSpokenTextList());
    }
}
