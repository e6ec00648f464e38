/*
 * Drives the help desk the way a logged-in user reaches it and checks four journeys: a community
 * reply that survives a restart and leads on to a ticket, my tickets, an empty knowledge base
 * search, and a guest's like. Each test first calls logIn, which registers an account with the
 * festival server, fills the login form and ends first launch, and then help, which opens the help
 * desk's home from the tab holder. The navigation helpers open rows by their titles and then poll
 * with waitFor on the screen uid and its content. Sign-in always goes through signIn, which finds
 * the sign-in page the help desk started and returns through the redirect activity. The accounts
 * server and the inherited festival and help-desk servers are shared by every test in the class.
 */
package com.syvinor;

import static com.syvinor.UserJourney.settle;
import static com.zoho.desk.asap.ZDPortalHomeTest.open;
import static com.zoho.desk.asap.ZDPortalHomeTest.rowTitles;
import static com.zoho.desk.asap.ZDPortalHomeTest.rows;
import static com.zoho.desk.asap.ZDPortalHomeTest.screen;
import static com.zoho.desk.asap.ZDPortalHomeTest.screenUid;
import static com.zoho.desk.asap.ZDPortalHomeTest.text;
import static com.zoho.desk.asap.ZDPortalHomeTest.waitFor;
import static com.zoho.desk.asap.kb.databinders.ArticleExtrasTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.activities.worldwide.UWFirstLaunchActivity;
import com.syvinor.activities.worldwide.UWLoginEnrollActivity;
import com.syvinor.fragments.worldwide.UWLoginFragment;
import com.zoho.accounts.externalportal.ChromeTabActivity;
import com.zoho.accounts.externalportal.IAMClientSDK;
import com.zoho.accounts.server.AccountsServer;
import com.zoho.desk.asap.api.activities.IAMRedirectionActivity;
import com.zoho.desk.asap.api.activities.IAMRedirectionActivityTest;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.platform.sdk.ZPlatformMainActivity;
import com.zoho.desk.platform.sdk.ZPlatformUIManager;
import com.zoho.desk.platform.sdk.navigation.data.BoundViewTag;
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The help desk as a user meets it: logged in to the app, from the tab holder's help entry.
 */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class HelpDeskJourneyTest extends ServersUp {
    static AccountsServer accounts;

    @BeforeClass
    public static void startAccounts() throws Exception {
        // Started once for the class on port 8096; the user name given here is the author that the
        // restart test expects on its reply.
        accounts = new AccountsServer(8096, "zuid-anna", "anna@example.org", "Anna Berg");
    }

    @AfterClass
    public static void stopAccounts() {
        accounts.stop();
    }

    @After
    public void tearDown() {
        // Dropping the help-desk sign-in and the platform UI state after each test means a later
        // test meets the sign-in page again instead of an earlier test's session.
        IAMRedirectionActivityTest.signOut();
        ZPlatformUIManager.Companion.clear();
    }

    /** Logs in to the app, ends first launch on Amsterdam (whose help desk the event names). */
    private static UWTabHolderActivity logIn() throws Exception {
        Map<String, Object> account = new HashMap<>();
        account.put("email", "anna@example.org");
        account.put("password", "secret");
        // The festival server must know the account before the login form posts it; the e-mail and
        // password typed below match it.
        festival.addAccount(account);
        UserJourney.freshInstall();
        UWLoginEnrollActivity login = UserJourney.launch();
        UWLoginFragment form = (UWLoginFragment) login.fragmentHelper.currentFragment;
        form.usernameField.setText("anna@example.org");
        form.passwordField.setText("secret");
        login.findViewById(R.id.login_button_login).performClick();
        // Gives the login request half a second to complete before first launch is opened.
        settle(500);
        return UserJourney.firstLaunch(UserJourney.open(UWFirstLaunchActivity.class), 0);
    }

    /** The tab holder's help entry opens the help desk's home. */
    private static ZPlatformMainActivity help(UWTabHolderActivity tabs) {
        // The help tab is only selected once the help desk's stored preferences report the initial
        // fetch as done.
        waitFor(() -> ZohoDeskPrefUtil.getInstance(tabs).isInitFetchDone());
        tabs.tabBar.selectTab(UWTabHolderActivityTest.tab(tabs, R.id.tab_help), false);
        // Selecting the tab only records a started intent on the tab holder, so the help desk's
        // activity is built by hand from that intent.
        ZPlatformMainActivity home = Robolectric.buildActivity(ZPlatformMainActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        // The home counts as ready once its list shows at least one row title.
        waitFor(() -> !rowTitles(home).isEmpty());
        return home;
    }

    /** From the home to the community's topic. */
    private static void topic(ZPlatformMainActivity activity) {
        open(activity, "Community");
        // Each step waits for both the screen uid and its rows or text, because the uid can change
        // before the content has loaded.
        waitFor(() -> screenUid(activity).equals("communitySubCategoryCollapseList") && rowTitles(activity).contains("Lineup talk"));
        open(activity, "Lineup talk");
        waitFor(() -> screenUid(activity).equals("communityTopicCollapseList") && !rowTitles(activity).isEmpty());
        open(activity, "Best sets on Saturday?");
        waitFor(() -> screenUid(activity).equals("communityTopicDetailView") && !text(activity, "zpTopicContent").isEmpty());
    }

    /** From the home to the replies of the topic, where a reply is written and sent. */
    private static void reply(ZPlatformMainActivity activity, String reply) {
        topic(activity);
        view(activity, "zpViewComments").performClick();
        waitFor(() -> screenUid(activity).equals("communityTopicComments") && !comments(activity).isEmpty());
        view(activity, "zpReply").performClick();
        waitFor(() -> screenUid(activity).equals("communityTopicReply"));
        ((EditText) view(activity, "zpReplyContent")).setText(reply);
        // Sending is not awaited here: a guest's reply leads to the sign-in page, while a
        // signed-in user's reply goes straight to the list.
        view(activity, "zpSendReply").performClick();
    }

    /** The user signs in on the sign-in page the help desk opened and is back in the app, signed in. */
    private static void signIn(ZPlatformMainActivity activity) throws Exception {
        Intent page;
        do {
            // Each call takes one intent off the application's queue, so intents started before
            // the sign-in page are skipped; the assertion fails once the queue is empty.
            page = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no sign-in page", page);
        } while (!page.getComponent().getClassName().equals(ChromeTabActivity.class.getName()));
        // The sign-in page's intent is turned into the redirect that completes the sign-in, and
        // the redirect activity is built with it.
        Robolectric.buildActivity(IAMRedirectionActivity.class, IAMRedirectionActivityTest.signInPage(page)).setup();
        waitFor(() -> ZohoDeskAPIImpl.getInstance(activity).isIAMLoggedIn());
        // Lets the main looper run for 200 ms after the sign-in is seen, so work posted in
        // response can run before the journey continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * A new start of the app's process: what the sign-in and the help desk hold in memory is gone,
     * what they stored stays; the launcher opens the tab holder.
     */
    private static UWTabHolderActivity restart() throws Exception {
        // Each entry holds a class name and a static field name separated by a space; nulling
        // these fields drops what the sign-in and the SDK held in memory, while their stored
        // preferences stay.
        for (String field : new String[]{"com.zoho.accounts.externalportal.IAMClientSDK instance", "com.zoho.accounts.externalportal.IAMClientSDK portalId",
                "com.zoho.desk.asap.api.util.ZohoDeskAPIImpl instance", "com.zoho.desk.asap.api.ZohoDeskPortalSDK instance"}) {
            Field instance = Class.forName(field.split(" ")[0]).getDeclaredField(field.split(" ")[1]);
            instance.setAccessible(true);
            instance.set(null, null);
        }
        IAMClientSDK.setCurrentUser(null);
        ZPlatformUIManager.Companion.clear();
        // The launcher routes on its own; two seconds of settling let it do so before the tab
        // holder is opened.
        Robolectric.buildActivity(UWLaunchActivity.class).setup();
        settle(2000);
        return UserJourney.open(UWTabHolderActivity.class);
    }

    @Test
    public void theHelpDeskSignInHoldsAcrossARestartAndTheUserFilesTicketsAsThemselves() throws Exception {
        ZPlatformMainActivity activity = help(logIn());
        reply(activity, "The closing set at the main stage");
        // Signed in through the sign-in page, the reply goes; back on the topic it is counted.
        signIn(activity);
        // Three comments are expected once the reply is in, matching the count asserted on the
        // topic.
        waitFor(() -> screenUid(activity).equals("communityTopicComments") && comments(activity).size() == 3);
        activity.onBackPressed();
        assertEquals("3 replies", text(activity, "zpReplyCount"));

        // After a restart the user is still signed in: the next reply goes without the sign-in page.
        ZPlatformMainActivity again = help(restart());
        reply(again, "And the sunrise set");
        waitFor(() -> screenUid(again).equals("communityTopicComments") && comments(again).size() == 4);
        // Index 3 is the fourth comment, the reply just sent, and it must carry the accounts
        // server's user name.
        assertEquals("Anna Berg", texts(again, "zpCommentAuthor").get(3));

        // A signed-in user's ticket form asks for no e-mail and no captcha; the ticket is theirs.
        while (!screenUid(again).equals("asapHome")) {
            again.onBackPressed();
            // Idling after each back press lets the navigation run before the screen uid is
            // checked again.
            shadowOf(Looper.getMainLooper()).idle();
        }
        open(again, "Submit a ticket");
        waitFor(() -> screenUid(again).equals("departmentList") && rowTitles(again).contains("Tickets"));
        open(again, "Tickets");
        waitFor(() -> screenUid(again).equals("ticketPropertyEditor") && labels(again).containsKey("Subject *"));
        // The exact label list in screen order shows that the form has no e-mail or captcha field.
        assertEquals(List.of("Template", "Subject *", "Description", "Priority"), new ArrayList<>(labels(again).keySet()));
        ((EditText) ViewFinder.findViewWithKey(labels(again).get("Subject *"), "zpFieldValue")).setText("My refund");
        view(again, "zpSubmitTicket").performClick();
        waitFor(() -> screenUid(again).equals("ticketDetails"));
        // The ticket at index 1 of the help-desk server's list must carry the signed-in user's
        // contact id.
        assertEquals("u-1", helpDesk.tickets().get(1).get("contactId").getAsString());
    }

    @Test
    public void myTicketsBeforeTheHelpDeskSignInLeadThroughTheSignInPageToTheUsersTickets() throws Exception {
        ZPlatformMainActivity activity = help(logIn());
        view(activity, "zpMyTickets").performClick();
        signIn(activity);
        waitFor(() -> screenUid(activity).equals("ticketsList") && rowTitles(activity).contains("Wristband not activating"));

        // The ticket has no replies yet: its conversation shows no rows but says so.
        open(activity, "Wristband not activating");
        waitFor(() -> screenUid(activity).equals("ticketDetails") && !text(activity, "zpTicketNumber").isEmpty());
        view(activity, "zpViewConversation").performClick();
        // The empty-state view is polled for until it exists, since the conversation screen can
        // show its uid first.
        waitFor(() -> screenUid(activity).equals("ticketConversation") && view(activity, "zpNoDataMessage") != null);
        assertEquals("No conversation yet", text(activity, "zpNoDataMessage"));
        assertEquals("Replies on this ticket will appear here.", text(activity, "zpNoDataDescription"));
    }

    @Test
    public void aKnowledgeBaseSearchWithoutHitsShowsNoRowsButTheEmptyState() throws Exception {
        ZPlatformMainActivity activity = help(logIn());
        open(activity, "Knowledge base");
        waitFor(() -> screenUid(activity).equals("kbCategoryList") && rowTitles(activity).contains("Getting there"));
        open(activity, "Getting there");
        waitFor(() -> screenUid(activity).equals("kbArticleList") && rowTitles(activity).equals(List.of("Where can I park?")));
        ((EditText) view(activity, "zpSearchField")).setText("snorkel");
        // Typing into the search field filters the list; the test waits until no rows remain.
        waitFor(() -> rowTitles(activity).isEmpty());
        assertEquals("Nothing here yet", text(activity, "zpNoDataMessage"));
    }

    @Test
    public void aGuestsLikeOnATopicLeadsThroughTheSignInPageAndCounts() throws Exception {
        ZPlatformMainActivity activity = help(logIn());
        topic(activity);
        assertEquals("3 likes", text(activity, "zpLikeCount"));
        view(activity, "zpLikeButton").performClick();
        signIn(activity);
        // The like only counts after the sign-in completes, taking the count from 3 to 4.
        waitFor(() -> text(activity, "zpLikeCount").equals("4 likes"));
    }

    /** The form's rows by their labels, in their order. */
    private static Map<String, View> labels(ZPlatformMainActivity activity) {
        // A LinkedHashMap keeps the labels in depth-first view order, which is the on-screen order
        // of the form's rows.
        return labels(screen(activity).requireView(), new LinkedHashMap<>());
    }

    private static Map<String, View> labels(View view, Map<String, View> rows) {
        if (view instanceof RecyclerView) {
            // A RecyclerView only creates children for the area it has laid out, so it is measured
            // 1080 wide and 20000 tall to bind every form row.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 20000);
        }
        if (view.getTag() instanceof BoundViewTag && ((BoundViewTag) view.getTag()).key.equals("zpFieldLabel")) {
            // The label's parent is its row; a repeated label text replaces the earlier row in the
            // map.
            rows.put(((TextView) view).getText().toString(), (View) view.getParent());
        }
        // The instanceof check in the condition makes a plain view iterate zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            labels(((ViewGroup) view).getChildAt(i), rows);
        }
        return rows;
    }

    private static View view(ZPlatformMainActivity activity, String key) {
        // Keys are searched from the current screen fragment's root view; requireView throws if
        // that fragment has no view.
        return ViewFinder.findViewWithKey(screen(activity).requireView(), key);
    }

    private static List<String> comments(ZPlatformMainActivity activity) {
        rows(activity);
        // The journeys compare the size of this list with the number of comments they expect to be
        // loaded.
        return texts(activity, "zpCommentContent");
    }
}
