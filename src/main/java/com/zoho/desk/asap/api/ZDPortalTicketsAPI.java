/*
 * Offers ticket, attachment, captcha, template and validation-rule requests along two paths. Most
 * methods build a typed request from the repositorys package, hand it the callback wrapped by
 * onMain, and send it with sendAPI, sendAuthenticatedAPI or, for guest tickets, sendGuestAPI. The
 * rest pass send a lambda that makes the Retrofit call from the shared ZohoDeskNetworkInterface
 * and a lambda that casts the result for the callback; PortalCall runs the call and posts the
 * outcome to the main thread. Map bodies become Gson JsonObjects through toJson before sending.
 */
package com.zoho.desk.asap.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.repositorys.APIRequest;
import com.zoho.desk.asap.api.repositorys.AttachmentDeleteRequest;
import com.zoho.desk.asap.api.repositorys.AttachmentUploadRequest;
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;
import com.zoho.desk.asap.api.repositorys.DownloadAttachmentResponseHandler;
import com.zoho.desk.asap.api.repositorys.CreateGuestTicketRequest;
import com.zoho.desk.asap.api.repositorys.CreateTicketRequest;
import com.zoho.desk.asap.api.repositorys.LayoutRulesRequest;
import com.zoho.desk.asap.api.repositorys.LayoutsRequest;
import com.zoho.desk.asap.api.repositorys.SearchTicketsRequest;
import com.zoho.desk.asap.api.repositorys.TemplatesListRequest;
import com.zoho.desk.asap.api.repositorys.ThreadDetailsRequest;
import com.zoho.desk.asap.api.repositorys.TicketAPIRepository;
import com.zoho.desk.asap.api.repositorys.TicketDetailsRequest;
import com.zoho.desk.asap.api.repositorys.TicketFieldsRequest;
import com.zoho.desk.asap.api.repositorys.TicketFormRequest;
import com.zoho.desk.asap.api.repositorys.TicketsListRequest;
import com.zoho.desk.asap.api.repositorys.UpdateTicketRequest;
import com.zoho.desk.asap.api.response.ASAPAttachmentsList;
import com.zoho.desk.asap.api.response.ASAPImageCaptcha;
import com.zoho.desk.asap.api.response.TicketComment;
import com.zoho.desk.asap.api.response.TicketConversation;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.api.response.ValidationRulesList;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * The portal SDK's ticket requests, for the SDK set up with ZohoDeskPortalSDK: each sends its
 * request through the tickets repository and answers on the callback, on the main thread. A
 * user's tickets need the user signed in.
 */
public class ZDPortalTicketsAPI {

    /**
     * Looked up on each request from the context of ZohoDeskAPIImpl's base repository, so that
     * instance must be set up before any method here is called.
     */
    static TicketAPIRepository repository() {
        return TicketAPIRepository.getInstance(ZohoDeskAPIImpl.getInstance().baseAPIRepository.context);
    }

    public static void getTicketsList(ZDPortalCallback.TicketsCallback callback, HashMap<String, String> params) {
        TicketAPIRepository repository = repository();
        // sendAuthenticatedAPI marks requests that need a signed-in user; sendAPI requests, such
        // as the fields, forms, templates and layouts below, go out without one.
        repository.sendAuthenticatedAPI(new TicketsListRequest(repository, params, callback, onMain(ZDPortalCallback.TicketsCallback.class, callback)));
    }

    public static void searchTickets(ZDPortalCallback.TicketsCallback callback, HashMap<String, String> params) {
        TicketAPIRepository repository = repository();
        repository.sendAuthenticatedAPI(new SearchTicketsRequest(repository, params, callback, onMain(ZDPortalCallback.TicketsCallback.class, callback)));
    }

    public static void getTicketDetails(ZDPortalCallback.TicketDetailsCallback callback, String ticketId, HashMap<String, String> params) {
        TicketAPIRepository repository = repository();
        repository.sendAuthenticatedAPI(new TicketDetailsRequest(repository, params, callback, ticketId, onMain(ZDPortalCallback.TicketDetailsCallback.class, callback)));
    }

    public static void createTicket(ZDPortalCallback.CreateTicketCallback callback, HashMap<String, Object> ticketData, HashMap<String, String> params) {
        // The body is converted before the repository is fetched, so a map that Gson cannot turn
        // into an object fails here, on the caller's thread.
        JsonObject body = toJson(ticketData);
        TicketAPIRepository repository = repository();
        repository.sendAuthenticatedAPI(new CreateTicketRequest(repository, params, callback, body, onMain(ZDPortalCallback.CreateTicketCallback.class, callback)));
    }

    public static void createGuestTicket(ZDPortalCallback.CreateGuestTicketCallback callback, HashMap<String, Object> ticketData, HashMap<String, String> params) {
        JsonObject body = toJson(ticketData);
        TicketAPIRepository repository = repository();
        // Guest tickets use sendGuestAPI, so no signed-in user is needed.
        repository.sendGuestAPI(new CreateGuestTicketRequest(repository, params, callback, body, onMain(ZDPortalCallback.CreateGuestTicketCallback.class, callback)));
    }

    public static void updateTicket(ZDPortalCallback.TicketDetailsCallback callback, String ticketId, HashMap<String, Object> ticketData, HashMap<String, String> params) {
        JsonObject body = toJson(ticketData);
        TicketAPIRepository repository = repository();
        repository.sendAuthenticatedAPI(new UpdateTicketRequest(repository, params, callback, ticketId, body, onMain(ZDPortalCallback.TicketDetailsCallback.class, callback)));
    }

    public static void getTicketFields(ZDPortalCallback.TicketFieldsCallback callback, HashMap<String, String> params, String featureFlags) {
        TicketAPIRepository repository = repository();
        // featureFlags is handed to the request unchanged, and getTicketForm does the same.
        repository.sendAPI(new TicketFieldsRequest(repository, params, callback, featureFlags, onMain(ZDPortalCallback.TicketFieldsCallback.class, callback)));
    }

    public static void getTicketForm(ZDPortalCallback.TicketFormCallback callback, HashMap<String, String> params, String featureFlags) {
        TicketAPIRepository repository = repository();
        repository.sendAPI(new TicketFormRequest(repository, params, callback, featureFlags, onMain(ZDPortalCallback.TicketFormCallback.class, callback)));
    }

    public static void getTemplatesList(ZDPortalCallback.TemplatesListCallback callback, HashMap<String, String> params) {
        TicketAPIRepository repository = repository();
        repository.sendAPI(new TemplatesListRequest(repository, params, callback, onMain(ZDPortalCallback.TemplatesListCallback.class, callback)));
    }

    public static void getLayouts(ZDPortalCallback.LayoutsCallback callback, HashMap<String, String> params) {
        TicketAPIRepository repository = repository();
        repository.sendAPI(new LayoutsRequest(repository, params, callback, onMain(ZDPortalCallback.LayoutsCallback.class, callback)));
    }

    public static void getLayoutRules(ZDPortalCallback.LayoutRulesCallback callback, HashMap<String, String> params) {
        TicketAPIRepository repository = repository();
        repository.sendAPI(new LayoutRulesRequest(repository, params, callback, onMain(ZDPortalCallback.LayoutRulesCallback.class, callback)));
    }

    public static void addReply(ZDPortalCallback.ThreadDetailsCallback callback, String ticketId, HashMap<String, Object> replyData, HashMap<String, String> params) {
        JsonObject body = toJson(replyData);
        // Goes through send and PortalCall, so onResult runs on the main thread; a result that is
        // not a TicketThread makes the cast throw ClassCastException there.
        send(true, params, callback, (options, auth) -> PortalCall.api().ticketReply(body, ticketId, options, auth), result -> callback.onThreadDetailsCallback((TicketThread) result));
    }

    public static void getTicketConversation(ZDPortalCallback.TicketConversationCallback callback, String ticketId, HashMap<String, String> params) {
        send(true, params, callback, (options, auth) -> PortalCall.api().getTicketConversations(ticketId, options, auth, true), result -> callback.onTicketConversationDownloaded((TicketConversation) result));
    }

    public static void deleteTicketComment(ZDPortalCallback.CommentDeleteCallback callback, String ticketId, String commentId, HashMap<String, String> params) {
        // The call's result is dropped; the callback only learns that the delete succeeded.
        send(true, params, callback, (options, auth) -> PortalCall.api().deleteTicketComment(ticketId, commentId, options, auth), result -> callback.onCommentDeleted());
    }

    public static void addTicketComment(ZDPortalCallback.TicketCommentCallback callback, String ticketId, HashMap<String, Object> commentData, HashMap<String, String> params) {
        JsonObject body = toJson(commentData);
        send(true, params, callback, (options, auth) -> PortalCall.api().addTicketComment(body, ticketId, options, auth, true), result -> callback.onTicketComment((TicketComment) result));
    }

    public static void getThreadDetails(ZDPortalCallback.ThreadDetailsCallback callback, String ticketId, String threadId, HashMap<String, String> params) {
        TicketAPIRepository repository = repository();
        // Sent signed-in, like the other ticket-data requests, and answered through the same
        // ThreadDetailsCallback as addReply.
        repository.sendAuthenticatedAPI(new ThreadDetailsRequest(repository, params, callback, ticketId, threadId, onMain(ZDPortalCallback.ThreadDetailsCallback.class, callback)));
    }

    /** Uploads a file for a ticket or a reply; the answer's id goes into the ticket's uploads. */
    public static void uploadAttachment(ZDPortalCallback.UploadAttachmentCallback callback, File file, HashMap<String, String> params) {
        TicketAPIRepository repository = repository();
        // Unlike the other typed requests, this one receives only the main-thread proxy and no raw
        // callback, so progress and completion both arrive on the main thread.
        repository.sendAPI(new AttachmentUploadRequest(repository, params, onMain(ZDPortalCallback.UploadAttachmentCallback.class, callback), file));
    }

    public static void deleteAttachment(ZDPortalCallback.AttachmentDeleteCallback callback, String attachmentId, HashMap<String, String> params) {
        TicketAPIRepository repository = repository();
        // Deleting an attachment goes out with sendAPI, without requiring a signed-in user.
        repository.sendAPI(new AttachmentDeleteRequest(repository, params, callback, attachmentId, onMain(ZDPortalCallback.AttachmentDeleteCallback.class, callback)));
    }

    public static void getTicketAttachments(ZDPortalCallback.AttachmentsCallback callback, String ticketId, HashMap<String, String> params) {
        send(true, params, callback, (options, auth) -> PortalCall.api().getTicketAttachments(ticketId, options, auth), result -> callback.onAttachmentsDownloaded((ASAPAttachmentsList) result));
    }

    /** The file of a ticket's attachment, or of a thread's when threadId is given. */
    public static void downloadAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String ticketId, String threadId, String attachmentId, HashMap<String, String> params) {
        // threadId picks the endpoint: with ticket 1, attachment 3 and threadId null, the ticket's
        // attachment is downloaded, while threadId 2 downloads that thread's attachment.
        send(true, params, callback, (options, auth) -> threadId == null ? PortalCall.api().downloadTicketAttachment(ticketId, attachmentId, options, auth)
                : PortalCall.api().downloadTicketThreadAttachment(ticketId, threadId, attachmentId, options, auth), result -> new DownloadAttachmentResponseHandler(callback).onSuccess(result));
    }

    public static void getImageCaptcha(ZDPortalCallback.ImageCaptchaCallback callback, HashMap<String, String> params) {
        // Sent without sign-in, and the call uses only the options, so the auth value is ignored.
        send(false, params, callback, (options, auth) -> PortalCall.api().generateImageCaptcha(options), result -> callback.onImageCaptchaDownloaded((ASAPImageCaptcha) result));
    }

    public static void getValidationRules(ZDPortalCallback.ValidationRulesCallback callback, HashMap<String, String> params) {
        send(false, params, callback, (options, auth) -> PortalCall.api().getValidationRules(options, auth), result -> callback.onValidationRulesDownloaded((ValidationRulesList) result));
    }

    /** A template's field values, as the portal keeps them. */
    public static void getTemplateDetails(ZDPortalCallback.TemplateDetailsCallback callback, String templateId, HashMap<String, String> params) {
        // The result is serialised again with Gson into a JsonObject; getAsJsonObject throws
        // IllegalStateException if it does not serialise to an object.
        send(false, params, callback, (options, auth) -> PortalCall.api().getTicketTemplateDetails(templateId, options, auth), result -> callback.onTemplateDetailsDownloaded(new Gson().toJsonTree(result).getAsJsonObject()));
    }

    /**
     * The callback as a request's answer target: each answer reaches it on the main thread, where
     * the screens use it.
     */
    @SuppressWarnings("unchecked")
    static <T extends ZDPortalCallback> T onMain(Class<T> type, T callback) {
        // A new main-looper handler is made for each proxy; all of them post to the same main
        // thread queue.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The proxy implements only the given interface, and every method call on it, inherited
        // ones included, reaches the handler below.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Object methods such as equals, hashCode and toString run at once on the real
            // callback, since they must return a value to the caller.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(callback, args);
            }
            // Other calls are queued on the main thread and return immediately; the calling thread
            // never waits for the callback.
            mainHandler.post(() -> {
                try {
                    method.invoke(callback, args);
                } catch (InvocationTargetException e) {
                    // The callback's own exception is unwrapped and rethrown on the main thread,
                    // so it fails there as a direct call would; checked causes are wrapped in
                    // RuntimeException.
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    if (e.getCause() instanceof Error) throw (Error) e.getCause();
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            });
            // Every queued call returns null, so callback methods must be void: a primitive return
            // type would make the proxy throw NullPointerException.
            return null;
        });
    }

    static JsonObject toJson(Map<String, Object> data) {
        // Gson turns nested maps and lists into JSON objects and arrays; a null map gives
        // JsonNull, and getAsJsonObject then throws IllegalStateException.
        return new Gson().toJsonTree(data).getAsJsonObject();
    }

    /**
     * Sends one request through the tickets repository: signed-in only when authRequired.
     */
    static void send(boolean authRequired, HashMap<String, String> params, ZDPortalCallback callback, PortalCall.Maker maker, PortalCall.Result onResult) {
        TicketAPIRepository repository = repository();
        // The raw callback goes to APIRequest, while results go through onResult instead.
        PortalCall request = new PortalCall(repository, params, callback, maker, onResult);
        // authRequired picks sendAuthenticatedAPI for ticket data and sendAPI for captcha,
        // validation rules and templates.
        if (authRequired) {
            repository.sendAuthenticatedAPI(request);
        } else {
            repository.sendAPI(request);
        }
    }

    /**
     * One request whose call the maker builds from the query options and the Authorization value.
     */
    public static final class PortalCall extends APIRequest {
        public interface Maker {
            Call make(HashMap<String, String> options, String auth);
        }

        public interface Result {
            void accept(Object result);
        }

        final Maker maker;
        final Result onResult;

        public PortalCall(DeskBaseAPIRepository repository, HashMap<String, String> params, ZDPortalCallback callback, Maker maker, Result onResult) {
            super(repository, params, callback);
            this.maker = maker;
            this.onResult = onResult;
        }

        static ZohoDeskNetworkInterface api() {
            // Reads the interface through NetworkAccess, because networkInterface is a static of
            // DeskBaseAPIRepository.
            return NetworkAccess.api();
        }

        @Override
        public void run() {
            // APIRequest's run goes first, and the call is made only if it left exception null,
            // with the inherited optionsMap as the options and appendUrl as the auth value.
            super.run();
            if (this.exception != null) {
                // Nothing is enqueued here, and neither onResult nor viewCallback is called from
                // this method.
                return;
            }
            // The answer is handed over on the main thread, where the screens use it.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // enqueue runs the call asynchronously, so run returns before any answer arrives.
            maker.make(optionsMap, appendUrl).enqueue(new LocalDataCallback() {
                @Override
                public void onSuccess(Object object) {
                    mainHandler.post(() -> onResult.accept(object));
                }

                @Override
                public void onError(ZDPortalException zdpEx) {
                    // Errors go to viewCallback, inherited from APIRequest, and are also posted to
                    // the main thread; onResult is not called.
                    mainHandler.post(() -> viewCallback.onException(zdpEx));
                }
            });
        }
    }

    /**
     * Reads the repositories' shared network interface.
     */
    static final class NetworkAccess extends DeskBaseAPIRepository {
        /**
         * Private and never called, so no instance exists; the subclass only lets api() read
         * DeskBaseAPIRepository's static networkInterface.
         */
        private NetworkAccess(Context context) {
            super(context);
        }

        static ZohoDeskNetworkInterface api() {
            // The field is read at each call and not cached here.
            return networkInterface;
        }
    }
}
