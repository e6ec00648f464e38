/*
 * Checks the SDK's repositories against the help-desk server on 8081, which is started and set up
 * with initDesk before each test. Each call passes a callback that completes a CompletableFuture
 * with either the result or the exception. await idles the main looper, where the answers arrive,
 * until the future is done. One test lists the root knowledge-base categories with no token. The
 * other checks that listing tickets fails with 403 while unsigned, then, with a token, creates a
 * ticket and finds it among the two tickets listed.
 */
package com.zoho.desk.asap.api.repositorys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.KBCategoriesList;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketsList;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import stubs.server.HelpDeskServer;

/**
 * The SDK's repositories against the help-desk replacement server: the desk key comes from the
 * app's configuration, the knowledge base opens to anyone, tickets only to a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class DeskRepositoriesTest {

    private HelpDeskServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new HelpDeskServer(8081);
        server.start();
        context = RuntimeEnvironment.getApplication();
        ZohoDeskPortalSDK.getInstance(context).initDesk(700001L, "asap-app-1", ZohoDeskPortalSDK.DataCenter.EU);
    }

    @After
    public void tearDown() {
        // Stopping the server after each test frees port 8081 for the next test's server.
        server.stop();
    }

    @Test
    public void rootCategoriesComeWithoutSignIn() throws Exception {
        // The future holds either the list or the exception, so the cast below makes an exception
        // answer fail the test.
        CompletableFuture<Object> result = new CompletableFuture<>();
        KBAPIRepository.getInstance(context).getCategories(new ZDPortalCallback.KBCategoriesCallback() {
            @Override
            public void onKBCategoriesDownloaded(KBCategoriesList categoriesList) {
                result.complete(categoriesList);
            }

            @Override
            public void onException(ZDPortalException exception) {
                result.complete(exception);
            }
        }, null);

        List<String> names = new ArrayList<>();
        for (KBCategory category : ((KBCategoriesList) await(result)).getData()) {
            names.add(category.getName());
        }
        // "Refunds" sits under "Tickets", so it is no root category.
        assertEquals(List.of("Tickets", "Getting there"), names);
    }

    @Test
    public void ticketsNeedSignInAndANewTicketIsListed() throws Exception {
        TicketAPIRepository repository = TicketAPIRepository.getInstance(context);
        // With the token cleared in the shared prefs, the listing goes out unsigned and must
        // return the exception, here with code 403.
        ZohoDeskPrefUtil.getInstance(context).setAccessToken(null);
        Object unsigned = listTickets(repository);
        assertEquals(403, ((ZDPortalException) unsigned).getErrorCode());

        // With this token the same repository instance now calls as a signed-in user.
        ZohoDeskPrefUtil.getInstance(context).setAccessToken("token-anna");
        CompletableFuture<Object> created = new CompletableFuture<>();
        HashMap<String, String> ticket = new HashMap<>();
        ticket.put("subject", "Lost my jacket at stage 2");
        ticket.put("departmentId", "d-2");
        repository.createTicket(new ZDPortalCallback.CreateTicketCallback() {
            @Override
            public void onTicketCreated(Ticket newTicket) {
                created.complete(newTicket);
            }

            @Override
            public void onException(ZDPortalException exception) {
                created.complete(exception);
            }
        }, ticket, null);
        // The ticket number must be "102", as the server assigns it.
        assertEquals("102", ((Ticket) await(created)).getTicketNumber());

        List<String> subjects = new ArrayList<>();
        for (Ticket listed : ((TicketsList) listTickets(repository)).getData()) {
            subjects.add(listed.getSubject());
        }
        assertTrue(subjects.contains("Lost my jacket at stage 2"));
        // Exactly two tickets are listed: the new one and one other the server already holds for
        // this user.
        assertEquals(2, subjects.size());
    }

    private Object listTickets(TicketAPIRepository repository) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        repository.getTicketsList(new ZDPortalCallback.TicketsCallback() {
            @Override
            public void onTicketsListDownloaded(TicketsList ticketsList) {
                result.complete(ticketsList);
            }

            @Override
            public void onException(ZDPortalException exception) {
                result.complete(exception);
            }
        }, null);
        return await(result);
    }

    /** Runs the main looper, where the answers arrive, until the future is done. */
    private static Object await(CompletableFuture<Object> future) throws Exception {
        // Makes at most 200 passes of idle plus a 50 ms sleep, about 10 seconds. getNow(null)
        // returns null if the future is still not done, so the callers' casts and reads then fail.
        for (int i = 0; i < 200 && !future.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return future.getNow(null);
    }
}
