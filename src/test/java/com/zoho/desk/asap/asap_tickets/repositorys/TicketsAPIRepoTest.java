/*
 * Runs the SDK's ticket binders and repository against a local HelpDeskServer on port 8081, with
 * an in-memory Room database swapped in as the DeskTicketsDatabase singleton. The binders report
 * through callbacks. The tests turn each callback into a CompletableFuture through complete, then
 * poll it with await, which idles Robolectric's main looper between short sleeps. Screens are
 * chained as the app chains them: each binder's getBundle("onListItemClick") supplies the
 * arguments of the next binder's initialize. setUp must start the server, swap the database,
 * initialise the SDK and set the token before any binder is built, and tearDown undoes the server
 * and database steps.
 */
package com.zoho.desk.asap.asap_tickets.repositorys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.room.Room;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketsList;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketBinder;
import com.zoho.desk.asap.asap_tickets.databinders.DepartmentsListBinder;
import com.zoho.desk.asap.asap_tickets.databinders.LayoutsListBinder;
import com.zoho.desk.asap.asap_tickets.databinders.TicketConversationBinder;
import com.zoho.desk.asap.asap_tickets.databinders.TicketDetailsBinder;
import com.zoho.desk.asap.asap_tickets.databinders.TicketReplyBinder;
import com.zoho.desk.asap.asap_tickets.databinders.TicketsListBinder;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase;
import com.zoho.desk.asap.asap_tickets.utils.TicketConfigHolder;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.Unit;
import stubs.server.HelpDeskServer;

/**
 * The tickets job through the SDK's ticket binders and repository against the help-desk server:
 * a ticket filed through the department, layout and form screens is listed, found and stored; a reply joins the ticket's
 * conversation with a comment (which the user deletes again), and the details screen closes the ticket.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketsAPIRepoTest {

    private HelpDeskServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server, which tearDown stops.
        server = new HelpDeskServer(8081);
        server.start();
        context = RuntimeEnvironment.getApplication();
        // Room rejects queries on the main thread unless allowed, and the tests call the DAOs
        // directly from the test thread.
        DeskTicketsDatabase.INSTANCE = Room.inMemoryDatabaseBuilder(context, DeskTicketsDatabase.class).allowMainThreadQueries().build();
        ZohoDeskPortalSDK.getInstance(context).initDesk(700001L, "asap-app-1", ZohoDeskPortalSDK.DataCenter.EU);
        ZohoDeskPrefUtil.getInstance(context).setAccessToken("token-anna");
    }

    @After
    public void tearDown() {
        server.stop();
        DeskTicketsDatabase.INSTANCE.close();
        // Clearing the field keeps a closed database from being left as the singleton.
        DeskTicketsDatabase.INSTANCE = null;
    }

    @Test
    public void ticketFiledThroughDepartmentLayoutAndFormIsListedAndFound() throws Exception {
        DepartmentsListBinder departments = new DepartmentsListBinder(context);
        // A null bundle and callbacks that do nothing; only the list callbacks below are used.
        departments.initialize(null, () -> Unit.INSTANCE, e -> Unit.INSTANCE, null, null);
        CompletableFuture<Object> departmentRows = new CompletableFuture<>();
        departments.getZPlatformListData(rows -> complete(departmentRows, rows), e -> complete(departmentRows, e), null, false);
        // The second department row; the ticket filed through it is later expected to carry
        // department id "d-2".
        ZPlatformContentPatternData onSite = ((List<ZPlatformContentPatternData>) await(departmentRows)).get(1);
        // The chosen row reaches the layout binder through getBundle("onListItemClick").
        departments.doPerform("onListItemClick", onSite);
        // The department has one layout, which is taken without a list.
        LayoutsListBinder layouts = new LayoutsListBinder(context);
        layouts.initialize(departments.getBundle("onListItemClick"), () -> Unit.INSTANCE, e -> Unit.INSTANCE, null, null);
        // The list callbacks do nothing here. The loop instead polls selectedLayout, up to 100
        // rounds of about 100 ms each.
        layouts.getZPlatformListData(rows -> Unit.INSTANCE, e -> Unit.INSTANCE, null, false);
        for (int i = 0; i < 100 && layouts.selectedLayout == null; i++) {
            idleFor100Ms();
        }

        AddEditTicketBinder form = new AddEditTicketBinder(context);
        form.initialize(layouts.getBundle("onListItemClick"), () -> Unit.INSTANCE, e -> Unit.INSTANCE, null, null);
        CompletableFuture<Object> fields = new CompletableFuture<>();
        form.getZPlatformListData(rows -> complete(fields, rows), e -> complete(fields, e), null, false);
        // The form for this layout is expected to have six field rows.
        assertEquals(6, ((List<ZPlatformContentPatternData>) await(fields)).size());
        CompletableFuture<Object> created = new CompletableFuture<>();
        // The callback goes on the shared config holder before the submit. Whichever of its two
        // methods fires completes the future, so await returns either a Ticket or the exception.
        TicketConfigHolder.getInstance().createTicketCallback = new ZDPortalCallback.CreateTicketCallback() {
            @Override
            public void onTicketCreated(Ticket ticket) {
                created.complete(ticket);
            }

            @Override
            public void onException(ZDPortalException exception) {
                created.complete(exception);
            }
        };
        // The first argument names the form field and the second the view key inside its row.
        form.onTextChange("subject", "zpFieldValue", "Lost my jacket at stage 2");
        // The mandatory phone is still empty, so nothing is sent.
        form.doPerform("zpSubmitTicket", null);
        // The server still holds only one ticket, so the submit without a phone sent nothing.
        assertEquals(1, server.tickets().size());
        form.onTextChange("phone", "zpFieldValue", "+47 912 34 567");
        form.doPerform("zpSubmitTicket", null);
        // The second submit, with both fields set, completes the callback with the created ticket.
        Ticket ticket = (Ticket) await(created);
        assertEquals("d-2", ticket.getDepartmentId());
        String ticketId = ticket.getId();

        TicketsListBinder binder = new TicketsListBinder(context);
        binder.initialize(null, () -> Unit.INSTANCE, e -> Unit.INSTANCE, null, null);
        CompletableFuture<Object> listed = new CompletableFuture<>();
        binder.getZPlatformListData(rows -> complete(listed, rows), e -> complete(listed, e), null, false);
        List<String> subjects = new ArrayList<>();
        for (ZPlatformContentPatternData row : (List<ZPlatformContentPatternData>) await(listed)) {
            subjects.add(((TicketEntity) row.getData()).getSubject());
        }
        // The earlier server ticket comes first and the new one second.
        assertEquals(List.of("Wristband not activating", "Lost my jacket at stage 2"), subjects);
        CompletableFuture<Object> found = new CompletableFuture<>();
        // The third argument is a search string, so only matching tickets come back, and the new
        // ticket's id is the first row's unique id.
        binder.getZPlatformListData(rows -> complete(found, rows), e -> complete(found, e), "jacket", false);
        assertEquals(ticketId, ((List<ZPlatformContentPatternData>) await(found)).get(0).getUniqueId());
        // Both listed tickets are in the local store after listing, found through the same DAO
        // query.
        assertEquals(2, DeskTicketsDatabase.INSTANCE.ticketDAO().checkConditionAndGetTickets(null, null, "101", null).size());
    }

    @Test
    public void replyAndCommentJoinTheConversationAndTheDetailsScreenClosesTheTicket() throws Exception {
        // Ticket "1" already exists on the server; both the reply and the comment go to it.
        String ticketId = "1";
        Bundle arguments = new Bundle();
        arguments.putString("ticketId", ticketId);
        TicketReplyBinder reply = new TicketReplyBinder(context);
        reply.initialize(arguments, () -> Unit.INSTANCE, e -> Unit.INSTANCE, null, null);
        reply.onTextChange("replyContent", "zpReplyContent", "It was left near the bar");
        reply.doPerform("zpSendReply", null);
        // A copy, so the "replyType" entry does not reach the later binders that reuse arguments.
        Bundle commentArguments = new Bundle(arguments);
        commentArguments.putString("replyType", "comment");
        TicketReplyBinder comment = new TicketReplyBinder(context);
        comment.initialize(commentArguments, () -> Unit.INSTANCE, e -> Unit.INSTANCE, null, null);
        comment.onTextChange("replyContent", "zpReplyContent", "Thanks for checking");
        comment.doPerform("zpSendReply", null);
        // Both sends run at once, and the loop waits until neither binder reports loading, for at
        // most 100 rounds.
        for (int i = 0; i < 100 && (reply.isDataLoading() || comment.isDataLoading()); i++) {
            idleFor100Ms();
        }

        TicketConversationBinder conversationBinder = new TicketConversationBinder(context);
        conversationBinder.initialize(arguments, () -> Unit.INSTANCE, e -> Unit.INSTANCE, null, null);
        CompletableFuture<Object> conversation = new CompletableFuture<>();
        conversationBinder.getZPlatformListData(rows -> complete(conversation, rows), e -> complete(conversation, e), null, false);
        List<ZPlatformContentPatternData> entries = (List<ZPlatformContentPatternData>) await(conversation);
        // One thread entry for the reply and one comment entry, in that order, each with its own
        // pattern key.
        assertEquals(2, entries.size());
        assertEquals("threadHolder", entries.get(0).getPatternKey());
        assertEquals("It was left near the bar", ((TicketThreadEntity) entries.get(0).getData()).getContent());
        assertEquals("commentHolder", entries.get(1).getPatternKey());
        assertEquals("Thanks for checking", ((TicketCommentEntity) entries.get(1).getData()).getContent());
        // The comment's row names its writer.
        assertEquals("Anna Berg", conversationBinder.bindListItem(entries.get(1), new ArrayList<>(List.of(new ZPlatformViewData("zpListItemTitle")))).get(0).getData());
        // The comment was stored when it was added; deleted, it leaves the portal and the store.
        String commentId = ((TicketCommentEntity) entries.get(1).getData()).getId();
        // The comment must be in the local store before the delete, or the check below would prove
        // nothing.
        assertNotNull(DeskTicketsDatabase.INSTANCE.ticketCommentsDAO().getTicketComment(commentId));
        conversationBinder.deleteComment(entries.get(1));
        // The delete works in the background, so the store is polled until the comment is gone.
        for (int i = 0; i < 100 && DeskTicketsDatabase.INSTANCE.ticketCommentsDAO().getTicketComment(commentId) != null; i++) {
            idleFor100Ms();
        }
        assertNull(DeskTicketsDatabase.INSTANCE.ticketCommentsDAO().getTicketComment(commentId));
        // On the server, the ticket's comment count is back to "0".
        assertTrue(server.tickets().stream().anyMatch(t -> ticketId.equals(t.get("id").getAsString()) && "0".equals(t.get("commentCount").getAsString())));

        TicketDetailsBinder detailsBinder = new TicketDetailsBinder(context);
        detailsBinder.initialize(arguments, () -> Unit.INSTANCE, e -> Unit.INSTANCE, null, null);
        CompletableFuture<Object> header = new CompletableFuture<>();
        detailsBinder.getZPlatformHeaderData(data -> complete(header, data), e -> complete(header, e));
        // The header's unique id is the ticket id from the arguments.
        assertEquals(ticketId, ((ZPlatformContentPatternData) await(header)).getUniqueId());
        assertFalse(detailsBinder.isClosed);
        detailsBinder.doPerform("zpCloseTicket", null);
        // Closing works in the background; isClosed is polled until it flips.
        for (int i = 0; i < 100 && !detailsBinder.isClosed; i++) {
            idleFor100Ms();
        }
        assertTrue(detailsBinder.isClosed);
        assertEquals("Closed", detailsBinder.ticketResponse.getStatus());
        // Both the binder's own copy of the ticket and the server show status "Closed".
        assertTrue(server.tickets().stream().anyMatch(t -> ticketId.equals(t.get("id").getAsString()) && "Closed".equals(t.get("status").getAsString())));
    }

    @Test
    public void aTicketsPageWithoutDataEndsAsNoData() {
        CompletableFuture<Object> failed = new CompletableFuture<>();
        // An empty TicketsList is handed straight to the download callback, with no server call.
        new TicketsListDownloadCallback(new TicketsAPIRepo(context), 1, null, null, "101", null,
                e -> complete(failed, e), (list, hasMore, search) -> Unit.INSTANCE).onTicketsListDownloaded(new TicketsList());
        // getNow is read without idling, so the error is expected to arrive during the call
        // itself, with error code 104.
        assertEquals(104, ((ZDPortalException) failed.getNow(null)).getErrorCode());
    }

    /** Runs the main looper, where the answers arrive, until the future is done. */
    private static Object await(CompletableFuture<Object> future) throws InterruptedException {
        // Gives up after 100 rounds, about ten seconds, and then returns null if the future is
        // still not done.
        for (int i = 0; i < 100 && !future.isDone(); i++) {
            idleFor100Ms();
        }
        return future.getNow(null);
    }

    private static void idleFor100Ms() throws InterruptedException {
        // The first idle runs tasks already posted, the sleep gives background threads time, and
        // the second idle runs what they posted back.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns Unit so the method can be used as the body of the binders' Kotlin function
     * callbacks.
     */
    private static Unit complete(CompletableFuture<Object> future, Object value) {
        future.complete(value);
        return Unit.INSTANCE;
    }
}
