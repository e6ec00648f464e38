package com.zoho.desk.asap.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.repositorys.APIRequest;
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;
import com.zoho.desk.asap.api.repositorys.TicketAPIRepository;
import com.zoho.desk.asap.api.response.LayoutRulesList;
import com.zoho.desk.asap.api.response.Layouts;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketComment;
import com.zoho.desk.asap.api.response.TicketConversation;
import com.zoho.desk.asap.api.response.TicketFieldsList;
import com.zoho.desk.asap.api.response.TicketForm;
import com.zoho.desk.asap.api.response.TicketTemplate;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.api.response.TicketThreads;
import com.zoho.desk.asap.api.response.TicketsList;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * The portal SDK's ticket requests, for the SDK set up with ZohoDeskPortalSDK: each sends its
 * request through the tickets repository and answers on the callback, on the main thread. A
 * user's tickets need the user signed in.
 */
public class ZDPortalTicketsAPI {

    static TicketAPIRepository repository() {
        return TicketAPIRepository.getInstance(ZohoDeskAPIImpl.getInstance().baseAPIRepository.context);
    }

    public static void getTicketsList(ZDPortalCallback.TicketsCallback callback, HashMap<String, String> params) {
        send(true, params, callback, (options, auth) -> PortalCall.api().getTicketsList(options, auth), result -> callback.onTicketsListDownloaded((TicketsList) result));
    }

    public static void searchTickets(ZDPortalCallback.TicketsCallback callback, HashMap<String, String> params) {
        send(true, params, callback, (options, auth) -> PortalCall.api().searchTickets(options, auth), result -> callback.onTicketsListDownloaded((TicketsList) result));
    }

    public static void getTicketDetails(ZDPortalCallback.TicketDetailsCallback callback, String ticketId, HashMap<String, String> params) {
        send(true, params, callback, (options, auth) -> PortalCall.api().getTicketDetails(ticketId, options, auth), result -> callback.onTicketDetailsCallback((Ticket) result));
    }

    public static void createTicket(ZDPortalCallback.CreateTicketCallback callback, HashMap<String, Object> ticketData, HashMap<String, String> params) {
        JsonObject body = toJson(ticketData);
        send(true, params, callback, (options, auth) -> PortalCall.api().createTicket(body, options, auth), result -> callback.onTicketCreated((Ticket) result));
    }

    public static void createGuestTicket(ZDPortalCallback.CreateGuestTicketCallback callback, HashMap<String, Object> ticketData, HashMap<String, String> params) {
        JsonObject body = toJson(ticketData);
        TicketAPIRepository repository = repository();
        repository.sendGuestAPI(new PortalCall(repository, params, callback, (options, auth) -> PortalCall.api().addGuestTicket(body, options),
                result -> callback.onGuestTicketCreated((Ticket) result)));
    }

    public static void updateTicket(ZDPortalCallback.TicketDetailsCallback callback, String ticketId, HashMap<String, Object> ticketData, HashMap<String, String> params) {
        JsonObject body = toJson(ticketData);
        send(true, params, callback, (options, auth) -> PortalCall.api().updateTicket(body, ticketId, options, auth), result -> callback.onTicketDetailsCallback((Ticket) result));
    }

    public static void getTicketFields(ZDPortalCallback.TicketFieldsCallback callback, HashMap<String, String> params, String featureFlags) {
        send(false, params, callback, (options, auth) -> PortalCall.api().getTicketFields(options, auth, featureFlags), result -> callback.onTicketFieldsDownloaded((TicketFieldsList) result));
    }

    public static void getTicketForm(ZDPortalCallback.TicketFormCallback callback, HashMap<String, String> params, String featureFlags) {
        send(false, params, callback, (options, auth) -> PortalCall.api().getTicketForm(options, auth, featureFlags), result -> callback.onTicketFormDownloaded((TicketForm) result));
    }

    @SuppressWarnings("unchecked")
    public static void getTemplatesList(ZDPortalCallback.TemplatesListCallback callback, HashMap<String, String> params) {
        send(false, params, callback, (options, auth) -> PortalCall.api().getTicketTemplates(options, auth), result -> callback.onTemplatesListDownloaded((ArrayList<TicketTemplate>) result));
    }

    public static void getLayouts(ZDPortalCallback.LayoutsCallback callback, HashMap<String, String> params) {
        send(false, params, callback, (options, auth) -> PortalCall.api().getLayouts(options, auth), result -> callback.onLayoutsDownloaded((Layouts) result));
    }

    public static void getLayoutRules(ZDPortalCallback.LayoutRulesCallback callback, HashMap<String, String> params) {
        send(false, params, callback, (options, auth) -> PortalCall.api().getLayoutRules(options, auth), result -> callback.onLayoutRulesDownloaded((LayoutRulesList) result));
    }

    public static void addReply(ZDPortalCallback.ThreadDetailsCallback callback, String ticketId, HashMap<String, Object> replyData, HashMap<String, String> params) {
        JsonObject body = toJson(replyData);
        send(true, params, callback, (options, auth) -> PortalCall.api().ticketReply(body, ticketId, options, auth), result -> callback.onThreadDetailsCallback((TicketThread) result));
    }

    public static void getTicketThreads(ZDPortalCallback.TicketThreadsCallback callback, String ticketId, HashMap<String, String> params) {
        send(true, params, callback, (options, auth) -> PortalCall.api().getThreads(ticketId, options, auth), result -> callback.onTicketThreadsDownloaded((TicketThreads) result));
    }

    public static void getTicketConversation(ZDPortalCallback.TicketConversationCallback callback, String ticketId, HashMap<String, String> params) {
        send(true, params, callback, (options, auth) -> PortalCall.api().getTicketConversations(ticketId, options, auth, true), result -> callback.onTicketConversationDownloaded((TicketConversation) result));
    }

    public static void deleteTicketComment(ZDPortalCallback.CommentDeleteCallback callback, String ticketId, String commentId, HashMap<String, String> params) {
        send(true, params, callback, (options, auth) -> PortalCall.api().deleteTicketComment(ticketId, commentId, options, auth), result -> callback.onCommentDeleted());
    }

    public static void addTicketComment(ZDPortalCallback.TicketCommentCallback callback, String ticketId, HashMap<String, Object> commentData, HashMap<String, String> params) {
        JsonObject body = toJson(commentData);
        send(true, params, callback, (options, auth) -> PortalCall.api().addTicketComment(body, ticketId, options, auth, true), result -> callback.onTicketComment((TicketComment) result));
    }

    public static void getThreadDetails(ZDPortalCallback.ThreadDetailsCallback callback, String ticketId, String threadId, HashMap<String, String> params) {
        send(true, params, callback, (options, auth) -> PortalCall.api().getThreadDetails(ticketId, threadId, options, auth), result -> callback.onThreadDetailsCallback((TicketThread) result));
    }

    static JsonObject toJson(Map<String, Object> data) {
        return new Gson().toJsonTree(data).getAsJsonObject();
    }

    /**
     * Sends one request through the tickets repository: signed-in only when authRequired.
     */
    static void send(boolean authRequired, HashMap<String, String> params, ZDPortalCallback callback, PortalCall.Maker maker, PortalCall.Result onResult) {
        TicketAPIRepository repository = repository();
        PortalCall request = new PortalCall(repository, params, callback, maker, onResult);
        if (authRequired) {
            repository.sendAuthenticatedAPI(request);
        } else {
            repository.sendAPI(request);
        }
    }

    /**
     * One request whose call the maker builds from the query options and the Authorization value.
     */
    static final class PortalCall extends APIRequest {
        interface Maker {
            Call make(HashMap<String, String> options, String auth);
        }

        interface Result {
            void accept(Object result);
        }

        final Maker maker;
        final Result onResult;

        PortalCall(DeskBaseAPIRepository repository, HashMap<String, String> params, ZDPortalCallback callback, Maker maker, Result onResult) {
            super(repository, params, callback);
            this.maker = maker;
            this.onResult = onResult;
        }

        static ZohoDeskNetworkInterface api() {
            return NetworkAccess.api();
        }

        @Override
        public void run() {
            super.run();
            if (this.exception != null) {
                return;
            }
            // The answer is handed over on the main thread, where the screens use it.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            maker.make(optionsMap, appendUrl).enqueue(new LocalDataCallback() {
                @Override
                public void onSuccess(Object object) {
                    mainHandler.post(() -> onResult.accept(object));
                }

                @Override
                public void onError(ZDPortalException zdpEx) {
                    mainHandler.post(() -> viewCallback.onException(zdpEx));
                }
            });
        }
    }

    /**
     * Reads the repositories' shared network interface.
     */
    static final class NetworkAccess extends DeskBaseAPIRepository {
        private NetworkAccess(Context context) {
            super(context);
        }

        static ZohoDeskNetworkInterface api() {
            return networkInterface;
        }
    }
}
