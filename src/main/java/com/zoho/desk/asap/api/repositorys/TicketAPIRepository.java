package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.io.File;
import java.util.HashMap;

/**
 * Ticket requests. A signed-in user's tickets need sign-in; a guest files a ticket without it.
 */
public class TicketAPIRepository extends DeskBaseAPIRepository {

    public static TicketAPIRepository ticketInstance;

    public TicketAPIRepository(Context context) {
        super(context);
    }

    public static TicketAPIRepository getInstance(Context context) {
        if (ticketInstance == null) {
            ticketInstance = new TicketAPIRepository(context);
        }
        return ticketInstance;
    }

    public void getTicketsList(ZDPortalCallback.TicketsCallback ticketsCallback, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new TicketsListRequest(this, customParams, ticketsCallback, ticketsCallback));
    }

    public void searchTickets(ZDPortalCallback.TicketsCallback ticketsCallback, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new SearchTicketsRequest(this, customParams, ticketsCallback, ticketsCallback));
    }

    public void createTicket(ZDPortalCallback.CreateTicketCallback createCallback, HashMap<String, String> ticketData, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new CreateTicketRequest(this, customParams, createCallback, mapToJson(ticketData), createCallback));
    }

    public void createGuestTicket(ZDPortalCallback.CreateGuestTicketCallback createCallback, HashMap<String, String> ticketData, HashMap<String, String> customParams) {
        JsonObject ticketJson = mapToJson(ticketData);
        sendGuestAPI(new CreateGuestTicketRequest(this, customParams, createCallback, ticketJson, createCallback));
    }

    public void getTicketDetails(ZDPortalCallback.TicketDetailsCallback detailsCallback, String ticketId, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new TicketDetailsRequest(this, customParams, detailsCallback, ticketId, detailsCallback));
    }

    public void getTicketFields(ZDPortalCallback.TicketFieldsCallback fieldsCallback, HashMap<String, String> customParams, String featureFlags) {
        sendAPI(new TicketFieldsRequest(this, customParams, fieldsCallback, featureFlags, fieldsCallback));
    }

    public void getTicketResolution(ZDPortalCallback.TicketResolutionCallback resolutionCallback, String ticketId, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new TicketResolutionRequest(this, customParams, resolutionCallback, ticketId, resolutionCallback));
    }

    public void getAudioCaptcha(ZDPortalCallback.AudioCaptchaCallback captchaCallback, HashMap<String, String> customParams) {
        sendGuestAPI(new AudioCaptchaRequest(this, customParams, captchaCallback, captchaCallback));
    }

    public void deleteAttachment(ZDPortalCallback.AttachmentDeleteCallback deleteCallback, String attachmentId, HashMap<String, String> customParams) {
        sendAPI(new AttachmentDeleteRequest(this, customParams, deleteCallback, attachmentId, deleteCallback));
    }

    public void getTicketForm(ZDPortalCallback.TicketFormCallback formCallback, HashMap<String, String> customParams, String featureFlags) {
        sendAPI(new TicketFormRequest(this, customParams, formCallback, featureFlags, formCallback));
    }

    public void getTemplatesList(ZDPortalCallback.TemplatesListCallback templatesCallback, HashMap<String, String> customParams) {
        sendAPI(new TemplatesListRequest(this, customParams, templatesCallback, templatesCallback));
    }

    public void getLayoutRules(ZDPortalCallback.LayoutRulesCallback layoutRulesCallback, HashMap<String, String> customParams) {
        sendAPI(new LayoutRulesRequest(this, customParams, layoutRulesCallback, layoutRulesCallback));
    }

    public void getThreadDetails(ZDPortalCallback.ThreadDetailsCallback threadCallback, String ticketId, String threadId, HashMap<String, String> customParams) {
        sendAuthenticatedAPI(new ThreadDetailsRequest(this, customParams, threadCallback, ticketId, threadId, threadCallback));
    }

    /**
     * Only the given fields change; values keep their JSON kinds (numbers, lists, nested maps).
     */
    public void updateTicket(ZDPortalCallback.TicketDetailsCallback ticketCallback, String ticketId, HashMap<String, Object> ticketData, HashMap<String, String> customParams) {
        JsonObject ticketJson = new Gson().toJsonTree(ticketData).getAsJsonObject();
        sendAuthenticatedAPI(new UpdateTicketRequest(this, customParams, ticketCallback, ticketId, ticketJson, ticketCallback));
    }

    /**
     * A missing file is reported to the callback (code 105) and nothing is sent.
     */
    public void uploadAttachment(ZDPortalCallback.UploadAttachmentCallback uploadCallback, File file, HashMap<String, String> customParams) {
        if (file == null || !file.exists()) {
            checkFileExistanceAndThrowError(uploadCallback, file);
            return;
        }
        sendAPI(new AttachmentUploadRequest(this, customParams, uploadCallback, file));
    }
}
