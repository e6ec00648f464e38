package com.zoho.desk.asap.kb.databinders;

import static com.zoho.desk.asap.ZDPortalHomeTest.open;
import static com.zoho.desk.asap.ZDPortalHomeTest.rowTitles;
import static com.zoho.desk.asap.ZDPortalHomeTest.screen;
import static com.zoho.desk.asap.ZDPortalHomeTest.screenUid;
import static com.zoho.desk.asap.ZDPortalHomeTest.showHome;
import static com.zoho.desk.asap.ZDPortalHomeTest.text;
import static com.zoho.desk.asap.ZDPortalHomeTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zoho.desk.asap.HelpDeskServerUp;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo;
import com.zoho.desk.platform.sdk.ZPlatformMainActivity;
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/**
 * The knowledge base from the help desk's home: its categories, a category's article opened with
 * its content, a like that the portal records and a dislike's feedback form.
 */
@RunWith(RobolectricTestRunner.class)
public class KBBindersTest extends HelpDeskServerUp {
    @Test
    public void aCategoryWithSectionsListsThem() {
        ZPlatformMainActivity activity = showHome();
        waitFor(() -> !rowTitles(activity).isEmpty());
        open(activity, "Knowledge base");
        waitFor(() -> screenUid(activity).equals("kbCategoryList") && rowTitles(activity).contains("Tickets"));
        open(activity, "Tickets");
        waitFor(() -> rowTitles(activity).equals(List.of("Refunds")));
    }

    @Test
    public void categoriesArticleContentAndAVote() {
        ZPlatformMainActivity activity = showHome();
        waitFor(() -> !rowTitles(activity).isEmpty());
        open(activity, "Knowledge base");
        waitFor(() -> screenUid(activity).equals("kbCategoryList") && rowTitles(activity).contains("Getting there"));
        // The root categories first, then the recent and popular articles under them.
        List<String> titles = rowTitles(activity);
        assertEquals(List.of("Tickets", "Getting there"), titles.subList(0, 2));

        // A category without sections opens its articles.
        open(activity, "Getting there");
        waitFor(() -> screenUid(activity).equals("kbArticleList") && !rowTitles(activity).isEmpty());
        assertEquals(List.of("Where can I park?"), rowTitles(activity));

        open(activity, "Where can I park?");
        waitFor(() -> screenUid(activity).equals("kbArticleDetail") && !text(activity, "zpArticleContent").isEmpty());
        assertEquals("Parking P1 and P2 open at 10:00 on the first day.", text(activity, "zpArticleContent"));
        assertEquals("7", text(activity, "zpLikeCount"));

        ViewFinder.findViewWithKey(screen(activity).requireView(), "zpThumpsUp").performClick();
        waitFor(() -> text(activity, "zpLikeCount").equals("8"));

        // The portal counts the like: the article read again carries it.
        AtomicReference<KBArticleEntity> reread = new AtomicReference<>();
        KBAPIRepo.Companion.getInstance(activity).getArticleDetails("parking", "en", article -> {
            reread.set((KBArticleEntity) article);
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
        waitFor(() -> reread.get() != null);
        assertEquals(8, reread.get().getLikeCount());

        // A dislike opens the feedback form, which sends nothing before the reader does.
        ViewFinder.findViewWithKey(screen(activity).requireView(), "zpThumpsDown").performClick();
        waitFor(() -> screenUid(activity).equals("kbArticleFeedback"));
        assertEquals(View.GONE, ViewFinder.findViewWithKey(screen(activity).requireView(), "zpFeedbackLoader").getVisibility());
    }
}
