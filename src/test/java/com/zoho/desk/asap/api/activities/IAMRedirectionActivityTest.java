/*
 * Walks the help desk from home to a topic's comments and writes a reply while nobody is signed
 * in. The reply starts the sign-in tab activity. The test fetches that activity's URL from the
 * local accounts server and turns the 302 Location into a VIEW intent, which must resolve to
 * IAMRedirectionActivity. Building that activity signs the user in; after a 200 ms completion
 * delay the reply goes out and the comments screen shows three comments, the new one last. setUp
 * starts both servers and clears the access token. tearDown stops both servers, deletes the
 * signed-in user's rows and clears the platform's UI definition.
 */
package com.zoho.desk.asap.api.activities;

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
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zoho.accounts.externalportal.ChromeTabActivity;
import com.zoho.accounts.externalportal.DBHelper;
import com.zoho.accounts.externalportal.IAMClientSDK;
import com.zoho.accounts.server.AccountsServer;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.platform.sdk.ZPlatformMainActivity;
import com.zoho.desk.platform.sdk.ZPlatformUIManager;
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import stubs.server.HelpDeskServer;

/**
 * A reply from a help-desk user who is not signed in: the SDK's sign-in page opens, the accounts
 * server sends the browser back through IAMRedirectionActivity, and the signed-in user's reply
 * shows under its topic.
 */
@RunWith(RobolectricTestRunner.class)
public class IAMRedirectionActivityTest {

    private HelpDeskServer server;
    private AccountsServer accounts;

    @Before
    public void setUp() throws Exception {
        server = new HelpDeskServer(8081);
        server.start();
        // The accounts server runs on port 8096 with a fixed user id; the help desk runs on 8081.
        accounts = new AccountsServer(8096, "zuid-anna", "anna@example.org", "Anna Berg");
        // A null access token makes the reply start out unsigned.
        ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication()).setAccessToken(null);
    }

    @After
    public void tearDown() {
        server.stop();
        accounts.stop();
        signOut();
        ZPlatformUIManager.Companion.clear();
    }

    /** Forgets the signed-in user, whom the sign-in's database (shared by this process's tests) keeps. */
    public static void signOut() {
        // Rows are keyed by the user id and portal id "700001", the same number showHome passes to
        // initDesk. Clearing the current user afterwards makes the next test start signed out.
        DBHelper.database.tokenDao().delete("zuid-anna", "700001");
        DBHelper.database.userDao().delete("zuid-anna", "700001");
        IAMClientSDK.setCurrentUser(null);
    }

    /** Follows the sign-in page as the browser would, and returns where it sends the browser. */
    public static Intent signInPage(Intent page) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(page.getStringExtra("com.zoho.accounts.url")).openConnection();
        // Redirects are not followed, so the 302 and its Location header are read rather than
        // fetched; getResponseCode sends the request.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return new Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location")));
    }

    @Test
    public void aReplySignsTheUserInThroughTheRedirectionAndShowsUnderItsTopic() throws Exception {
        ZPlatformMainActivity activity = showHome();
        waitFor(() -> !rowTitles(activity).isEmpty());
        open(activity, "Community");
        // Each wait pairs the screen uid with that screen's content, so the next open finds rows
        // of the new screen.
        waitFor(() -> screenUid(activity).equals("communitySubCategoryCollapseList") && rowTitles(activity).contains("Lineup talk"));
        open(activity, "Lineup talk");
        waitFor(() -> screenUid(activity).equals("communityTopicCollapseList") && !rowTitles(activity).isEmpty());
        open(activity, "Best sets on Saturday?");
        waitFor(() -> screenUid(activity).equals("communityTopicDetailView") && !text(activity, "zpTopicContent").isEmpty());
        view(activity, "zpViewComments").performClick();
        // The topic has two comments before the reply.
        waitFor(() -> screenUid(activity).equals("communityTopicComments") && comments(activity) == 2);
        view(activity, "zpReply").performClick();
        waitFor(() -> screenUid(activity).equals("communityTopicReply"));
        ((EditText) view(activity, "zpReplyContent")).setText("The closing set at the main stage");
        view(activity, "zpSendReply").performClick();

        // Nobody is signed in: the sign-in page opens, and it sends the browser back to the app.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChromeTabActivity.class.getName(), page.getComponent().getClassName());
        Intent back = signInPage(page);
        // resolveActivity checks that the manifest routes the Location's URI to
        // IAMRedirectionActivity.
        assertEquals(IAMRedirectionActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(back, 0).activityInfo.name);
        // setup runs create, start and resume with the redirect intent, which completes the
        // sign-in.
        Robolectric.buildActivity(IAMRedirectionActivity.class, back).setup();
        // Signed in, the login completes 200 ms later (LoginCompletionTask) and the reply goes.
        waitFor(() -> ZohoDeskAPIImpl.getInstance(activity).isIAMLoggedIn());
        // Advancing the main looper's clock by 200 ms runs the delayed login completion that sends
        // the reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        waitFor(() -> screenUid(activity).equals("communityTopicComments") && comments(activity) == 3);
        // Index 2 is the third comment, the reply just sent.
        assertEquals("The closing set at the main stage", texts(activity, "zpCommentContent").get(2));
        assertEquals("Anna Berg", texts(activity, "zpCommentAuthor").get(2));
    }

    private static View view(ZPlatformMainActivity activity, String key) {
        return ViewFinder.findViewWithKey(screen(activity).requireView(), key);
    }

    private static int comments(ZPlatformMainActivity activity) {
        // rows() is called only so the list is laid out and its comment views are bound before
        // texts reads them.
        rows(activity);
        return texts(activity, "zpCommentContent").size();
    }
}
