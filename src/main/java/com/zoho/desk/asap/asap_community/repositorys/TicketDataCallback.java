/*
 * Adapts several ticket and community requests: the API result is first written to local storage,
 * then the stored or converted value goes to a downstream function. The same six fields mean
 * different things per request. The five-argument constructor sets up thread details, with the
 * TicketsAPIRepo in target and the thread handler in repository. The general constructor puts the
 * repo in repository and the success function in target. Each success method casts these fields to
 * the types it expects, so an instance may only be registered for the request its constructor was
 * built for.
 */
package com.zoho.desk.asap.asap_community.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketFieldsList;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity;
import com.zoho.desk.asap.asap_community.localdata.CommunityCategoryDaoImpl;
import com.zoho.desk.asap.asap_tickets.databinders.CloseTicketAction;
import com.zoho.desk.asap.asap_tickets.databinders.ThreadDetailsHandler;
import com.zoho.desk.asap.asap_tickets.databinders.TicketCloseFailureToast;
import com.zoho.desk.asap.asap_tickets.databinders.TicketReplyErrorHandler;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase;
import com.zoho.desk.asap.asap_tickets.localdata.TicketDao;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import androidx.room.RoomDatabase;
import kotlin.Function;

import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import unnamed.Unit;

/**
 * Callback shim that combines an API success with a local database update,
 * then forwards the result to a downstream callback.
 */
public final class TicketDataCallback implements
        ZDPortalCallback.ThreadDetailsCallback,
        ZDPortalCallback.TicketDetailsCallback,
        ZDPortalCallback.TicketFieldsCallback,
        ZDPortalCallback.CommunityAddCommentCallback {

    /**
     * Holds the success function, or the TicketsAPIRepo in the thread-details variant.
     */
    public final Object target;
    /**
     * Holds the repository, or the ThreadDetailsHandler in the thread-details variant.
     */
    public final Object repository;
    /**
     * Depending on the request, holds the thread-exists marker, the ticket id as a decimal string,
     * the outer ticket-fields key, or the community category id.
     */
    public final String entityId;
    /**
     * Depending on the request, holds the ticket id for new thread rows, the new ticket status,
     * the inner ticket-fields key, or the comment id stamped on an added comment.
     */
    public final String status;
    public final Function1 callback;
    public final int kind;

    /** Thread-details variant: persists the thread to DB then forwards. */
    public TicketDataCallback(TicketsAPIRepo repo,
                              String entityId,
                              String status,
                              ThreadDetailsHandler threadCallback,
                              TicketReplyErrorHandler errorCallback) {
        // Fixed at 1 so onException casts callback to TicketReplyErrorHandler.
        this.kind = 1;
        this.entityId = entityId;
        this.repository = threadCallback;
        this.target = repo;
        this.status = status;
        this.callback = errorCallback;
    }

    @Override
    public final void onException(ZDPortalException zDPortalException) {
        // Every kind forwards the exception to callback; kinds 1 and 2 cast it to a specific
        // handler type first, and every kind except 0 throws NullPointerException on a null
        // exception.
        switch (this.kind) {
            case 0:
                this.callback.invoke(zDPortalException);
                return;
            case 1:
                zDPortalException.getClass();
                ((TicketReplyErrorHandler) this.callback).invoke(zDPortalException);
                return;
            case 2:
                zDPortalException.getClass();
                ((TicketCloseFailureToast) this.callback).invoke(zDPortalException);
                return;
            default:
                zDPortalException.getClass();
                this.callback.invoke(zDPortalException);
                return;
        }
    }

    @Override
    public void onThreadDetailsCallback(TicketThread ticketThread) {
        TicketsAPIRepo repo = (TicketsAPIRepo) this.target;
        ticketThread.getClass();

        Object unit = null;
        // A non-null entityId means the thread row is updated in place. Otherwise the thread is
        // converted to a TicketThreadEntity, tagged with type thread and with status as its ticket
        // id, and inserted.
        if (this.entityId != null) {
            repo.ticketsDatabase.updateThread(ticketThread);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            String entityJson = repo.gson.toJson(ticketThread);
            TicketThreadEntity ticketThreadEntity = repo.gson.fromJson(entityJson, TicketThreadEntity.class);
            ticketThreadEntity.setType("thread");
            ticketThreadEntity.setTicketId(this.status);
            repo.ticketsDatabase.ticketThreadDAO().insertTicketThread(ticketThreadEntity);
        }

        ThreadDetailsHandler threadCallback = (ThreadDetailsHandler) this.repository;
        // Re-read from the database by thread id so the handler receives the stored row; a missing
        // row throws NullPointerException on the next line.
        TicketThreadEntity ticketThreadEntity2 = repo.ticketsDatabase.ticketThreadDAO().getTicketThread(ticketThread.getId());
        ticketThreadEntity2.getClass();
        threadCallback.invoke(ticketThreadEntity2);
    }

    /** General variant; {@code kind} selects how exceptions are forwarded. */
    public TicketDataCallback(Object repository,
                              String entityId,
                              String status,
                              Function function,
                              Function1 callback,
                              int kind) {
        this.kind = kind;
        this.repository = repository;
        this.entityId = entityId;
        this.status = status;
        this.target = function;
        this.callback = callback;
    }

    @Override
    public void onTicketDetailsCallback(Ticket ticket) {
        // Expects repository to be a TicketsAPIRepo and target a CloseTicketAction.
        DeskTicketsDatabase deskTicketsDatabase = ((TicketsAPIRepo) this.repository).ticketsDatabase;
        TicketDao deskTicketsDAO = deskTicketsDatabase.ticketDAO();
        // entityId must be a decimal ticket id, otherwise Long.valueOf throws
        // NumberFormatException; for example, "42" looks up ticket 42.
        Number longId = Long.valueOf(this.entityId);
        longId.getClass();
        TicketEntity ticket2 = deskTicketsDAO.getTicket(longId.longValue());
        // Only a ticket already stored locally gets the new status; the close action runs either
        // way.
        if (ticket2 != null) {
            ticket2.setStatus(this.status);
            deskTicketsDatabase.ticketDAO().updateTicket(ticket2);
        }
        ((CloseTicketAction) this.target).invoke();
    }

    @Override
    public void onTicketFieldsDownloaded(TicketFieldsList ticketFieldsList) {
        ticketFieldsList.getClass();

        TicketsAPIRepo repo = (TicketsAPIRepo) this.repository;
        HashMap ticketFieldsData = repo.ticketFieldsMap;
        String key = this.entityId;
        // ticketFieldsMap is two-level, with entityId as the outer key and status as the inner
        // key; for example, key L and status S store the list at map[L][S], and the inner map is
        // created on first use.
        Object fieldsByStatus = ticketFieldsData.get(key);
        if (fieldsByStatus == null) {
            fieldsByStatus = new HashMap();
        }
        fieldsByStatus.getClass();
        Map map = (Map) fieldsByStatus;
        ArrayList data = ticketFieldsList.getData();
        data.getClass();
        map.put(this.status, data);
        // Putting the inner map back matters when it was just created; an existing inner map is
        // the same object already stored.
        ticketFieldsData.put(key, fieldsByStatus);

        Function1 function1 = (Function1) this.target;
        ArrayList data2 = ticketFieldsList.getData();
        data2.getClass();
        function1.invoke(data2);
    }

    @Override
    public void onTopicCommentAdded(CommunityTopicComment communityTopicComment) {
        CommunityAPIRepo communityApiRepo = (CommunityAPIRepo) this.repository;
        // Comments awaiting approval leave the category alone. Otherwise the category's comment
        // count rises by one inside a single Room transaction, and a category with a parent id is
        // also marked updated.
        if (!Intrinsics.areEqual(communityTopicComment != null ? communityTopicComment.getStatus() : null, "AWAITINGAPPROVAL")) {
            String categoryId = this.entityId;
            CommunityCategoryDaoImpl communityCategoryDaoImpl = (CommunityCategoryDaoImpl) communityApiRepo.getCommunityDatabase().deskCommunityCategoryDAO();
            RoomDatabase aSAPCommunityDatabase = communityCategoryDaoImpl.database;
            aSAPCommunityDatabase.beginTransaction();
            try {
                CommunityCategoryEntity category = communityCategoryDaoImpl.getCategory(categoryId);
                if (category != null) {
                    category.setCommentCount(category.getCommentCount() + 1);
                    communityCategoryDaoImpl.updateCategory(category);
                    if (category.getParentCategoryId() != null) {
                        communityCategoryDaoImpl.markCategoryUpdated(categoryId, Boolean.TRUE);
                    }
                }
                // Reached only if nothing above threw; endTransaction then commits, or rolls back
                // if this line was skipped.
                aSAPCommunityDatabase.setTransactionSuccessful();
            } finally {
                aSAPCommunityDatabase.endTransaction();
            }
        }
        // The entity is built for every comment status; a non-null status field overrides its
        // commentId before the success function receives it.
        String json = communityApiRepo.gson.toJson(communityTopicComment);
        CommunityTopicCommentEntity entity = communityApiRepo.gson.fromJson(json, CommunityTopicCommentEntity.class);
        String commentId = this.status;
        if (commentId != null) {
            entity.setCommentId(commentId);
        }
        Function1 function12 = (Function1) this.target;
        entity.getClass();
        function12.invoke(entity);
    }
}
