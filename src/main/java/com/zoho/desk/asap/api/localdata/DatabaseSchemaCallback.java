package com.zoho.desk.asap.api.localdata;

import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase_Impl;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase_Impl;
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase_Impl;
import com.zoho.desk.asap.localdata.ZDPHomeDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.MessageFormatter;
import unnamed.PlatformUtils;
import unnamed.iw6;
import unnamed.lw0;
import unnamed.nd0;
import unnamed.nw6;
import unnamed.ps9;
import unnamed.qu7;
import unnamed.ru7;
import unnamed.s11;
import unnamed.su7;
import unnamed.tr7;
import unnamed.tu7;
import unnamed.ur7;

/**
 * One delegate serves five databases, and databaseIndex picks which schema each callback creates,
 * drops, opens and checks. The index and the database object must agree. d(), p() and r() cast
 * database to the _Impl class that the index names, and a mismatch throws ClassCastException
 * there.
 */
public final class DatabaseSchemaCallback extends nd0 {
    /**
     * 0 selects ASAPCoreDatabase_Impl, 1 DeskCommunityDatabase_Impl, 2 DeskTicketsDatabase_Impl
     * and 3 DeskKBDatabase_Impl. Every other value, negative ones included, selects
     * ZDPHomeDatabase_Impl.
     */
    public final int databaseIndex;
    /**
     * Held as the base type, and cast to the concrete _Impl class in each branch that needs it.
     */
    public final iw6 database;

    /**
     * The three constructors differ only in where the index comes from and in the first value
     * passed to super. The second value is 3 in all of them.
     */
    public DatabaseSchemaCallback(iw6 database, int databaseIndex) {
        super(1, 3);
        this.databaseIndex = databaseIndex;
        this.database = database;
    }

    /**
     * Fixes the index at 2, so this instance always serves the DeskTickets tables whatever else is
     * set.
     */
    public DatabaseSchemaCallback(DeskTicketsDatabase_Impl deskTicketsDatabase_Impl) {
        super(3, 3);
        this.databaseIndex = 2;
        this.database = deskTicketsDatabase_Impl;
    }

    // The flag is not read; it only selects this overload.
    public DatabaseSchemaCallback(iw6 database, int databaseIndex, boolean marker) {
        // Stores the same fields as the two-argument constructor; only the first value given to
        // super differs, 4 instead of 1.
        super(4, 3);
        this.databaseIndex = databaseIndex;
        this.database = database;
    }

    /**
     * Checks the six tables of the DeskTickets database in a fixed order and returns at the first
     * mismatch. A full pass returns true with a null message.
     */
    private final nw6 validateTicketsTables(ur7 supportDatabase) {
        // The capacity equals the column count, 38, and is only a starting size. 38 rounds up to a
        // 64-slot table with a resize threshold of 48, so all entries fit without rehashing.
        HashMap hashMap = new HashMap(38);
        // In each entry, the first argument is 1 only for the AUTOINCREMENT primary key and 0 for
        // every other column. The last argument is true exactly for the columns declared NOT NULL
        // in the matching CREATE statement in a(). Keep every entry in step with that statement:
        // name, type and nullability alike.
        hashMap.put("_id", new qu7(1, 1, "_id", "INTEGER", null, true));
        hashMap.put("ticketnumber", new qu7(0, 1, "ticketnumber", "TEXT", null, false));
        hashMap.put("modifiedTime", new qu7(0, 1, "modifiedTime", "TEXT", null, false));
        hashMap.put("subject", new qu7(0, 1, "subject", "TEXT", null, false));
        hashMap.put("dueDate", new qu7(0, 1, "dueDate", "TEXT", null, false));
        hashMap.put("departmentId", new qu7(0, 1, "departmentId", "TEXT", null, false));
        hashMap.put("channel", new qu7(0, 1, "channel", "TEXT", null, false));
        hashMap.put("threadCount", new qu7(0, 1, "threadCount", "TEXT", null, false));
        hashMap.put("priority", new qu7(0, 1, "priority", "TEXT", null, false));
        hashMap.put("assigneeId", new qu7(0, 1, "assigneeId", "TEXT", null, false));
        hashMap.put("closedTime", new qu7(0, 1, "closedTime", "TEXT", null, false));
        hashMap.put("commentCount", new qu7(0, 1, "commentCount", "TEXT", null, false));
        hashMap.put("createdTime", new qu7(0, 1, "createdTime", "TEXT", null, false));
        hashMap.put("ticketId", new qu7(0, 1, "ticketId", "TEXT", null, false));
        hashMap.put("status", new qu7(0, 1, "status", "TEXT", null, false));
        hashMap.put("responseDueDate", new qu7(0, 1, "responseDueDate", "TEXT", null, false));
        hashMap.put("phone", new qu7(0, 1, "phone", "TEXT", null, false));
        hashMap.put("resolution", new qu7(0, 1, "resolution", "TEXT", null, false));
        hashMap.put("productId", new qu7(0, 1, "productId", "TEXT", null, false));
        hashMap.put("contactId", new qu7(0, 1, "contactId", "TEXT", null, false));
        hashMap.put("email", new qu7(0, 1, "email", "TEXT", null, false));
        hashMap.put("classification", new qu7(0, 1, "classification", "TEXT", null, false));
        hashMap.put("descriptionData", new qu7(0, 1, "descriptionData", "TEXT", null, false));
        hashMap.put("category", new qu7(0, 1, "category", "TEXT", null, false));
        hashMap.put("creatorName", new qu7(0, 1, "creatorName", "TEXT", null, false));
        hashMap.put("creatorPhotoURL", new qu7(0, 1, "creatorPhotoURL", "TEXT", null, false));
        hashMap.put("assigneeName", new qu7(0, 1, "assigneeName", "TEXT", null, false));
        hashMap.put("assigneephotoURL", new qu7(0, 1, "assigneephotoURL", "TEXT", null, false));
        hashMap.put("modifiedByUserID", new qu7(0, 1, "modifiedByUserID", "TEXT", null, false));
        hashMap.put("modifiedByUsername", new qu7(0, 1, "modifiedByUsername", "TEXT", null, false));
        hashMap.put("modifiedByUserphotoURL", new qu7(0, 1, "modifiedByUserphotoURL", "TEXT", null, false));
        // hasBluePrint is the only NOT NULL column besides _id, so it is the only other entry with
        // true at the end.
        hashMap.put("hasBluePrint", new qu7(0, 1, "hasBluePrint", "INTEGER", null, true));
        hashMap.put("layoutId", new qu7(0, 1, "layoutId", "TEXT", null, false));
        hashMap.put("filterStatus", new qu7(0, 1, "filterStatus", "TEXT", null, false));
        hashMap.put("filterType", new qu7(0, 1, "filterType", "TEXT", null, false));
        hashMap.put("attachments", new qu7(0, 1, "attachments", "TEXT", null, false));
        hashMap.put("language", new qu7(0, 1, "language", "TEXT", null, false));
        hashMap.put("accountId", new qu7(0, 1, "accountId", "TEXT", null, false));
        HashSet hashSet = new HashSet(1);
        // SQLite treats NULLs as distinct in a unique index, and ticketId is nullable. So any
        // number of rows with a NULL ticketId can coexist, and only two equal non-null ticketIds
        // collide. The same holds for every single-column unique index in this class that sits on
        // a nullable column.
        hashSet.add(new su7("index_DeskTickets_ticketId", true, Arrays.asList("ticketId"), Arrays.asList("ASC")));
        // No foreign keys are expected on this table, hence the empty set.
        tu7 tableInfo = new tu7("DeskTickets", hashMap, new HashSet(0), hashSet);
        tu7 tableInfo2 = ps9.B(new tr7(supportDatabase), "DeskTickets");
        if (!tableInfo.equals(tableInfo2)) {
            // A failed check returns false with a message of the form "Table(entity class).\n
            // Expected:\n<expected>\n Found:\n<found>". Checking stops at the first table that
            // differs, so the tables after it are not compared at all.
            return new nw6(false, PlatformUtils.concatTuple("DeskTickets(com.zoho.desk.asap.asap_tickets.entities.TicketEntity).\n Expected:\n", tableInfo, "\n Found:\n", tableInfo2));
        }
        HashMap hashMap2 = new HashMap(16);
        hashMap2.put("_id", new qu7(1, 1, "_id", "INTEGER", null, true));
        hashMap2.put("threadId", new qu7(0, 1, "threadId", "TEXT", null, false));
        hashMap2.put("summary", new qu7(0, 1, "summary", "TEXT", null, false));
        // isDraft and hasAttach are the NOT NULL columns besides _id.
        hashMap2.put("isDraft", new qu7(0, 1, "isDraft", "INTEGER", null, true));
        hashMap2.put("createdTime", new qu7(0, 1, "createdTime", "TEXT", null, false));
        hashMap2.put("direction", new qu7(0, 1, "direction", "TEXT", null, false));
        hashMap2.put("responderId", new qu7(0, 1, "responderId", "TEXT", null, false));
        hashMap2.put("channel", new qu7(0, 1, "channel", "TEXT", null, false));
        hashMap2.put("content", new qu7(0, 1, "content", "TEXT", null, false));
        hashMap2.put("ticketId", new qu7(0, 1, "ticketId", "TEXT", null, false));
        hashMap2.put("fromEmail", new qu7(0, 1, "fromEmail", "TEXT", null, false));
        hashMap2.put("hasAttach", new qu7(0, 1, "hasAttach", "INTEGER", null, true));
        hashMap2.put("responderName", new qu7(0, 1, "responderName", "TEXT", null, false));
        hashMap2.put("responderPhotoURL", new qu7(0, 1, "responderPhotoURL", "TEXT", null, false));
        hashMap2.put("type", new qu7(0, 1, "type", "TEXT", null, false));
        hashMap2.put("attachment", new qu7(0, 1, "attachment", "TEXT", null, false));
        HashSet hashSet2 = new HashSet(1);
        hashSet2.add(new su7("index_DeskTicketThread_threadId", true, Arrays.asList("threadId"), Arrays.asList("ASC")));
        tu7 tableInfo3 = new tu7("DeskTicketThread", hashMap2, new HashSet(0), hashSet2);
        tr7 wrapperSupportSQLite = new tr7(supportDatabase);
        tu7 tableInfo4 = ps9.B(wrapperSupportSQLite, "DeskTicketThread");
        if (!tableInfo3.equals(tableInfo4)) {
            return new nw6(false, PlatformUtils.concatTuple("DeskTicketThread(com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity).\n Expected:\n", tableInfo3, "\n Found:\n", tableInfo4));
        }
        HashMap hashMap3 = new HashMap(12);
        hashMap3.put("_id", new qu7(1, 1, "_id", "INTEGER", null, true));
        hashMap3.put("commenterId", new qu7(0, 1, "commenterId", "TEXT", null, false));
        hashMap3.put("content", new qu7(0, 1, "content", "TEXT", null, false));
        hashMap3.put("commentId", new qu7(0, 1, "commentId", "TEXT", null, false));
        hashMap3.put("commentedTime", new qu7(0, 1, "commentedTime", "TEXT", null, false));
        hashMap3.put("direction", new qu7(0, 1, "direction", "TEXT", null, false));
        hashMap3.put("modifiedTime", new qu7(0, 1, "modifiedTime", "TEXT", null, false));
        hashMap3.put("type", new qu7(0, 1, "type", "TEXT", null, false));
        hashMap3.put("ticketId", new qu7(0, 1, "ticketId", "TEXT", null, false));
        hashMap3.put("commenterName", new qu7(0, 1, "commenterName", "TEXT", null, false));
        hashMap3.put("commenterPhotoURL", new qu7(0, 1, "commenterPhotoURL", "TEXT", null, false));
        hashMap3.put("attachment", new qu7(0, 1, "attachment", "TEXT", null, false));
        HashSet hashSet3 = new HashSet(1);
        hashSet3.add(new su7("index_DeskTicketComment_commentId", true, Arrays.asList("commentId"), Arrays.asList("ASC")));
        tu7 tableInfo5 = new tu7("DeskTicketComment", hashMap3, new HashSet(0), hashSet3);
        tr7 wrapperSupportSQLite2 = new tr7(supportDatabase);
        tu7 tableInfo6 = ps9.B(wrapperSupportSQLite2, "DeskTicketComment");
        if (!tableInfo5.equals(tableInfo6)) {
            return new nw6(false, PlatformUtils.concatTuple("DeskTicketComment(com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity).\n Expected:\n", tableInfo5, "\n Found:\n", tableInfo6));
        }
        HashMap hashMap4 = new HashMap(7);
        hashMap4.put("_id", new qu7(1, 1, "_id", "INTEGER", null, true));
        hashMap4.put("photoURL", new qu7(0, 1, "photoURL", "TEXT", null, false));
        hashMap4.put("name", new qu7(0, 1, "name", "TEXT", null, false));
        hashMap4.put("description", new qu7(0, 1, "description", "TEXT", null, false));
        hashMap4.put("deptId", new qu7(0, 1, "deptId", "TEXT", null, false));
        hashMap4.put("layoutCount", new qu7(0, 1, "layoutCount", "INTEGER", null, true));
        hashMap4.put("nameInCustomerPortal", new qu7(0, 1, "nameInCustomerPortal", "TEXT", null, false));
        HashSet hashSet4 = new HashSet(1);
        hashSet4.add(new su7("index_DeskDepartment_deptId", true, Arrays.asList("deptId"), Arrays.asList("ASC")));
        tu7 tableInfo7 = new tu7("DeskDepartment", hashMap4, new HashSet(0), hashSet4);
        tr7 wrapperSupportSQLite3 = new tr7(supportDatabase);
        tu7 tableInfo8 = ps9.B(wrapperSupportSQLite3, "DeskDepartment");
        if (!tableInfo7.equals(tableInfo8)) {
            return new nw6(false, PlatformUtils.concatTuple("DeskDepartment(com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity).\n Expected:\n", tableInfo7, "\n Found:\n", tableInfo8));
        }
        HashMap hashMap5 = new HashMap(4);
        hashMap5.put("_id", new qu7(1, 1, "_id", "INTEGER", null, true));
        hashMap5.put("fieldAPIName", new qu7(0, 1, "fieldAPIName", "TEXT", null, false));
        hashMap5.put("fieldDisplayName", new qu7(0, 1, "fieldDisplayName", "TEXT", null, false));
        hashMap5.put("localeCode", new qu7(0, 1, "localeCode", "TEXT", null, false));
        HashSet hashSet5 = new HashSet(1);
        // Column order in the index matters, and it matches the CREATE INDEX list: fieldAPIName,
        // then localeCode. The pair is unique, so one display name is kept per field and locale.
        // If either part is NULL, duplicates get through.
        hashSet5.add(new su7("index_DeskTicketFieldTranslation_fieldAPIName_localeCode", true, Arrays.asList("fieldAPIName", "localeCode"), Arrays.asList("ASC", "ASC")));
        tu7 tableInfo9 = new tu7("DeskTicketFieldTranslation", hashMap5, new HashSet(0), hashSet5);
        tr7 wrapperSupportSQLite4 = new tr7(supportDatabase);
        tu7 tableInfo10 = ps9.B(wrapperSupportSQLite4, "DeskTicketFieldTranslation");
        if (!tableInfo9.equals(tableInfo10)) {
            return new nw6(false, PlatformUtils.concatTuple("DeskTicketFieldTranslation(com.zoho.desk.asap.asap_tickets.entities.ZDPTFieldTranslationEntity).\n Expected:\n", tableInfo9, "\n Found:\n", tableInfo10));
        }
        HashMap hashMap6 = new HashMap(5);
        hashMap6.put("_id", new qu7(1, 1, "_id", "INTEGER", null, true));
        hashMap6.put("fieldAPIName", new qu7(0, 1, "fieldAPIName", "TEXT", null, false));
        hashMap6.put("fieldValue", new qu7(0, 1, "fieldValue", "TEXT", null, false));
        hashMap6.put("fieldTranslatedValue", new qu7(0, 1, "fieldTranslatedValue", "TEXT", null, false));
        hashMap6.put("localeCode", new qu7(0, 1, "localeCode", "TEXT", null, false));
        HashSet hashSet6 = new HashSet(1);
        // Uniqueness spans all three columns, so the same field and value may hold one translation
        // per locale.
        hashSet6.add(new su7("index_DeskTicketFieldPickListTranslation_fieldAPIName_fieldValue_localeCode", true, Arrays.asList("fieldAPIName", "fieldValue", "localeCode"), Arrays.asList("ASC", "ASC", "ASC")));
        tu7 tableInfo11 = new tu7("DeskTicketFieldPickListTranslation", hashMap6, new HashSet(0), hashSet6);
        tr7 wrapperSupportSQLite5 = new tr7(supportDatabase);
        tu7 tableInfo12 = ps9.B(wrapperSupportSQLite5, "DeskTicketFieldPickListTranslation");
        if (!tableInfo11.equals(tableInfo12)) {
            return new nw6(false, PlatformUtils.concatTuple("DeskTicketFieldPickListTranslation(com.zoho.desk.asap.asap_tickets.entities.ZDPTPickListFieldTranslationEntity).\n Expected:\n", tableInfo11, "\n Found:\n", tableInfo12));
        }
        return new nw6(true, null);
    }

    /**
     * Checks KBCategoryDetails, SolutionDetails, ArticleAttachments and WidgetArticles, in that
     * order. KBCategoryDetails is the only table in this class expected to carry a foreign key.
     */
    private final nw6 validateKnowledgeBaseTables(ur7 supportDatabase) {
        HashMap hashMap = new HashMap(13);
        hashMap.put("_id", new qu7(1, 1, "_id", "INTEGER", null, true));
        hashMap.put("categoryId", new qu7(0, 1, "categoryId", "TEXT", null, false));
        hashMap.put("parentCategoryId", new qu7(0, 1, "parentCategoryId", "TEXT", null, false));
        hashMap.put("title", new qu7(0, 1, "title", "TEXT", null, false));
        hashMap.put("departmentId", new qu7(0, 1, "departmentId", "TEXT", null, false));
        hashMap.put("articlesCount", new qu7(0, 1, "articlesCount", "TEXT", null, false));
        hashMap.put("logoUrl", new qu7(0, 1, "logoUrl", "TEXT", null, false));
        hashMap.put("description", new qu7(0, 1, "description", "TEXT", null, false));
        hashMap.put("translatedName", new qu7(0, 1, "translatedName", "TEXT", null, false));
        hashMap.put("sectionsCount", new qu7(0, 1, "sectionsCount", "TEXT", null, false));
        hashMap.put("rootCategId", new qu7(0, 1, "rootCategId", "TEXT", null, false));
        hashMap.put("position", new qu7(0, 1, "position", "INTEGER", null, true));
        hashMap.put("locale", new qu7(0, 1, "locale", "TEXT", null, false));
        HashSet hashSet = new HashSet(1);
        // The action arguments come in the order delete, then update. That is the reverse of the
        // SQL text "ON UPDATE NO ACTION ON DELETE CASCADE". Swapping them builds an expected
        // schema that differs from the one a() creates.
        hashSet.add(new ru7("KBCategoryDetails", "CASCADE", "NO ACTION", Arrays.asList("parentCategoryId"), Arrays.asList("categoryId")));
        HashSet hashSet2 = new HashSet(1);
        // This unique index on categoryId is also what the self-referencing foreign key relies on.
        // SQLite accepts a parent key only if it is backed by a primary key or a unique index.
        // Without this index, writes to the table fail with a foreign key mismatch once
        // foreign_keys is on. Rows whose parentCategoryId is NULL are not checked against any
        // parent.
        hashSet2.add(new su7("index_KBCategoryDetails_categoryId", true, Arrays.asList("categoryId"), Arrays.asList("ASC")));
        tu7 tableInfo = new tu7("KBCategoryDetails", hashMap, hashSet, hashSet2);
        tu7 tableInfo2 = ps9.B(new tr7(supportDatabase), "KBCategoryDetails");
        if (!tableInfo.equals(tableInfo2)) {
            return new nw6(false, PlatformUtils.concatTuple("KBCategoryDetails(com.zoho.desk.asap.kb.entities.KBCategoryEntitiy).\n Expected:\n", tableInfo, "\n Found:\n", tableInfo2));
        }
        // WidgetArticles below repeats these 18 columns and adds widgetType, 19 in all. The two
        // sets of entries must match the two CREATE statements separately.
        HashMap hashMap2 = new HashMap(18);
        hashMap2.put("_id", new qu7(1, 1, "_id", "INTEGER", null, true));
        hashMap2.put("modifiedTime", new qu7(0, 1, "modifiedTime", "TEXT", null, false));
        hashMap2.put("solution", new qu7(0, 1, "solution", "TEXT", null, false));
        hashMap2.put("summary", new qu7(0, 1, "summary", "TEXT", null, false));
        hashMap2.put("disLikeVotes", new qu7(0, 1, "disLikeVotes", "INTEGER", null, true));
        hashMap2.put("createdTime", new qu7(0, 1, "createdTime", "TEXT", null, false));
        hashMap2.put("likeVotes", new qu7(0, 1, "likeVotes", "INTEGER", null, true));
        hashMap2.put("solutionId", new qu7(0, 1, "solutionId", "TEXT", null, false));
        hashMap2.put("solutionTitle", new qu7(0, 1, "solutionTitle", "TEXT", null, false));
        hashMap2.put("categoryId", new qu7(0, 1, "categoryId", "TEXT", null, false));
        hashMap2.put("likeOrDislike", new qu7(0, 1, "likeOrDislike", "INTEGER", null, true));
        hashMap2.put("localeId", new qu7(0, 1, "localeId", "TEXT", null, false));
        hashMap2.put("permaLink", new qu7(0, 1, "permaLink", "TEXT", null, false));
        hashMap2.put("author", new qu7(0, 1, "author", "TEXT", null, false));
        hashMap2.put("tags", new qu7(0, 1, "tags", "TEXT", null, false));
        hashMap2.put("webUrl", new qu7(0, 1, "webUrl", "TEXT", null, false));
        hashMap2.put("categoryName", new qu7(0, 1, "categoryName", "TEXT", null, false));
        hashMap2.put("rootCategoryId", new qu7(0, 1, "rootCategoryId", "TEXT", null, false));
        HashSet hashSet3 = new HashSet(1);
        // Unique per solutionId and localeId, so one row is kept per article per locale.
        hashSet3.add(new su7("index_SolutionDetails_solutionId_localeId", true, Arrays.asList("solutionId", "localeId"), Arrays.asList("ASC", "ASC")));
        tu7 tableInfo3 = new tu7("SolutionDetails", hashMap2, new HashSet(0), hashSet3);
        tr7 wrapperSupportSQLite = new tr7(supportDatabase);
        tu7 tableInfo4 = ps9.B(wrapperSupportSQLite, "SolutionDetails");
        if (!tableInfo3.equals(tableInfo4)) {
            return new nw6(false, PlatformUtils.concatTuple("SolutionDetails(com.zoho.desk.asap.kb.entities.KBArticleEntity).\n Expected:\n", tableInfo3, "\n Found:\n", tableInfo4));
        }
        HashMap hashMap3 = new HashMap(6);
        hashMap3.put("_id", new qu7(1, 1, "_id", "INTEGER", null, true));
        hashMap3.put("size", new qu7(0, 1, "size", "INTEGER", null, true));
        hashMap3.put("name", new qu7(0, 1, "name", "TEXT", null, false));
        hashMap3.put("attachmentId", new qu7(0, 1, "attachmentId", "TEXT", null, false));
        hashMap3.put("articleId", new qu7(0, 1, "articleId", "TEXT", null, false));
        hashMap3.put("localeId", new qu7(0, 1, "localeId", "TEXT", null, false));
        HashSet hashSet4 = new HashSet(1);
        hashSet4.add(new su7("index_ArticleAttachments_attachmentId", true, Arrays.asList("attachmentId"), Arrays.asList("ASC")));
        tu7 tableInfo5 = new tu7("ArticleAttachments", hashMap3, new HashSet(0), hashSet4);
        tr7 wrapperSupportSQLite2 = new tr7(supportDatabase);
        tu7 tableInfo6 = ps9.B(wrapperSupportSQLite2, "ArticleAttachments");
        if (!tableInfo5.equals(tableInfo6)) {
            return new nw6(false, PlatformUtils.concatTuple("ArticleAttachments(com.zoho.desk.asap.kb.entities.KBArticleAttachmentEntity).\n Expected:\n", tableInfo5, "\n Found:\n", tableInfo6));
        }
        HashMap hashMap4 = new HashMap(19);
        hashMap4.put("widgetType", new qu7(0, 1, "widgetType", "TEXT", null, false));
        hashMap4.put("_id", new qu7(1, 1, "_id", "INTEGER", null, true));
        hashMap4.put("modifiedTime", new qu7(0, 1, "modifiedTime", "TEXT", null, false));
        hashMap4.put("solution", new qu7(0, 1, "solution", "TEXT", null, false));
        hashMap4.put("summary", new qu7(0, 1, "summary", "TEXT", null, false));
        hashMap4.put("disLikeVotes", new qu7(0, 1, "disLikeVotes", "INTEGER", null, true));
        hashMap4.put("createdTime", new qu7(0, 1, "createdTime", "TEXT", null, false));
        hashMap4.put("likeVotes", new qu7(0, 1, "likeVotes", "INTEGER", null, true));
        hashMap4.put("solutionId", new qu7(0, 1, "solutionId", "TEXT", null, false));
        hashMap4.put("solutionTitle", new qu7(0, 1, "solutionTitle", "TEXT", null, false));
        hashMap4.put("categoryId", new qu7(0, 1, "categoryId", "TEXT", null, false));
        hashMap4.put("likeOrDislike", new qu7(0, 1, "likeOrDislike", "INTEGER", null, true));
        hashMap4.put("localeId", new qu7(0, 1, "localeId", "TEXT", null, false));
        hashMap4.put("permaLink", new qu7(0, 1, "permaLink", "TEXT", null, false));
        hashMap4.put("author", new qu7(0, 1, "author", "TEXT", null, false));
        hashMap4.put("tags", new qu7(0, 1, "tags", "TEXT", null, false));
        hashMap4.put("webUrl", new qu7(0, 1, "webUrl", "TEXT", null, false));
        hashMap4.put("categoryName", new qu7(0, 1, "categoryName", "TEXT", null, false));
        hashMap4.put("rootCategoryId", new qu7(0, 1, "rootCategoryId", "TEXT", null, false));
        HashSet hashSet5 = new HashSet(1);
        // This is unique over solutionId, localeId and widgetType, so one article in one locale
        // can be stored once per widget type. widgetType is nullable, so rows with a NULL
        // widgetType never count as duplicates.
        hashSet5.add(new su7("index_WidgetArticles_solutionId_localeId_widgetType", true, Arrays.asList("solutionId", "localeId", "widgetType"), Arrays.asList("ASC", "ASC", "ASC")));
        tu7 tableInfo7 = new tu7("WidgetArticles", hashMap4, new HashSet(0), hashSet5);
        tr7 wrapperSupportSQLite3 = new tr7(supportDatabase);
        tu7 tableInfo8 = ps9.B(wrapperSupportSQLite3, "WidgetArticles");
        if (!tableInfo7.equals(tableInfo8)) {
            return new nw6(false, PlatformUtils.concatTuple("WidgetArticles(com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity).\n Expected:\n", tableInfo7, "\n Found:\n", tableInfo8));
        }
        return new nw6(true, null);
    }

    // Creates the tables and indices of the selected database, then records its identity hash.
    @Override
    public final void a(ur7 supportDatabase) {
        // Unlike d(), p() and r(), this method never casts database, so an index that does not
        // match the database object goes unnoticed here. Every value outside 0 to 3 creates the
        // ASAPWidgets schema.
        switch (this.databaseIndex) {
            case 0:
                // Statements run in the given order: each table before its index, and the master
                // table before the row that stores the identity hash. IF NOT EXISTS makes a repeat
                // run harmless. INSERT OR REPLACE overwrites row 42 instead of failing on the
                // duplicate id.
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `ProfileDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `propName` TEXT, `propValue` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_ProfileDetails_propName` ON `ProfileDetails` (`propName`)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7ac8e45058bd7ad2e3caad20c254cb4e')");
                return;
            case 1:
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `DeskCommunityCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoUrl` TEXT NOT NULL, `lock` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `postCount` INTEGER NOT NULL, `parentId` TEXT, `categoryId` TEXT NOT NULL, `commentCount` INTEGER NOT NULL, `forumCount` INTEGER NOT NULL, `isFollowing` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `permissions` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskCommunityCategory_categoryId` ON `DeskCommunityCategory` (`categoryId`)", "CREATE TABLE IF NOT EXISTS `DeskCommunityTopic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT NOT NULL, `subject` TEXT, `content` TEXT, `status` TEXT, `createdTime` TEXT, `isFollowing` INTEGER NOT NULL, `followersCount` TEXT, `isVoted` INTEGER NOT NULL, `categoryId` TEXT, `commentCount` TEXT, `likeCount` TEXT, `viewCount` TEXT, `type` TEXT, `isDraft` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `webUrl` TEXT, `label` TEXT, `latestCommentTime` TEXT, `lastCommenter` TEXT, `bestCommentId` TEXT, `tag` TEXT, `attachments` TEXT, `notifyMe` INTEGER NOT NULL, `creator` TEXT, `isDetailsFetched` INTEGER NOT NULL, `isSticky` INTEGER NOT NULL, `ticketMeta` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskCommunityTopic_topicId` ON `DeskCommunityTopic` (`topicId`)");
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `DeskCommunityTopicComment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commentId` TEXT, `status` TEXT, `content` TEXT, `createdTime` TEXT, `modifiedTime` TEXT, `attachments` TEXT, `creator` TEXT, `topicId` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskCommunityTopicComment_commentId` ON `DeskCommunityTopicComment` (`commentId`)", "CREATE TABLE IF NOT EXISTS `DeskCommunityWidgetTopics` (`widgetType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT NOT NULL, `subject` TEXT, `content` TEXT, `status` TEXT, `createdTime` TEXT, `isFollowing` INTEGER NOT NULL, `followersCount` TEXT, `isVoted` INTEGER NOT NULL, `categoryId` TEXT, `commentCount` TEXT, `likeCount` TEXT, `viewCount` TEXT, `type` TEXT, `isDraft` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `webUrl` TEXT, `label` TEXT, `latestCommentTime` TEXT, `lastCommenter` TEXT, `bestCommentId` TEXT, `tag` TEXT, `attachments` TEXT, `notifyMe` INTEGER NOT NULL, `creator` TEXT, `isDetailsFetched` INTEGER NOT NULL, `isSticky` INTEGER NOT NULL, `ticketMeta` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskCommunityWidgetTopics_topicId_widgetType` ON `DeskCommunityWidgetTopics` (`topicId`, `widgetType`)");
                supportDatabase.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Each database writes its own hash into row 42 of its own room_master_table. Keep
                // the hash in step with the exact set of tables and indices created above.
                supportDatabase.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'caf3c9cdeaa0039a395cd6dbe9bac7ed')");
                return;
            case 2:
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `DeskTickets` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticketnumber` TEXT, `modifiedTime` TEXT, `subject` TEXT, `dueDate` TEXT, `departmentId` TEXT, `channel` TEXT, `threadCount` TEXT, `priority` TEXT, `assigneeId` TEXT, `closedTime` TEXT, `commentCount` TEXT, `createdTime` TEXT, `ticketId` TEXT, `status` TEXT, `responseDueDate` TEXT, `phone` TEXT, `resolution` TEXT, `productId` TEXT, `contactId` TEXT, `email` TEXT, `classification` TEXT, `descriptionData` TEXT, `category` TEXT, `creatorName` TEXT, `creatorPhotoURL` TEXT, `assigneeName` TEXT, `assigneephotoURL` TEXT, `modifiedByUserID` TEXT, `modifiedByUsername` TEXT, `modifiedByUserphotoURL` TEXT, `hasBluePrint` INTEGER NOT NULL, `layoutId` TEXT, `filterStatus` TEXT, `filterType` TEXT, `attachments` TEXT, `language` TEXT, `accountId` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskTickets_ticketId` ON `DeskTickets` (`ticketId`)", "CREATE TABLE IF NOT EXISTS `DeskTicketThread` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `threadId` TEXT, `summary` TEXT, `isDraft` INTEGER NOT NULL, `createdTime` TEXT, `direction` TEXT, `responderId` TEXT, `channel` TEXT, `content` TEXT, `ticketId` TEXT, `fromEmail` TEXT, `hasAttach` INTEGER NOT NULL, `responderName` TEXT, `responderPhotoURL` TEXT, `type` TEXT, `attachment` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskTicketThread_threadId` ON `DeskTicketThread` (`threadId`)");
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `DeskTicketComment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commenterId` TEXT, `content` TEXT, `commentId` TEXT, `commentedTime` TEXT, `direction` TEXT, `modifiedTime` TEXT, `type` TEXT, `ticketId` TEXT, `commenterName` TEXT, `commenterPhotoURL` TEXT, `attachment` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskTicketComment_commentId` ON `DeskTicketComment` (`commentId`)", "CREATE TABLE IF NOT EXISTS `DeskDepartment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoURL` TEXT, `name` TEXT, `description` TEXT, `deptId` TEXT, `layoutCount` INTEGER NOT NULL, `nameInCustomerPortal` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskDepartment_deptId` ON `DeskDepartment` (`deptId`)");
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `DeskTicketFieldTranslation` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fieldAPIName` TEXT, `fieldDisplayName` TEXT, `localeCode` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskTicketFieldTranslation_fieldAPIName_localeCode` ON `DeskTicketFieldTranslation` (`fieldAPIName`, `localeCode`)", "CREATE TABLE IF NOT EXISTS `DeskTicketFieldPickListTranslation` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fieldAPIName` TEXT, `fieldValue` TEXT, `fieldTranslatedValue` TEXT, `localeCode` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskTicketFieldPickListTranslation_fieldAPIName_fieldValue_localeCode` ON `DeskTicketFieldPickListTranslation` (`fieldAPIName`, `fieldValue`, `localeCode`)");
                supportDatabase.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportDatabase.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '714bfb36387203b1d736db265d30a708')");
                return;
            case 3:
                // Deleting a category also deletes every row whose parentCategoryId names it, and
                // so on down the tree. This happens only on connections where r() has switched
                // foreign keys on.
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `KBCategoryDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `parentCategoryId` TEXT, `title` TEXT, `departmentId` TEXT, `articlesCount` TEXT, `logoUrl` TEXT, `description` TEXT, `translatedName` TEXT, `sectionsCount` TEXT, `rootCategId` TEXT, `position` INTEGER NOT NULL, `locale` TEXT, FOREIGN KEY(`parentCategoryId`) REFERENCES `KBCategoryDetails`(`categoryId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE UNIQUE INDEX IF NOT EXISTS `index_KBCategoryDetails_categoryId` ON `KBCategoryDetails` (`categoryId`)", "CREATE TABLE IF NOT EXISTS `SolutionDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modifiedTime` TEXT, `solution` TEXT, `summary` TEXT, `disLikeVotes` INTEGER NOT NULL, `createdTime` TEXT, `likeVotes` INTEGER NOT NULL, `solutionId` TEXT, `solutionTitle` TEXT, `categoryId` TEXT, `likeOrDislike` INTEGER NOT NULL, `localeId` TEXT, `permaLink` TEXT, `author` TEXT, `tags` TEXT, `webUrl` TEXT, `categoryName` TEXT, `rootCategoryId` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_SolutionDetails_solutionId_localeId` ON `SolutionDetails` (`solutionId`, `localeId`)");
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `ArticleAttachments` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `size` INTEGER NOT NULL, `name` TEXT, `attachmentId` TEXT, `articleId` TEXT, `localeId` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_ArticleAttachments_attachmentId` ON `ArticleAttachments` (`attachmentId`)", "CREATE TABLE IF NOT EXISTS `WidgetArticles` (`widgetType` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modifiedTime` TEXT, `solution` TEXT, `summary` TEXT, `disLikeVotes` INTEGER NOT NULL, `createdTime` TEXT, `likeVotes` INTEGER NOT NULL, `solutionId` TEXT, `solutionTitle` TEXT, `categoryId` TEXT, `likeOrDislike` INTEGER NOT NULL, `localeId` TEXT, `permaLink` TEXT, `author` TEXT, `tags` TEXT, `webUrl` TEXT, `categoryName` TEXT, `rootCategoryId` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_WidgetArticles_solutionId_localeId_widgetType` ON `WidgetArticles` (`solutionId`, `localeId`, `widgetType`)");
                supportDatabase.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportDatabase.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6de968f0fd5c5d14927bc1804881cc3a')");
                return;
            default:
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `ASAPWidgets` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widgetId` TEXT, `type` TEXT, `showName` INTEGER, `content` TEXT, `name` TEXT, `order` INTEGER)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_ASAPWidgets_widgetId` ON `ASAPWidgets` (`widgetId`)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2400cff6d7878f1969f5ed42ef187410')");
                return;
        }
    }

    // Drops all tables of the selected database and touches each registered callback.
    @Override
    public final void d(ur7 supportDatabase) {
        // One counter shared by whichever branch runs; it starts at 0 on every call.
        int i = 0;
        switch (this.databaseIndex) {
            case 0:
                // Only the data tables are dropped. room_master_table is left in place in every
                // branch.
                supportDatabase.w("DROP TABLE IF EXISTS `ProfileDetails`");
                ASAPCoreDatabase_Impl aSAPCoreDatabase_Impl = (ASAPCoreDatabase_Impl) this.database;
                // The null test uses getCallbacks, while the loop bound comes from getCallbackList
                // and the elements from getRegisteredCallbacks. The list read with get(i) must
                // have at least size entries, or it throws IndexOutOfBoundsException.
                if (ASAPCoreDatabase_Impl.getCallbacks(aSAPCoreDatabase_Impl) != null) {
                    int size = ASAPCoreDatabase_Impl.getCallbackList(aSAPCoreDatabase_Impl).size();
                    // Each element is cast to lw0 and getClass() is called on it. The only
                    // observable effects are a ClassCastException for an element of another type
                    // and a NullPointerException for a null element.
                    while (i < size) {
                        ((lw0) ASAPCoreDatabase_Impl.getRegisteredCallbacks(aSAPCoreDatabase_Impl).get(i)).getClass();
                        i++;
                    }
                    return;
                }
                return;
            case 1:
                // IF EXISTS keeps a drop from failing when a table was never created or is already
                // gone.
                MessageFormatter.executeAll(supportDatabase, "DROP TABLE IF EXISTS `DeskCommunityCategory`", "DROP TABLE IF EXISTS `DeskCommunityTopic`", "DROP TABLE IF EXISTS `DeskCommunityTopicComment`", "DROP TABLE IF EXISTS `DeskCommunityWidgetTopics`");
                DeskCommunityDatabase_Impl deskCommunityDatabase_Impl = (DeskCommunityDatabase_Impl) this.database;
                if (DeskCommunityDatabase_Impl.getCallbacks(deskCommunityDatabase_Impl) != null) {
                    int size2 = DeskCommunityDatabase_Impl.getCallbackList(deskCommunityDatabase_Impl).size();
                    while (i < size2) {
                        ((lw0) DeskCommunityDatabase_Impl.getRegisteredCallbacks(deskCommunityDatabase_Impl).get(i)).getClass();
                        i++;
                    }
                    return;
                }
                return;
            case 2:
                // The six tables of this database are dropped: four in one call, and the two
                // translation tables by separate calls.
                MessageFormatter.executeAll(supportDatabase, "DROP TABLE IF EXISTS `DeskTickets`", "DROP TABLE IF EXISTS `DeskTicketThread`", "DROP TABLE IF EXISTS `DeskTicketComment`", "DROP TABLE IF EXISTS `DeskDepartment`");
                supportDatabase.w("DROP TABLE IF EXISTS `DeskTicketFieldTranslation`");
                supportDatabase.w("DROP TABLE IF EXISTS `DeskTicketFieldPickListTranslation`");
                DeskTicketsDatabase_Impl deskTicketsDatabase_Impl = (DeskTicketsDatabase_Impl) this.database;
                if (DeskTicketsDatabase_Impl.getCallbacks(deskTicketsDatabase_Impl) != null) {
                    int size3 = DeskTicketsDatabase_Impl.getCallbackList(deskTicketsDatabase_Impl).size();
                    while (i < size3) {
                        ((lw0) DeskTicketsDatabase_Impl.getRegisteredCallbacks(deskTicketsDatabase_Impl).get(i)).getClass();
                        i++;
                    }
                    return;
                }
                return;
            case 3:
                // KBCategoryDetails is dropped first. Its foreign key points only at itself, so no
                // other table here depends on its rows.
                MessageFormatter.executeAll(supportDatabase, "DROP TABLE IF EXISTS `KBCategoryDetails`", "DROP TABLE IF EXISTS `SolutionDetails`", "DROP TABLE IF EXISTS `ArticleAttachments`", "DROP TABLE IF EXISTS `WidgetArticles`");
                DeskKBDatabase_Impl deskKBDatabase_Impl = (DeskKBDatabase_Impl) this.database;
                if (DeskKBDatabase_Impl.getCallbacks(deskKBDatabase_Impl) != null) {
                    int size4 = DeskKBDatabase_Impl.getCallbackList(deskKBDatabase_Impl).size();
                    while (i < size4) {
                        ((lw0) DeskKBDatabase_Impl.getRegisteredCallbacks(deskKBDatabase_Impl).get(i)).getClass();
                        i++;
                    }
                    return;
                }
                return;
            default:
                supportDatabase.w("DROP TABLE IF EXISTS `ASAPWidgets`");
                ZDPHomeDatabase_Impl zDPHomeDatabase_Impl = (ZDPHomeDatabase_Impl) this.database;
                if (ZDPHomeDatabase_Impl.getCallbacks(zDPHomeDatabase_Impl) != null) {
                    int size5 = ZDPHomeDatabase_Impl.getCallbackList(zDPHomeDatabase_Impl).size();
                    while (i < size5) {
                        ((lw0) ZDPHomeDatabase_Impl.getRegisteredCallbacks(zDPHomeDatabase_Impl).get(i)).getClass();
                        i++;
                    }
                    return;
                }
                return;
        }
    }

    // Runs after the tables were created; touches each registered callback.
    @Override
    public final void p(ur7 supportDatabase) {
        switch (this.databaseIndex) {
            case 0:
                // The null test uses getOpenCallbacks, the bound comes from getCloseCallbacks, and
                // the elements come from getCreateCallbacks. As in d(), each element is only cast
                // and has getClass() called on it.
                if (ASAPCoreDatabase_Impl.getOpenCallbacks((ASAPCoreDatabase_Impl) this.database) != null) {
                    int size = ASAPCoreDatabase_Impl.getCloseCallbacks((ASAPCoreDatabase_Impl) this.database).size();
                    for (int i = 0; i < size; i++) {
                        ((lw0) ASAPCoreDatabase_Impl.getCreateCallbacks((ASAPCoreDatabase_Impl) this.database).get(i)).getClass();
                    }
                    return;
                }
                return;
            case 1:
                if (DeskCommunityDatabase_Impl.getOpenCallbacks((DeskCommunityDatabase_Impl) this.database) != null) {
                    int size2 = DeskCommunityDatabase_Impl.getCloseCallbacks((DeskCommunityDatabase_Impl) this.database).size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        ((lw0) DeskCommunityDatabase_Impl.getCreateCallbacks((DeskCommunityDatabase_Impl) this.database).get(i2)).getClass();
                    }
                    return;
                }
                return;
            case 2:
                if (DeskTicketsDatabase_Impl.getOpenCallbacks((DeskTicketsDatabase_Impl) this.database) != null) {
                    int size3 = DeskTicketsDatabase_Impl.getCloseCallbacks((DeskTicketsDatabase_Impl) this.database).size();
                    for (int i3 = 0; i3 < size3; i3++) {
                        ((lw0) DeskTicketsDatabase_Impl.getCreateCallbacks((DeskTicketsDatabase_Impl) this.database).get(i3)).getClass();
                    }
                    return;
                }
                return;
            case 3:
                if (DeskKBDatabase_Impl.getOpenCallbacks((DeskKBDatabase_Impl) this.database) != null) {
                    int size4 = DeskKBDatabase_Impl.getCloseCallbacks((DeskKBDatabase_Impl) this.database).size();
                    for (int i4 = 0; i4 < size4; i4++) {
                        ((lw0) DeskKBDatabase_Impl.getCreateCallbacks((DeskKBDatabase_Impl) this.database).get(i4)).getClass();
                    }
                    return;
                }
                return;
            default:
                if (ZDPHomeDatabase_Impl.getOpenCallbacks((ZDPHomeDatabase_Impl) this.database) != null) {
                    int size5 = ZDPHomeDatabase_Impl.getCloseCallbacks((ZDPHomeDatabase_Impl) this.database).size();
                    for (int i5 = 0; i5 < size5; i5++) {
                        ((lw0) ZDPHomeDatabase_Impl.getCreateCallbacks((ZDPHomeDatabase_Impl) this.database).get(i5)).getClass();
                    }
                    return;
                }
                return;
        }
    }

    // Stores the opened database, starts invalidation tracking and notifies each registered callback.
    @Override
    public final void r(ur7 supportDatabase) {
        // One counter shared by whichever branch runs; it starts at 0 on every call.
        int i = 0;
        switch (this.databaseIndex) {
            case 0:
                // The database is stored before the invalidation tracker starts and before any
                // callback runs, so it is already in place when they do.
                ASAPCoreDatabase_Impl.setDatabase((ASAPCoreDatabase_Impl) this.database, supportDatabase);
                ((ASAPCoreDatabase_Impl) this.database).internalInitInvalidationTracker(supportDatabase);
                // The null test uses getOpenHelperCallbacks, the bound comes from
                // getMigrationCallbacks, and the elements come from getPendingCallbacks. Callbacks
                // run in list order, and each one receives the opened database. An exception from
                // one of them stops the rest from running.
                if (ASAPCoreDatabase_Impl.getOpenHelperCallbacks((ASAPCoreDatabase_Impl) this.database) != null) {
                    int size = ASAPCoreDatabase_Impl.getMigrationCallbacks((ASAPCoreDatabase_Impl) this.database).size();
                    while (i < size) {
                        lw0 databaseCallback = (lw0) ASAPCoreDatabase_Impl.getPendingCallbacks((ASAPCoreDatabase_Impl) this.database).get(i);
                        databaseCallback.a(supportDatabase);
                        i++;
                    }
                    return;
                }
                return;
            case 1:
                DeskCommunityDatabase_Impl.setDatabase((DeskCommunityDatabase_Impl) this.database, supportDatabase);
                ((DeskCommunityDatabase_Impl) this.database).internalInitInvalidationTracker(supportDatabase);
                if (DeskCommunityDatabase_Impl.getOpenHelperCallbacks((DeskCommunityDatabase_Impl) this.database) != null) {
                    int size2 = DeskCommunityDatabase_Impl.getMigrationCallbacks((DeskCommunityDatabase_Impl) this.database).size();
                    while (i < size2) {
                        lw0 databaseCallback2 = (lw0) DeskCommunityDatabase_Impl.getPendingCallbacks((DeskCommunityDatabase_Impl) this.database).get(i);
                        databaseCallback2.a(supportDatabase);
                        i++;
                    }
                    return;
                }
                return;
            case 2:
                DeskTicketsDatabase_Impl.setDatabase((DeskTicketsDatabase_Impl) this.database, supportDatabase);
                ((DeskTicketsDatabase_Impl) this.database).internalInitInvalidationTracker(supportDatabase);
                if (DeskTicketsDatabase_Impl.getOpenHelperCallbacks((DeskTicketsDatabase_Impl) this.database) != null) {
                    int size3 = DeskTicketsDatabase_Impl.getMigrationCallbacks((DeskTicketsDatabase_Impl) this.database).size();
                    while (i < size3) {
                        lw0 databaseCallback3 = (lw0) DeskTicketsDatabase_Impl.getPendingCallbacks((DeskTicketsDatabase_Impl) this.database).get(i);
                        databaseCallback3.a(supportDatabase);
                        i++;
                    }
                    return;
                }
                return;
            case 3:
                DeskKBDatabase_Impl.setDatabase((DeskKBDatabase_Impl) this.database, supportDatabase);
                supportDatabase.w("PRAGMA foreign_keys = ON");
                ((DeskKBDatabase_Impl) this.database).internalInitInvalidationTracker(supportDatabase);
                if (DeskKBDatabase_Impl.getOpenHelperCallbacks((DeskKBDatabase_Impl) this.database) != null) {
                    int size4 = DeskKBDatabase_Impl.getMigrationCallbacks((DeskKBDatabase_Impl) this.database).size();
                    while (i < size4) {
                        lw0 databaseCallback4 = (lw0) DeskKBDatabase_Impl.getPendingCallbacks((DeskKBDatabase_Impl) this.database).get(i);
                        databaseCallback4.a(supportDatabase);
                        i++;
                    }
                    return;
                }
                return;
            default:
                ZDPHomeDatabase_Impl.setDatabase((ZDPHomeDatabase_Impl) this.database, supportDatabase);
                ((ZDPHomeDatabase_Impl) this.database).internalInitInvalidationTracker(supportDatabase);
                if (ZDPHomeDatabase_Impl.getOpenHelperCallbacks((ZDPHomeDatabase_Impl) this.database) != null) {
                    int size5 = ZDPHomeDatabase_Impl.getMigrationCallbacks((ZDPHomeDatabase_Impl) this.database).size();
                    while (i < size5) {
                        lw0 databaseCallback5 = (lw0) ZDPHomeDatabase_Impl.getPendingCallbacks((ZDPHomeDatabase_Impl) this.database).get(i);
                        databaseCallback5.a(supportDatabase);
                        i++;
                    }
                    return;
                }
                return;
        }
    }

    // Runs before a migration; the same work for every database.
    @Override
    public final void s(ur7 supportDatabase) {
        // Every branch makes the same call with a new wrapper, so the index does not change what
        // happens here.
        switch (this.databaseIndex) {
            case 0:
                s11.o(new tr7(supportDatabase));
                return;
            case 1:
                s11.o(new tr7(supportDatabase));
                return;
            case 2:
                s11.o(new tr7(supportDatabase));
                return;
            case 3:
                s11.o(new tr7(supportDatabase));
                return;
            default:
                s11.o(new tr7(supportDatabase));
                return;
        }
    }

    // Compares the expected schema of each table with the one found in the database.
    @Override
    public final nw6 u(ur7 supportDatabase) {
        // Each branch returns at its first mismatch with false and a message. A full match gives
        // true with a null message.
        switch (this.databaseIndex) {
            case 0:
                HashMap hashMap = new HashMap(3);
                hashMap.put("id", new qu7(1, 1, "id", "INTEGER", null, true));
                hashMap.put("propName", new qu7(0, 1, "propName", "TEXT", null, false));
                hashMap.put("propValue", new qu7(0, 1, "propValue", "TEXT", null, false));
                HashSet hashSet = new HashSet(1);
                // propName is unique, so each property name is stored once. SQLite rejects a plain
                // insert of a name that is already present.
                hashSet.add(new su7("index_ProfileDetails_propName", true, Arrays.asList("propName"), Arrays.asList("ASC")));
                // The empty set stands for the expected foreign keys; ProfileDetails has none.
                tu7 tableInfo = new tu7("ProfileDetails", hashMap, new HashSet(0), hashSet);
                tu7 tableInfo2 = ps9.B(new tr7(supportDatabase), "ProfileDetails");
                if (!tableInfo.equals(tableInfo2)) {
                    return new nw6(false, PlatformUtils.concatTuple("ProfileDetails(com.zoho.desk.asap.api.localdata.ASAPProfileEntity).\n Expected:\n", tableInfo, "\n Found:\n", tableInfo2));
                }
                return new nw6(true, null);
            case 1:
                HashMap hashMap2 = new HashMap(13);
                hashMap2.put("id", new qu7(1, 1, "id", "INTEGER", null, true));
                // Unlike most tables here, DeskCommunityCategory declares most of its columns NOT
                // NULL, so these entries carry true. SQLite rejects an insert with a null
                // photoUrl, name, description or categoryId.
                hashMap2.put("photoUrl", new qu7(0, 1, "photoUrl", "TEXT", null, true));
                hashMap2.put("lock", new qu7(0, 1, "lock", "INTEGER", null, true));
                hashMap2.put("name", new qu7(0, 1, "name", "TEXT", null, true));
                hashMap2.put("description", new qu7(0, 1, "description", "TEXT", null, true));
                hashMap2.put("postCount", new qu7(0, 1, "postCount", "INTEGER", null, true));
                hashMap2.put("parentId", new qu7(0, 1, "parentId", "TEXT", null, false));
                hashMap2.put("categoryId", new qu7(0, 1, "categoryId", "TEXT", null, true));
                hashMap2.put("commentCount", new qu7(0, 1, "commentCount", "INTEGER", null, true));
                hashMap2.put("forumCount", new qu7(0, 1, "forumCount", "INTEGER", null, true));
                hashMap2.put("isFollowing", new qu7(0, 1, "isFollowing", "INTEGER", null, true));
                hashMap2.put("followerCount", new qu7(0, 1, "followerCount", "INTEGER", null, true));
                hashMap2.put("permissions", new qu7(0, 1, "permissions", "TEXT", null, false));
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new su7("index_DeskCommunityCategory_categoryId", true, Arrays.asList("categoryId"), Arrays.asList("ASC")));
                tu7 tableInfo3 = new tu7("DeskCommunityCategory", hashMap2, new HashSet(0), hashSet2);
                tu7 tableInfo4 = ps9.B(new tr7(supportDatabase), "DeskCommunityCategory");
                if (!tableInfo3.equals(tableInfo4)) {
                    return new nw6(false, PlatformUtils.concatTuple("DeskCommunityCategory(com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity).\n Expected:\n", tableInfo3, "\n Found:\n", tableInfo4));
                }
                // DeskCommunityWidgetTopics below repeats these 28 columns and adds widgetType, 29
                // in all.
                HashMap hashMap3 = new HashMap(28);
                hashMap3.put("id", new qu7(1, 1, "id", "INTEGER", null, true));
                hashMap3.put("topicId", new qu7(0, 1, "topicId", "TEXT", null, true));
                hashMap3.put("subject", new qu7(0, 1, "subject", "TEXT", null, false));
                hashMap3.put("content", new qu7(0, 1, "content", "TEXT", null, false));
                hashMap3.put("status", new qu7(0, 1, "status", "TEXT", null, false));
                hashMap3.put("createdTime", new qu7(0, 1, "createdTime", "TEXT", null, false));
                hashMap3.put("isFollowing", new qu7(0, 1, "isFollowing", "INTEGER", null, true));
                hashMap3.put("followersCount", new qu7(0, 1, "followersCount", "TEXT", null, false));
                hashMap3.put("isVoted", new qu7(0, 1, "isVoted", "INTEGER", null, true));
                hashMap3.put("categoryId", new qu7(0, 1, "categoryId", "TEXT", null, false));
                hashMap3.put("commentCount", new qu7(0, 1, "commentCount", "TEXT", null, false));
                hashMap3.put("likeCount", new qu7(0, 1, "likeCount", "TEXT", null, false));
                hashMap3.put("viewCount", new qu7(0, 1, "viewCount", "TEXT", null, false));
                hashMap3.put("type", new qu7(0, 1, "type", "TEXT", null, false));
                hashMap3.put("isDraft", new qu7(0, 1, "isDraft", "INTEGER", null, true));
                hashMap3.put("isLocked", new qu7(0, 1, "isLocked", "INTEGER", null, true));
                hashMap3.put("webUrl", new qu7(0, 1, "webUrl", "TEXT", null, false));
                hashMap3.put("label", new qu7(0, 1, "label", "TEXT", null, false));
                hashMap3.put("latestCommentTime", new qu7(0, 1, "latestCommentTime", "TEXT", null, false));
                hashMap3.put("lastCommenter", new qu7(0, 1, "lastCommenter", "TEXT", null, false));
                hashMap3.put("bestCommentId", new qu7(0, 1, "bestCommentId", "TEXT", null, false));
                hashMap3.put("tag", new qu7(0, 1, "tag", "TEXT", null, false));
                hashMap3.put("attachments", new qu7(0, 1, "attachments", "TEXT", null, false));
                hashMap3.put("notifyMe", new qu7(0, 1, "notifyMe", "INTEGER", null, true));
                hashMap3.put("creator", new qu7(0, 1, "creator", "TEXT", null, false));
                hashMap3.put("isDetailsFetched", new qu7(0, 1, "isDetailsFetched", "INTEGER", null, true));
                hashMap3.put("isSticky", new qu7(0, 1, "isSticky", "INTEGER", null, true));
                hashMap3.put("ticketMeta", new qu7(0, 1, "ticketMeta", "TEXT", null, false));
                HashSet hashSet3 = new HashSet(1);
                hashSet3.add(new su7("index_DeskCommunityTopic_topicId", true, Arrays.asList("topicId"), Arrays.asList("ASC")));
                tu7 tableInfo5 = new tu7("DeskCommunityTopic", hashMap3, new HashSet(0), hashSet3);
                tr7 wrapperSupportSQLite = new tr7(supportDatabase);
                tu7 tableInfo6 = ps9.B(wrapperSupportSQLite, "DeskCommunityTopic");
                if (!tableInfo5.equals(tableInfo6)) {
                    return new nw6(false, PlatformUtils.concatTuple("DeskCommunityTopic(com.zoho.desk.asap.asap_community.entities.TopicEntity).\n Expected:\n", tableInfo5, "\n Found:\n", tableInfo6));
                }
                HashMap hashMap4 = new HashMap(9);
                hashMap4.put("id", new qu7(1, 1, "id", "INTEGER", null, true));
                hashMap4.put("commentId", new qu7(0, 1, "commentId", "TEXT", null, false));
                hashMap4.put("status", new qu7(0, 1, "status", "TEXT", null, false));
                hashMap4.put("content", new qu7(0, 1, "content", "TEXT", null, false));
                hashMap4.put("createdTime", new qu7(0, 1, "createdTime", "TEXT", null, false));
                hashMap4.put("modifiedTime", new qu7(0, 1, "modifiedTime", "TEXT", null, false));
                hashMap4.put("attachments", new qu7(0, 1, "attachments", "TEXT", null, false));
                hashMap4.put("creator", new qu7(0, 1, "creator", "TEXT", null, false));
                hashMap4.put("topicId", new qu7(0, 1, "topicId", "TEXT", null, false));
                HashSet hashSet4 = new HashSet(1);
                hashSet4.add(new su7("index_DeskCommunityTopicComment_commentId", true, Arrays.asList("commentId"), Arrays.asList("ASC")));
                tu7 tableInfo7 = new tu7("DeskCommunityTopicComment", hashMap4, new HashSet(0), hashSet4);
                tr7 wrapperSupportSQLite2 = new tr7(supportDatabase);
                tu7 tableInfo8 = ps9.B(wrapperSupportSQLite2, "DeskCommunityTopicComment");
                if (!tableInfo7.equals(tableInfo8)) {
                    return new nw6(false, PlatformUtils.concatTuple("DeskCommunityTopicComment(com.zoho.desk.asap.asap_community.entities.TopicCommentEntity).\n Expected:\n", tableInfo7, "\n Found:\n", tableInfo8));
                }
                HashMap hashMap5 = new HashMap(29);
                hashMap5.put("widgetType", new qu7(0, 1, "widgetType", "TEXT", null, false));
                hashMap5.put("id", new qu7(1, 1, "id", "INTEGER", null, true));
                // topicId is NOT NULL but widgetType is not. The unique pair therefore admits
                // several rows for one topic as long as their widgetType is NULL.
                hashMap5.put("topicId", new qu7(0, 1, "topicId", "TEXT", null, true));
                hashMap5.put("subject", new qu7(0, 1, "subject", "TEXT", null, false));
                hashMap5.put("content", new qu7(0, 1, "content", "TEXT", null, false));
                hashMap5.put("status", new qu7(0, 1, "status", "TEXT", null, false));
                hashMap5.put("createdTime", new qu7(0, 1, "createdTime", "TEXT", null, false));
                hashMap5.put("isFollowing", new qu7(0, 1, "isFollowing", "INTEGER", null, true));
                hashMap5.put("followersCount", new qu7(0, 1, "followersCount", "TEXT", null, false));
                hashMap5.put("isVoted", new qu7(0, 1, "isVoted", "INTEGER", null, true));
                hashMap5.put("categoryId", new qu7(0, 1, "categoryId", "TEXT", null, false));
                hashMap5.put("commentCount", new qu7(0, 1, "commentCount", "TEXT", null, false));
                hashMap5.put("likeCount", new qu7(0, 1, "likeCount", "TEXT", null, false));
                hashMap5.put("viewCount", new qu7(0, 1, "viewCount", "TEXT", null, false));
                hashMap5.put("type", new qu7(0, 1, "type", "TEXT", null, false));
                hashMap5.put("isDraft", new qu7(0, 1, "isDraft", "INTEGER", null, true));
                hashMap5.put("isLocked", new qu7(0, 1, "isLocked", "INTEGER", null, true));
                hashMap5.put("webUrl", new qu7(0, 1, "webUrl", "TEXT", null, false));
                hashMap5.put("label", new qu7(0, 1, "label", "TEXT", null, false));
                hashMap5.put("latestCommentTime", new qu7(0, 1, "latestCommentTime", "TEXT", null, false));
                hashMap5.put("lastCommenter", new qu7(0, 1, "lastCommenter", "TEXT", null, false));
                hashMap5.put("bestCommentId", new qu7(0, 1, "bestCommentId", "TEXT", null, false));
                hashMap5.put("tag", new qu7(0, 1, "tag", "TEXT", null, false));
                hashMap5.put("attachments", new qu7(0, 1, "attachments", "TEXT", null, false));
                hashMap5.put("notifyMe", new qu7(0, 1, "notifyMe", "INTEGER", null, true));
                hashMap5.put("creator", new qu7(0, 1, "creator", "TEXT", null, false));
                hashMap5.put("isDetailsFetched", new qu7(0, 1, "isDetailsFetched", "INTEGER", null, true));
                hashMap5.put("isSticky", new qu7(0, 1, "isSticky", "INTEGER", null, true));
                hashMap5.put("ticketMeta", new qu7(0, 1, "ticketMeta", "TEXT", null, false));
                HashSet hashSet5 = new HashSet(1);
                hashSet5.add(new su7("index_DeskCommunityWidgetTopics_topicId_widgetType", true, Arrays.asList("topicId", "widgetType"), Arrays.asList("ASC", "ASC")));
                tu7 tableInfo9 = new tu7("DeskCommunityWidgetTopics", hashMap5, new HashSet(0), hashSet5);
                tr7 wrapperSupportSQLite3 = new tr7(supportDatabase);
                tu7 tableInfo10 = ps9.B(wrapperSupportSQLite3, "DeskCommunityWidgetTopics");
                if (!tableInfo9.equals(tableInfo10)) {
                    return new nw6(false, PlatformUtils.concatTuple("DeskCommunityWidgetTopics(com.zoho.desk.asap.asap_community.entities.WidgetTopicEntity).\n Expected:\n", tableInfo9, "\n Found:\n", tableInfo10));
                }
                return new nw6(true, null);
            case 2:
                // The DeskTickets and DeskKB checks are in their own methods, and both follow the
                // same pattern as the branches here.
                return validateTicketsTables(supportDatabase);
            case 3:
                return validateKnowledgeBaseTables(supportDatabase);
            default:
                // Any index outside 0 to 3 checks ASAPWidgets, matching the default branch of a().
                HashMap hashMap6 = new HashMap(7);
                hashMap6.put("_id", new qu7(1, 1, "_id", "INTEGER", null, true));
                hashMap6.put("widgetId", new qu7(0, 1, "widgetId", "TEXT", null, false));
                hashMap6.put("type", new qu7(0, 1, "type", "TEXT", null, false));
                // showName and order are the only INTEGER columns in this class declared without
                // NOT NULL, hence false in the last argument. Reads from them can return NULL.
                hashMap6.put("showName", new qu7(0, 1, "showName", "INTEGER", null, false));
                hashMap6.put("content", new qu7(0, 1, "content", "TEXT", null, false));
                hashMap6.put("name", new qu7(0, 1, "name", "TEXT", null, false));
                // order is an SQL keyword. The CREATE statement backquotes it, and any query
                // naming this column has to do the same.
                hashMap6.put("order", new qu7(0, 1, "order", "INTEGER", null, false));
                HashSet hashSet6 = new HashSet(1);
                hashSet6.add(new su7("index_ASAPWidgets_widgetId", true, Arrays.asList("widgetId"), Arrays.asList("ASC")));
                tu7 tableInfo11 = new tu7("ASAPWidgets", hashMap6, new HashSet(0), hashSet6);
                tu7 tableInfo12 = ps9.B(new tr7(supportDatabase), "ASAPWidgets");
                if (!tableInfo11.equals(tableInfo12)) {
                    return new nw6(false, PlatformUtils.concatTuple("ASAPWidgets(com.zoho.desk.asap.entities.ZDPWidgetEntity).\n Expected:\n", tableInfo11, "\n Found:\n", tableInfo12));
                }
                return new nw6(true, null);
        }
    }
}
