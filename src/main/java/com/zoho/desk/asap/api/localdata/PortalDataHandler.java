/*
 * Fills several roles, chosen by the mode field: the Room access class for ProfileDetails, and a
 * callback adapter for community comment, ticket detail and field-translation downloads. Its three
 * Object fields hold different things in each role and are cast back where they are used, so each
 * method works only on an instance built for its matching role. As access class it reads one
 * property value and inserts property lists in a transaction. As callback it converts downloaded
 * data into entities through Gson or JSONObject, stores tickets and translations, and then calls
 * the success or failure function it was given.
 */
package com.zoho.desk.asap.api.localdata;

import android.database.Cursor;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo$getTopicComments$1$onCommunityTopicCommentsDownloaded$topicCommentEntities$1;
import com.zoho.desk.asap.asap_tickets.databinders.TicketDetailsFailureAction;
import com.zoho.desk.asap.asap_tickets.databinders.TicketFetchCallback;
import com.zoho.desk.asap.asap_tickets.entities.FieldTranslationEntity;
import com.zoho.desk.asap.asap_tickets.entities.PickListTranslationEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo$getTicketDetails$1$onTicketDetailsCallback$ticketEntity$1;
import com.zoho.desk.asap.asap_tickets.utils.TicketsHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PortalDataHandler implements ZDPortalCallback.CommunityTopicCommentsCallback, ZDPortalCallback.TicketDetailsCallback, ZDPortalCallback.FieldsTranslatedValuesCallback {
    /**
     * Mode 0 is the database role and mode 1 the community-comment role; other values come from
     * the four-argument constructor. In onException, mode 2 calls a TicketDetailsFailureAction and
     * any other mode except 1 calls source as a Function0.
     */
    public final int mode;
    public final Object source;
    public final Object handler;
    public final Object payload;

    /**
     * In the database role, source is the database, handler is the insertion adapter, and payload
     * is the statement with id 0, which deletes ProfileDetails.
     */
    public PortalDataHandler(ASAPCoreDatabase_Impl database) {
        this.mode = 0;
        this.source = database;
        this.handler = new PropertiesInsertionAdapter(database, 0);
        this.payload = new DeleteQueryStatement(database,0);
    }


    /**
     * The success function goes into handler and the failure function into payload, matching how
     * onCommunityTopicCommentsDownloaded and onException read them.
     */
    public PortalDataHandler(CommunityAPIRepo communityAPIRepo, Function1 onFailure, Function2 onSuccess) {
        this.mode = 1;
        this.source = communityAPIRepo;
        this.handler = onSuccess;
        this.payload = onFailure;
    }

    /**
     * The arguments are rotated: the second goes to payload, the third to source and the fourth to
     * handler. For translations, the methods below cast payload to the client id, handler to
     * TicketsHelper and source to the completion Function0. For ticket details, source is the
     * TicketsAPIRepo, handler the TicketFetchCallback and payload the failure action.
     */
    public PortalDataHandler(int mode, Object serializable, Object handler, Object payload) {
        this.mode = mode;
        this.source = handler;
        this.handler = payload;
        this.payload = serializable;
    }

    public String getPropValue(String propName) {
        // LIKE matches ASCII letters case-insensitively and treats % and _ in propName as
        // wildcards, so other rows can match; only the first row returned is read.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT propValue FROM ProfileDetails WHERE propName LIKE ?", 1);
        acquire.bindString(1, propName);
        ASAPCoreDatabase_Impl database = (ASAPCoreDatabase_Impl) source;
        database.assertNotSuspendingTransaction();
        String propValue = null;
        Cursor query = database.query(acquire, null);
        try {
            // No matching row and a row whose propValue is NULL both give null.
            if (query.moveToFirst() && !query.isNull(0)) {
                propValue = query.getString(0);
            }

            return propValue;
        } finally {
            // The cursor is closed and the pooled RoomSQLiteQuery released even when reading
            // throws, so the query object returns to Room's pool.
            query.close();
            acquire.release();
        }
    }

    public void insertProperties(ArrayList list) {
        ASAPCoreDatabase_Impl database = (ASAPCoreDatabase_Impl) source;
        database.assertNotSuspendingTransaction();
        // The whole list goes in one transaction; if the adapter throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every row of the batch.
        database.beginTransaction();

        try {
            ((PropertiesInsertionAdapter)handler).insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public void onCommunityTopicCommentsDownloaded(List communityTopicCommentsResponse) {
        CommunityAPIRepo
                communityAPIRepo = (CommunityAPIRepo) source;
        // The response is serialized to JSON with the repo's Gson and parsed back as the entity
        // list type, so only properties whose JSON names match carry over.
        String commentString = communityAPIRepo.gson.toJson(communityTopicCommentsResponse);
        Object fromJson = communityAPIRepo.gson.fromJson(commentString, new CommunityAPIRepo$getTopicComments$1$onCommunityTopicCommentsDownloaded$topicCommentEntities$1().getType());
        List topicCommentEntities = (List) fromJson;
        ((Function2) handler).invoke(topicCommentEntities, (communityTopicCommentsResponse.size() == 25));
    }

    @Override
    public void onException(ZDPortalException e) {
        int currentMode = mode;
        Object failureCallback = payload;
        switch (currentMode) {
            case 1:
                ((Function1) failureCallback).invoke(e);
                return;
            case 2:
                ((TicketDetailsFailureAction) failureCallback).invoke(e);
                return;
            default:
                ((Function0) source).invoke();
                return;
        }
    }

    @Override
    public void onFieldsTranslatedValuesDownloaded(JSONObject fieldPickListObject) {
        String
                clientId = (String) payload;
        TicketsHelper ticketsHelper = (TicketsHelper) handler;

        // A null object skips both parsing blocks, but the client is still marked as loaded and
        // the completion function still runs.
        if (fieldPickListObject != null) {
            JSONObject fieldsWithValues = fieldPickListObject.optJSONObject("Field");
            if (fieldsWithValues != null) {
                JSONObject fieldPayload = fieldsWithValues.optJSONObject("tickets");
                if (fieldPayload != null) {
                    // Example: {"Field":{"tickets":{"subject":"Sujet"}}} yields one entity with
                    // fieldName subject and translatedValue Sujet. All field rows for this client
                    // go into a single insert.
                    Iterator<String> keys = fieldPayload.keys();
                    ArrayList<FieldTranslationEntity> fieldList = new ArrayList<>();
                    while (keys.hasNext()) {
                        String value = keys.next();
                        FieldTranslationEntity fieldEntity = new FieldTranslationEntity();
                        fieldEntity.fieldName = value;
                        fieldEntity.translatedValue = fieldPayload.optString(value);
                        fieldEntity.clientId = clientId;
                        fieldList.add(fieldEntity);
                    }
                    ticketsHelper.database.fieldTranslationDao().insertFieldTranslation(fieldList);
                }
            }

            JSONObject pickList = fieldPickListObject.optJSONObject("PickListValue");
            if (pickList != null) {
                JSONObject pickListPayload = pickList.optJSONObject("tickets");
                if (pickListPayload != null) {
                    Iterator<String> keyPickList = pickListPayload.keys();
                    while (keyPickList.hasNext()) {
                        // Example: {"PickListValue":{"tickets":{"status":{"Open":"Ouvert"}}}}
                        // yields one entity with fieldName status, pickListValue Open and
                        // translatedValue Ouvert.
                        String key = keyPickList.next();
                        JSONObject pickListObject = pickListPayload.optJSONObject(key);
                        // A key whose value is not an object produces no entities, yet the insert
                        // below still runs with an empty list.
                        Iterator<String> pickListValue = pickListObject == null ? null : pickListObject.keys();
                        ArrayList<PickListTranslationEntity> pickListEntities = new ArrayList<>();
                        if (pickListValue != null) {
                            while (pickListValue.hasNext()) {
                                String pickKey = pickListValue.next();
                                PickListTranslationEntity pickListEntity = new PickListTranslationEntity();
                                pickListEntity.clientId = clientId;
                                pickListEntity.fieldName = key;
                                pickListEntity.pickListValue = pickKey;
                                pickListEntity.translatedValue = pickListObject.optString(pickKey);
                                pickListEntities.add(pickListEntity);
                            }
                        }
                        // Picklist rows are inserted once per field, whereas the field labels
                        // above go in one batch.
                        ticketsHelper.database.pickListTranslationDao().insertFieldTranslation(pickListEntities);
                    }
                }
            }
        }
        // The client is marked as loaded before the completion callback runs, so code it triggers
        // sees the translations as loaded, even when the payload was empty or null.
        ticketsHelper.translationsLoaded.put(clientId, true);
        ((Function0) source).invoke();
    }

    @Override
    public void onTicketDetailsCallback(Ticket ticket) {
        TicketsAPIRepo
                ticketsRepo = (TicketsAPIRepo) source;
        Gson gson1 = ticketsRepo.gson;
        // The ticket becomes a TicketEntity by serializing it with the repo's Gson and parsing
        // that JSON as the entity type, so only properties whose JSON names match are copied.
        Object fromJson = gson1.fromJson(gson1.toJson(ticket), new TicketsAPIRepo$getTicketDetails$1$onTicketDetailsCallback$ticketEntity$1().getType());
        ticketsRepo.database.ticketDAO().updateTicket((TicketEntity) fromJson);
        ((TicketFetchCallback)handler).invoke(ticket);
    }

}
