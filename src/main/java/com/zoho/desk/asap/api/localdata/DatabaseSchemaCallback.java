/*
 * Room open-helper delegate that builds, tears down, opens, migrates and checks the schema of five
 * local databases. databaseIndex maps 0 to ProfileDetails, 1 to the four community tables, 2 to
 * the six ticket tables and 3 to the four knowledge-base tables; every other value maps to
 * ASAPWidgets. createAllTables issues the CREATE statements and stores an identity hash in
 * room_master_table. onValidateSchema and its two private helpers rebuild the same schema as
 * TableInfo objects and compare it with what TableInfo.read finds on the connection. The SQL text
 * and the TableInfo entries describe one schema, so a change to a table has to be made in both
 * places.
 */
package com.zoho.desk.asap.api.localdata;

import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase_Impl;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase_Impl;
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase_Impl;
import com.zoho.desk.asap.localdata.ZDPHomeDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.MessageFormatter;
import unnamed.PlatformUtils;

/**
 * One delegate serves five databases, and databaseIndex picks which schema each callback creates,
 * drops, opens and checks. The index and the database object must agree. dropAllTables, onCreate and onOpen cast
 * database to the _Impl class that the index names, and a mismatch throws ClassCastException
 * there.
 */
public final class DatabaseSchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * Chooses the switch branch in every callback. 0, 1, 2 and 3 each have their own schema, and
     * every other value falls to the default branch, negative ones included. For example, 5 and -1
     * both create and validate ASAPWidgets, and both make dropAllTables, onCreate and onOpen cast
     * database to ZDPHomeDatabase_Impl.
     */
    public final int databaseIndex;
    /**
     * The Room database object this delegate works on. Only dropAllTables, onCreate and onOpen
     * read it, and each casts it to the _Impl type of the current index first. createAllTables,
     * onPreMigrate and onValidateSchema use only the SupportSQLiteDatabase connection they are
     * handed.
     */
    public final RoomDatabase database;

    /**
     * General form: the caller picks the schema through databaseIndex, and the version handed to
     * the Delegate is 1 whatever index is given.
     */
    public DatabaseSchemaCallback(RoomDatabase database, int databaseIndex) {
        // The integer passed to RoomOpenHelper.Delegate is the schema version this delegate
        // reports. It is fixed at 1 here, so passing index 2 or 3 through this constructor still
        // reports version 1.
        super(1);
        this.databaseIndex = databaseIndex;
        this.database = database;
    }

    /**
     * Fixed to the ticket schema. The index is always 2, so createAllTables creates the six ticket
     * tables, onValidateSchema runs validateTicketsTables, and the other callbacks cast to
     * DeskTicketsDatabase_Impl.
     */
    public DatabaseSchemaCallback(DeskTicketsDatabase_Impl deskTicketsDatabase_Impl) {
        // Version 3 goes to the Delegate. This is the only constructor that reports version 3.
        super(3);
        this.databaseIndex = 2;
        this.database = deskTicketsDatabase_Impl;
    }

    // The flag is not read; it only selects this overload.
    public DatabaseSchemaCallback(RoomDatabase database, int databaseIndex, boolean marker) {
        // Version 4 goes to the Delegate. The index comes from the caller, as in the two-argument
        // constructor, so any schema can be paired with version 4.
        super(4);
        this.databaseIndex = databaseIndex;
        this.database = database;
    }

    /**
     * Checks the six ticket tables in a fixed order: DeskTickets, DeskTicketThread,
     * DeskTicketComment, DeskDepartment, DeskTicketFieldTranslation,
     * DeskTicketFieldPickListTranslation. Each block builds the expected TableInfo, reads the real
     * one and returns a failed result at the first mismatch. Later tables then go unchecked, and
     * the message names only that first table. A valid result comes back only when all six match.
     */
    private final RoomOpenHelper.ValidationResult validateTicketsTables(SupportSQLiteDatabase supportDatabase) {
        // The initial capacity equals the column count, 38 here. It only sizes the map and has no
        // effect on the comparison. Keys are column names, so a repeated key would replace the
        // earlier column and silently shrink the expected schema by one.
        HashMap hashMap = new HashMap(38);
        // In each entry, the first argument is 1 only for the AUTOINCREMENT primary key and 0 for
        // every other column. The last argument is true exactly for the columns declared NOT NULL
        // in the matching CREATE statement in createAllTables. Keep every entry in step with that statement:
        // name, type and nullability alike.
        hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        // The boolean third argument is the NOT NULL flag. A nullable TEXT column such as
        // ticketnumber passes false, and SQLite lets it hold null.
        hashMap.put("ticketnumber", new TableInfo.Column("ticketnumber", "TEXT", false, 0, null, 1));
        hashMap.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, 1));
        hashMap.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
        hashMap.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, 1));
        hashMap.put("departmentId", new TableInfo.Column("departmentId", "TEXT", false, 0, null, 1));
        hashMap.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        hashMap.put("threadCount", new TableInfo.Column("threadCount", "TEXT", false, 0, null, 1));
        hashMap.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, 1));
        hashMap.put("assigneeId", new TableInfo.Column("assigneeId", "TEXT", false, 0, null, 1));
        hashMap.put("closedTime", new TableInfo.Column("closedTime", "TEXT", false, 0, null, 1));
        hashMap.put("commentCount", new TableInfo.Column("commentCount", "TEXT", false, 0, null, 1));
        hashMap.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, 1));
        hashMap.put("ticketId", new TableInfo.Column("ticketId", "TEXT", false, 0, null, 1));
        hashMap.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        hashMap.put("responseDueDate", new TableInfo.Column("responseDueDate", "TEXT", false, 0, null, 1));
        hashMap.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        hashMap.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, 1));
        hashMap.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, 1));
        hashMap.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, 1));
        hashMap.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        hashMap.put("classification", new TableInfo.Column("classification", "TEXT", false, 0, null, 1));
        hashMap.put("descriptionData", new TableInfo.Column("descriptionData", "TEXT", false, 0, null, 1));
        hashMap.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        hashMap.put("creatorName", new TableInfo.Column("creatorName", "TEXT", false, 0, null, 1));
        hashMap.put("creatorPhotoURL", new TableInfo.Column("creatorPhotoURL", "TEXT", false, 0, null, 1));
        hashMap.put("assigneeName", new TableInfo.Column("assigneeName", "TEXT", false, 0, null, 1));
        hashMap.put("assigneephotoURL", new TableInfo.Column("assigneephotoURL", "TEXT", false, 0, null, 1));
        hashMap.put("modifiedByUserID", new TableInfo.Column("modifiedByUserID", "TEXT", false, 0, null, 1));
        hashMap.put("modifiedByUsername", new TableInfo.Column("modifiedByUsername", "TEXT", false, 0, null, 1));
        hashMap.put("modifiedByUserphotoURL", new TableInfo.Column("modifiedByUserphotoURL", "TEXT", false, 0, null, 1));
        // hasBluePrint is the one non-key column of DeskTickets declared INTEGER NOT NULL, so it
        // is the one non-key entry here whose third argument is true.
        hashMap.put("hasBluePrint", new TableInfo.Column("hasBluePrint", "INTEGER", true, 0, null, 1));
        hashMap.put("layoutId", new TableInfo.Column("layoutId", "TEXT", false, 0, null, 1));
        hashMap.put("filterStatus", new TableInfo.Column("filterStatus", "TEXT", false, 0, null, 1));
        hashMap.put("filterType", new TableInfo.Column("filterType", "TEXT", false, 0, null, 1));
        hashMap.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
        hashMap.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        hashMap.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, 1));
        // Holds the single unique index of DeskTickets. Its name, uniqueness flag, column list and
        // sort order have to match the CREATE UNIQUE INDEX statement in createAllTables.
        HashSet hashSet = new HashSet(1);
        // ticketId is nullable, and SQLite treats nulls as distinct in a unique index. Many rows
        // with a null ticketId can coexist, while two rows with the same non-null ticketId cannot.
        hashSet.add(new TableInfo.Index("index_DeskTickets_ticketId", true, Arrays.asList("ticketId"), Arrays.asList("ASC")));
        // The empty set means DeskTickets declares no foreign keys. A foreign key added to the
        // CREATE statement but not listed here makes this comparison fail.
        TableInfo tableInfo = new TableInfo("DeskTickets", hashMap, new HashSet(0), hashSet);
        // Reads the live schema of DeskTickets from the connection passed in, so the check
        // reflects the file as it is now. It does not reflect what createAllTables would create.
        TableInfo tableInfo2 = TableInfo.read(supportDatabase, "DeskTickets");
        // Any difference that TableInfo.equals detects between expected and found stops validation
        // here with a failed result.
        if (!tableInfo.equals(tableInfo2)) {
            // The message joins a table and entity label with the expected and the found
            // description. A reader can then compare the two schemas side by side to see which
            // column or index differs.
            return new RoomOpenHelper.ValidationResult(false, PlatformUtils.concatTuple("DeskTickets(com.zoho.desk.asap.asap_tickets.entities.TicketEntity).\n Expected:\n", tableInfo, "\n Found:\n", tableInfo2));
        }
        // DeskTicketThread has 16 columns, matching the capacity. isDraft and hasAttach are its
        // only NOT NULL columns besides _id.
        HashMap hashMap2 = new HashMap(16);
        hashMap2.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap2.put("threadId", new TableInfo.Column("threadId", "TEXT", false, 0, null, 1));
        hashMap2.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        hashMap2.put("isDraft", new TableInfo.Column("isDraft", "INTEGER", true, 0, null, 1));
        hashMap2.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, 1));
        hashMap2.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, 1));
        hashMap2.put("responderId", new TableInfo.Column("responderId", "TEXT", false, 0, null, 1));
        hashMap2.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        hashMap2.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        hashMap2.put("ticketId", new TableInfo.Column("ticketId", "TEXT", false, 0, null, 1));
        hashMap2.put("fromEmail", new TableInfo.Column("fromEmail", "TEXT", false, 0, null, 1));
        hashMap2.put("hasAttach", new TableInfo.Column("hasAttach", "INTEGER", true, 0, null, 1));
        hashMap2.put("responderName", new TableInfo.Column("responderName", "TEXT", false, 0, null, 1));
        hashMap2.put("responderPhotoURL", new TableInfo.Column("responderPhotoURL", "TEXT", false, 0, null, 1));
        hashMap2.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        hashMap2.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, 1));
        HashSet hashSet2 = new HashSet(1);
        // threadId is unique but nullable. As with ticketId, rows whose threadId is null are not
        // held apart by this index.
        hashSet2.add(new TableInfo.Index("index_DeskTicketThread_threadId", true, Arrays.asList("threadId"), Arrays.asList("ASC")));
        TableInfo tableInfo3 = new TableInfo("DeskTicketThread", hashMap2, new HashSet(0), hashSet2);
        // The alias refers to the same connection object, so every table in this method is read
        // through one SupportSQLiteDatabase.
        SupportSQLiteDatabase wrapperSupportSQLite = supportDatabase;
        TableInfo tableInfo4 = TableInfo.read(wrapperSupportSQLite, "DeskTicketThread");
        if (!tableInfo3.equals(tableInfo4)) {
            return new RoomOpenHelper.ValidationResult(false, PlatformUtils.concatTuple("DeskTicketThread(com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity).\n Expected:\n", tableInfo3, "\n Found:\n", tableInfo4));
        }
        // DeskTicketComment has 12 columns. All of them are TEXT except _id, none besides _id is
        // NOT NULL, and commentId carries the unique index.
        HashMap hashMap3 = new HashMap(12);
        hashMap3.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap3.put("commenterId", new TableInfo.Column("commenterId", "TEXT", false, 0, null, 1));
        hashMap3.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        hashMap3.put("commentId", new TableInfo.Column("commentId", "TEXT", false, 0, null, 1));
        hashMap3.put("commentedTime", new TableInfo.Column("commentedTime", "TEXT", false, 0, null, 1));
        hashMap3.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, 1));
        hashMap3.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, 1));
        hashMap3.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        hashMap3.put("ticketId", new TableInfo.Column("ticketId", "TEXT", false, 0, null, 1));
        hashMap3.put("commenterName", new TableInfo.Column("commenterName", "TEXT", false, 0, null, 1));
        hashMap3.put("commenterPhotoURL", new TableInfo.Column("commenterPhotoURL", "TEXT", false, 0, null, 1));
        hashMap3.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, 1));
        HashSet hashSet3 = new HashSet(1);
        hashSet3.add(new TableInfo.Index("index_DeskTicketComment_commentId", true, Arrays.asList("commentId"), Arrays.asList("ASC")));
        TableInfo tableInfo5 = new TableInfo("DeskTicketComment", hashMap3, new HashSet(0), hashSet3);
        SupportSQLiteDatabase wrapperSupportSQLite2 = supportDatabase;
        TableInfo tableInfo6 = TableInfo.read(wrapperSupportSQLite2, "DeskTicketComment");
        if (!tableInfo5.equals(tableInfo6)) {
            return new RoomOpenHelper.ValidationResult(false, PlatformUtils.concatTuple("DeskTicketComment(com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity).\n Expected:\n", tableInfo5, "\n Found:\n", tableInfo6));
        }
        // DeskDepartment has seven columns. layoutCount is its only NOT NULL column besides _id.
        HashMap hashMap4 = new HashMap(7);
        hashMap4.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap4.put("photoURL", new TableInfo.Column("photoURL", "TEXT", false, 0, null, 1));
        hashMap4.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        hashMap4.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        hashMap4.put("deptId", new TableInfo.Column("deptId", "TEXT", false, 0, null, 1));
        hashMap4.put("layoutCount", new TableInfo.Column("layoutCount", "INTEGER", true, 0, null, 1));
        hashMap4.put("nameInCustomerPortal", new TableInfo.Column("nameInCustomerPortal", "TEXT", false, 0, null, 1));
        HashSet hashSet4 = new HashSet(1);
        // Unique on deptId, so the table holds at most one row for each non-null deptId.
        hashSet4.add(new TableInfo.Index("index_DeskDepartment_deptId", true, Arrays.asList("deptId"), Arrays.asList("ASC")));
        TableInfo tableInfo7 = new TableInfo("DeskDepartment", hashMap4, new HashSet(0), hashSet4);
        SupportSQLiteDatabase wrapperSupportSQLite3 = supportDatabase;
        TableInfo tableInfo8 = TableInfo.read(wrapperSupportSQLite3, "DeskDepartment");
        if (!tableInfo7.equals(tableInfo8)) {
            return new RoomOpenHelper.ValidationResult(false, PlatformUtils.concatTuple("DeskDepartment(com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity).\n Expected:\n", tableInfo7, "\n Found:\n", tableInfo8));
        }
        // Field translations have four columns, all nullable TEXT besides _id. The composite index
        // below allows one row for each pair of fieldAPIName and localeCode.
        HashMap hashMap5 = new HashMap(4);
        hashMap5.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap5.put("fieldAPIName", new TableInfo.Column("fieldAPIName", "TEXT", false, 0, null, 1));
        hashMap5.put("fieldDisplayName", new TableInfo.Column("fieldDisplayName", "TEXT", false, 0, null, 1));
        hashMap5.put("localeCode", new TableInfo.Column("localeCode", "TEXT", false, 0, null, 1));
        HashSet hashSet5 = new HashSet(1);
        // The order of the column list matters. An index on (localeCode, fieldAPIName) would
        // compare as a different index and fail validation even under the same name, so this list
        // has to follow the order in the CREATE UNIQUE INDEX statement.
        hashSet5.add(new TableInfo.Index("index_DeskTicketFieldTranslation_fieldAPIName_localeCode", true, Arrays.asList("fieldAPIName", "localeCode"), Arrays.asList("ASC", "ASC")));
        TableInfo tableInfo9 = new TableInfo("DeskTicketFieldTranslation", hashMap5, new HashSet(0), hashSet5);
        SupportSQLiteDatabase wrapperSupportSQLite4 = supportDatabase;
        TableInfo tableInfo10 = TableInfo.read(wrapperSupportSQLite4, "DeskTicketFieldTranslation");
        if (!tableInfo9.equals(tableInfo10)) {
            return new RoomOpenHelper.ValidationResult(false, PlatformUtils.concatTuple("DeskTicketFieldTranslation(com.zoho.desk.asap.asap_tickets.entities.ZDPTFieldTranslationEntity).\n Expected:\n", tableInfo9, "\n Found:\n", tableInfo10));
        }
        // Pick-list translations add fieldValue to the key. The same field and locale can
        // therefore hold several translated values, one for each distinct fieldValue.
        HashMap hashMap6 = new HashMap(5);
        hashMap6.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap6.put("fieldAPIName", new TableInfo.Column("fieldAPIName", "TEXT", false, 0, null, 1));
        hashMap6.put("fieldValue", new TableInfo.Column("fieldValue", "TEXT", false, 0, null, 1));
        hashMap6.put("fieldTranslatedValue", new TableInfo.Column("fieldTranslatedValue", "TEXT", false, 0, null, 1));
        hashMap6.put("localeCode", new TableInfo.Column("localeCode", "TEXT", false, 0, null, 1));
        HashSet hashSet6 = new HashSet(1);
        // A three-column unique key. For example, (status, Open, fr) and (status, Closed, fr) may
        // both exist, but a second (status, Open, fr) row is rejected; rows with a null in any of
        // the three columns are not held to it.
        hashSet6.add(new TableInfo.Index("index_DeskTicketFieldPickListTranslation_fieldAPIName_fieldValue_localeCode", true, Arrays.asList("fieldAPIName", "fieldValue", "localeCode"), Arrays.asList("ASC", "ASC", "ASC")));
        TableInfo tableInfo11 = new TableInfo("DeskTicketFieldPickListTranslation", hashMap6, new HashSet(0), hashSet6);
        SupportSQLiteDatabase wrapperSupportSQLite5 = supportDatabase;
        TableInfo tableInfo12 = TableInfo.read(wrapperSupportSQLite5, "DeskTicketFieldPickListTranslation");
        if (!tableInfo11.equals(tableInfo12)) {
            return new RoomOpenHelper.ValidationResult(false, PlatformUtils.concatTuple("DeskTicketFieldPickListTranslation(com.zoho.desk.asap.asap_tickets.entities.ZDPTPickListFieldTranslationEntity).\n Expected:\n", tableInfo11, "\n Found:\n", tableInfo12));
        }
        // Reached only after all six tables matched. A valid result carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Checks the four knowledge-base tables in the order KBCategoryDetails, SolutionDetails,
     * ArticleAttachments, WidgetArticles, and returns at the first mismatch. KBCategoryDetails is
     * the only table in the whole delegate whose expected schema includes a foreign key.
     */
    private final RoomOpenHelper.ValidationResult validateKnowledgeBaseTables(SupportSQLiteDatabase supportDatabase) {
        HashMap hashMap = new HashMap(13);
        hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        hashMap.put("parentCategoryId", new TableInfo.Column("parentCategoryId", "TEXT", false, 0, null, 1));
        hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        hashMap.put("departmentId", new TableInfo.Column("departmentId", "TEXT", false, 0, null, 1));
        hashMap.put("articlesCount", new TableInfo.Column("articlesCount", "TEXT", false, 0, null, 1));
        hashMap.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, 1));
        hashMap.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        hashMap.put("translatedName", new TableInfo.Column("translatedName", "TEXT", false, 0, null, 1));
        hashMap.put("sectionsCount", new TableInfo.Column("sectionsCount", "TEXT", false, 0, null, 1));
        hashMap.put("rootCategId", new TableInfo.Column("rootCategId", "TEXT", false, 0, null, 1));
        // position is INTEGER NOT NULL, and every other non-key column of KBCategoryDetails is
        // nullable TEXT, parentCategoryId included. A row with a null parentCategoryId is not
        // checked by the foreign key at all, because SQLite enforces a foreign key only when the
        // child value is non-null.
        hashMap.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        hashMap.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
        HashSet hashSet = new HashSet(1);
        // The action arguments come in the order delete, then update. That is the reverse of the
        // SQL text "ON UPDATE NO ACTION ON DELETE CASCADE". Swapping them builds an expected
        // schema that differs from the one createAllTables creates.
        hashSet.add(new TableInfo.ForeignKey("KBCategoryDetails", "CASCADE", "NO ACTION", Arrays.asList("parentCategoryId"), Arrays.asList("categoryId")));
        // The unique index on categoryId also serves the self-reference. SQLite requires the
        // parent key of a foreign key to be a primary key or to carry a unique index, so the
        // foreign key below depends on this index staying unique.
        HashSet hashSet2 = new HashSet(1);
        hashSet2.add(new TableInfo.Index("index_KBCategoryDetails_categoryId", true, Arrays.asList("categoryId"), Arrays.asList("ASC")));
        // Unlike the other tables, the foreign-key set passed here is not empty. Both the
        // constraint and its update and delete actions become part of what must match.
        TableInfo tableInfo = new TableInfo("KBCategoryDetails", hashMap, hashSet, hashSet2);
        TableInfo tableInfo2 = TableInfo.read(supportDatabase, "KBCategoryDetails");
        if (!tableInfo.equals(tableInfo2)) {
            return new RoomOpenHelper.ValidationResult(false, PlatformUtils.concatTuple("KBCategoryDetails(com.zoho.desk.asap.kb.entities.KBCategoryEntitiy).\n Expected:\n", tableInfo, "\n Found:\n", tableInfo2));
        }
        // SolutionDetails has 18 columns. disLikeVotes, likeVotes and likeOrDislike are its NOT
        // NULL integers; the rest besides _id are nullable TEXT.
        HashMap hashMap2 = new HashMap(18);
        hashMap2.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap2.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, 1));
        hashMap2.put("solution", new TableInfo.Column("solution", "TEXT", false, 0, null, 1));
        hashMap2.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        hashMap2.put("disLikeVotes", new TableInfo.Column("disLikeVotes", "INTEGER", true, 0, null, 1));
        hashMap2.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, 1));
        hashMap2.put("likeVotes", new TableInfo.Column("likeVotes", "INTEGER", true, 0, null, 1));
        hashMap2.put("solutionId", new TableInfo.Column("solutionId", "TEXT", false, 0, null, 1));
        hashMap2.put("solutionTitle", new TableInfo.Column("solutionTitle", "TEXT", false, 0, null, 1));
        hashMap2.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        hashMap2.put("likeOrDislike", new TableInfo.Column("likeOrDislike", "INTEGER", true, 0, null, 1));
        hashMap2.put("localeId", new TableInfo.Column("localeId", "TEXT", false, 0, null, 1));
        hashMap2.put("permaLink", new TableInfo.Column("permaLink", "TEXT", false, 0, null, 1));
        hashMap2.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
        hashMap2.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        hashMap2.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0, null, 1));
        hashMap2.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        hashMap2.put("rootCategoryId", new TableInfo.Column("rootCategoryId", "TEXT", false, 0, null, 1));
        HashSet hashSet3 = new HashSet(1);
        // One row per article and locale: the same solutionId may appear once for each localeId,
        // in the column order solutionId, then localeId.
        hashSet3.add(new TableInfo.Index("index_SolutionDetails_solutionId_localeId", true, Arrays.asList("solutionId", "localeId"), Arrays.asList("ASC", "ASC")));
        TableInfo tableInfo3 = new TableInfo("SolutionDetails", hashMap2, new HashSet(0), hashSet3);
        SupportSQLiteDatabase wrapperSupportSQLite = supportDatabase;
        TableInfo tableInfo4 = TableInfo.read(wrapperSupportSQLite, "SolutionDetails");
        if (!tableInfo3.equals(tableInfo4)) {
            return new RoomOpenHelper.ValidationResult(false, PlatformUtils.concatTuple("SolutionDetails(com.zoho.desk.asap.kb.entities.KBArticleEntity).\n Expected:\n", tableInfo3, "\n Found:\n", tableInfo4));
        }
        // ArticleAttachments has six columns. size is its only NOT NULL column besides _id.
        HashMap hashMap3 = new HashMap(6);
        hashMap3.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap3.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        hashMap3.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        hashMap3.put("attachmentId", new TableInfo.Column("attachmentId", "TEXT", false, 0, null, 1));
        hashMap3.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, 1));
        hashMap3.put("localeId", new TableInfo.Column("localeId", "TEXT", false, 0, null, 1));
        HashSet hashSet4 = new HashSet(1);
        // Unlike SolutionDetails, uniqueness is on attachmentId alone, with no locale. A non-null
        // attachment id can therefore appear in only one row, whatever its articleId or localeId.
        hashSet4.add(new TableInfo.Index("index_ArticleAttachments_attachmentId", true, Arrays.asList("attachmentId"), Arrays.asList("ASC")));
        TableInfo tableInfo5 = new TableInfo("ArticleAttachments", hashMap3, new HashSet(0), hashSet4);
        SupportSQLiteDatabase wrapperSupportSQLite2 = supportDatabase;
        TableInfo tableInfo6 = TableInfo.read(wrapperSupportSQLite2, "ArticleAttachments");
        if (!tableInfo5.equals(tableInfo6)) {
            return new RoomOpenHelper.ValidationResult(false, PlatformUtils.concatTuple("ArticleAttachments(com.zoho.desk.asap.kb.entities.KBArticleAttachmentEntity).\n Expected:\n", tableInfo5, "\n Found:\n", tableInfo6));
        }
        // WidgetArticles repeats the SolutionDetails columns and adds widgetType, which is
        // declared first in the CREATE statement. Column position is not compared, because the
        // columns sit in a map keyed by name.
        HashMap hashMap4 = new HashMap(19);
        // widgetType is nullable. Because it is part of the unique key, rows with a null
        // widgetType are not held to uniqueness.
        hashMap4.put("widgetType", new TableInfo.Column("widgetType", "TEXT", false, 0, null, 1));
        hashMap4.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap4.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, 1));
        hashMap4.put("solution", new TableInfo.Column("solution", "TEXT", false, 0, null, 1));
        hashMap4.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        hashMap4.put("disLikeVotes", new TableInfo.Column("disLikeVotes", "INTEGER", true, 0, null, 1));
        hashMap4.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, 1));
        hashMap4.put("likeVotes", new TableInfo.Column("likeVotes", "INTEGER", true, 0, null, 1));
        hashMap4.put("solutionId", new TableInfo.Column("solutionId", "TEXT", false, 0, null, 1));
        hashMap4.put("solutionTitle", new TableInfo.Column("solutionTitle", "TEXT", false, 0, null, 1));
        hashMap4.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        hashMap4.put("likeOrDislike", new TableInfo.Column("likeOrDislike", "INTEGER", true, 0, null, 1));
        hashMap4.put("localeId", new TableInfo.Column("localeId", "TEXT", false, 0, null, 1));
        hashMap4.put("permaLink", new TableInfo.Column("permaLink", "TEXT", false, 0, null, 1));
        hashMap4.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
        hashMap4.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        hashMap4.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0, null, 1));
        hashMap4.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        hashMap4.put("rootCategoryId", new TableInfo.Column("rootCategoryId", "TEXT", false, 0, null, 1));
        HashSet hashSet5 = new HashSet(1);
        // The same article and locale may appear once per widgetType, so one article can sit under
        // several widgets at once.
        hashSet5.add(new TableInfo.Index("index_WidgetArticles_solutionId_localeId_widgetType", true, Arrays.asList("solutionId", "localeId", "widgetType"), Arrays.asList("ASC", "ASC", "ASC")));
        TableInfo tableInfo7 = new TableInfo("WidgetArticles", hashMap4, new HashSet(0), hashSet5);
        SupportSQLiteDatabase wrapperSupportSQLite3 = supportDatabase;
        TableInfo tableInfo8 = TableInfo.read(wrapperSupportSQLite3, "WidgetArticles");
        if (!tableInfo7.equals(tableInfo8)) {
            return new RoomOpenHelper.ValidationResult(false, PlatformUtils.concatTuple("WidgetArticles(com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity).\n Expected:\n", tableInfo7, "\n Found:\n", tableInfo8));
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    // Creates the tables and indices of the selected database, then records its identity hash.
    @Override
    public final void createAllTables(SupportSQLiteDatabase supportDatabase) {
        // Unlike dropAllTables, onCreate and onOpen, this method never casts database, so an index that does not
        // match the database object goes unnoticed here. Every value outside 0 to 3 creates the
        // ASAPWidgets schema.
        switch (this.databaseIndex) {
            // Profile database: a single table keyed by id rather than _id, plus
            // room_master_table. All four statements go to MessageFormatter.executeAll in one
            // call.
            case 0:
                // IF NOT EXISTS turns each statement into a no-op for a table or index already
                // present, even one with different columns; such a difference surfaces only in
                // onValidateSchema. INSERT OR REPLACE on the fixed id 42 keeps a single row in
                // room_master_table, so a rerun overwrites the hash instead of adding a second
                // row.
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `ProfileDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `propName` TEXT, `propValue` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_ProfileDetails_propName` ON `ProfileDetails` (`propName`)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7ac8e45058bd7ad2e3caad20c254cb4e')");
                return;
            // Community database: four tables, each followed by its unique index, split over two
            // executeAll calls. The master table is then set up with two direct execSQL calls.
            case 1:
                // Unlike the other schemas, DeskCommunityCategory declares most of its columns NOT
                // NULL. An insert that leaves photoUrl, name, description or categoryId null
                // fails, and onValidateSchema expects the same flags.
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `DeskCommunityCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoUrl` TEXT NOT NULL, `lock` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `postCount` INTEGER NOT NULL, `parentId` TEXT, `categoryId` TEXT NOT NULL, `commentCount` INTEGER NOT NULL, `forumCount` INTEGER NOT NULL, `isFollowing` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `permissions` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskCommunityCategory_categoryId` ON `DeskCommunityCategory` (`categoryId`)", "CREATE TABLE IF NOT EXISTS `DeskCommunityTopic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT NOT NULL, `subject` TEXT, `content` TEXT, `status` TEXT, `createdTime` TEXT, `isFollowing` INTEGER NOT NULL, `followersCount` TEXT, `isVoted` INTEGER NOT NULL, `categoryId` TEXT, `commentCount` TEXT, `likeCount` TEXT, `viewCount` TEXT, `type` TEXT, `isDraft` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `webUrl` TEXT, `label` TEXT, `latestCommentTime` TEXT, `lastCommenter` TEXT, `bestCommentId` TEXT, `tag` TEXT, `attachments` TEXT, `notifyMe` INTEGER NOT NULL, `creator` TEXT, `isDetailsFetched` INTEGER NOT NULL, `isSticky` INTEGER NOT NULL, `ticketMeta` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskCommunityTopic_topicId` ON `DeskCommunityTopic` (`topicId`)");
                // DeskCommunityWidgetTopics copies the DeskCommunityTopic columns with widgetType
                // in front. Its unique key (topicId, widgetType) lets one topic appear once for
                // each widgetType.
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `DeskCommunityTopicComment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commentId` TEXT, `status` TEXT, `content` TEXT, `createdTime` TEXT, `modifiedTime` TEXT, `attachments` TEXT, `creator` TEXT, `topicId` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskCommunityTopicComment_commentId` ON `DeskCommunityTopicComment` (`commentId`)", "CREATE TABLE IF NOT EXISTS `DeskCommunityWidgetTopics` (`widgetType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT NOT NULL, `subject` TEXT, `content` TEXT, `status` TEXT, `createdTime` TEXT, `isFollowing` INTEGER NOT NULL, `followersCount` TEXT, `isVoted` INTEGER NOT NULL, `categoryId` TEXT, `commentCount` TEXT, `likeCount` TEXT, `viewCount` TEXT, `type` TEXT, `isDraft` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `webUrl` TEXT, `label` TEXT, `latestCommentTime` TEXT, `lastCommenter` TEXT, `bestCommentId` TEXT, `tag` TEXT, `attachments` TEXT, `notifyMe` INTEGER NOT NULL, `creator` TEXT, `isDetailsFetched` INTEGER NOT NULL, `isSticky` INTEGER NOT NULL, `ticketMeta` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskCommunityWidgetTopics_topicId_widgetType` ON `DeskCommunityWidgetTopics` (`topicId`, `widgetType`)");
                // As in every branch, room_master_table is created after the data tables and their
                // indexes.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal must equal the identity hash that Room's open helper compares when
                // it opens the file. If the two differ, opening fails, so a change to any
                // statement in this branch needs a matching change to the hash on both sides.
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'caf3c9cdeaa0039a395cd6dbe9bac7ed')");
                return;
            // Ticket database: six tables with their unique indexes over three executeAll calls of
            // four statements each, in the same order validateTicketsTables checks them.
            case 2:
                // The column list has to stay in step with the 38 entries built in
                // validateTicketsTables. A column added only here fails validation on the next
                // open.
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `DeskTickets` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticketnumber` TEXT, `modifiedTime` TEXT, `subject` TEXT, `dueDate` TEXT, `departmentId` TEXT, `channel` TEXT, `threadCount` TEXT, `priority` TEXT, `assigneeId` TEXT, `closedTime` TEXT, `commentCount` TEXT, `createdTime` TEXT, `ticketId` TEXT, `status` TEXT, `responseDueDate` TEXT, `phone` TEXT, `resolution` TEXT, `productId` TEXT, `contactId` TEXT, `email` TEXT, `classification` TEXT, `descriptionData` TEXT, `category` TEXT, `creatorName` TEXT, `creatorPhotoURL` TEXT, `assigneeName` TEXT, `assigneephotoURL` TEXT, `modifiedByUserID` TEXT, `modifiedByUsername` TEXT, `modifiedByUserphotoURL` TEXT, `hasBluePrint` INTEGER NOT NULL, `layoutId` TEXT, `filterStatus` TEXT, `filterType` TEXT, `attachments` TEXT, `language` TEXT, `accountId` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskTickets_ticketId` ON `DeskTickets` (`ticketId`)", "CREATE TABLE IF NOT EXISTS `DeskTicketThread` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `threadId` TEXT, `summary` TEXT, `isDraft` INTEGER NOT NULL, `createdTime` TEXT, `direction` TEXT, `responderId` TEXT, `channel` TEXT, `content` TEXT, `ticketId` TEXT, `fromEmail` TEXT, `hasAttach` INTEGER NOT NULL, `responderName` TEXT, `responderPhotoURL` TEXT, `type` TEXT, `attachment` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskTicketThread_threadId` ON `DeskTicketThread` (`threadId`)");
                // DeskTicketComment and DeskDepartment each get a single-column unique index, on
                // commentId and deptId.
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `DeskTicketComment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commenterId` TEXT, `content` TEXT, `commentId` TEXT, `commentedTime` TEXT, `direction` TEXT, `modifiedTime` TEXT, `type` TEXT, `ticketId` TEXT, `commenterName` TEXT, `commenterPhotoURL` TEXT, `attachment` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskTicketComment_commentId` ON `DeskTicketComment` (`commentId`)", "CREATE TABLE IF NOT EXISTS `DeskDepartment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoURL` TEXT, `name` TEXT, `description` TEXT, `deptId` TEXT, `layoutCount` INTEGER NOT NULL, `nameInCustomerPortal` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskDepartment_deptId` ON `DeskDepartment` (`deptId`)");
                // The two translation tables get composite unique indexes. The column order in
                // each index must match the list order used in validateTicketsTables.
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `DeskTicketFieldTranslation` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fieldAPIName` TEXT, `fieldDisplayName` TEXT, `localeCode` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskTicketFieldTranslation_fieldAPIName_localeCode` ON `DeskTicketFieldTranslation` (`fieldAPIName`, `localeCode`)", "CREATE TABLE IF NOT EXISTS `DeskTicketFieldPickListTranslation` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fieldAPIName` TEXT, `fieldValue` TEXT, `fieldTranslatedValue` TEXT, `localeCode` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskTicketFieldPickListTranslation_fieldAPIName_fieldValue_localeCode` ON `DeskTicketFieldPickListTranslation` (`fieldAPIName`, `fieldValue`, `localeCode`)");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same fixed row id as the other branches. Only the hash literal differs from one
                // schema to the next.
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '714bfb36387203b1d736db265d30a708')");
                return;
            case 3:
                // Deleting a category also deletes every row whose parentCategoryId names it, and
                // so on down the tree. This happens only on connections where onOpen has switched
                // foreign keys on.
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `KBCategoryDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `parentCategoryId` TEXT, `title` TEXT, `departmentId` TEXT, `articlesCount` TEXT, `logoUrl` TEXT, `description` TEXT, `translatedName` TEXT, `sectionsCount` TEXT, `rootCategId` TEXT, `position` INTEGER NOT NULL, `locale` TEXT, FOREIGN KEY(`parentCategoryId`) REFERENCES `KBCategoryDetails`(`categoryId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE UNIQUE INDEX IF NOT EXISTS `index_KBCategoryDetails_categoryId` ON `KBCategoryDetails` (`categoryId`)", "CREATE TABLE IF NOT EXISTS `SolutionDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modifiedTime` TEXT, `solution` TEXT, `summary` TEXT, `disLikeVotes` INTEGER NOT NULL, `createdTime` TEXT, `likeVotes` INTEGER NOT NULL, `solutionId` TEXT, `solutionTitle` TEXT, `categoryId` TEXT, `likeOrDislike` INTEGER NOT NULL, `localeId` TEXT, `permaLink` TEXT, `author` TEXT, `tags` TEXT, `webUrl` TEXT, `categoryName` TEXT, `rootCategoryId` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_SolutionDetails_solutionId_localeId` ON `SolutionDetails` (`solutionId`, `localeId`)");
                // ArticleAttachments and WidgetArticles declare no foreign keys; only
                // KBCategoryDetails in the previous call does.
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `ArticleAttachments` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `size` INTEGER NOT NULL, `name` TEXT, `attachmentId` TEXT, `articleId` TEXT, `localeId` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_ArticleAttachments_attachmentId` ON `ArticleAttachments` (`attachmentId`)", "CREATE TABLE IF NOT EXISTS `WidgetArticles` (`widgetType` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modifiedTime` TEXT, `solution` TEXT, `summary` TEXT, `disLikeVotes` INTEGER NOT NULL, `createdTime` TEXT, `likeVotes` INTEGER NOT NULL, `solutionId` TEXT, `solutionTitle` TEXT, `categoryId` TEXT, `likeOrDislike` INTEGER NOT NULL, `localeId` TEXT, `permaLink` TEXT, `author` TEXT, `tags` TEXT, `webUrl` TEXT, `categoryName` TEXT, `rootCategoryId` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_WidgetArticles_solutionId_localeId_widgetType` ON `WidgetArticles` (`solutionId`, `localeId`, `widgetType`)");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // As in the other branches, this hash has to equal the one the open helper checks
                // for the knowledge-base database.
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6de968f0fd5c5d14927bc1804881cc3a')");
                return;
            // Reached for any index other than 0 to 3, for example 4 or -1.
            default:
                // `order` is backquoted because ORDER is an SQL keyword. showName and order are
                // INTEGER without NOT NULL, so they may hold null, and onValidateSchema expects
                // exactly that.
                MessageFormatter.executeAll(supportDatabase, "CREATE TABLE IF NOT EXISTS `ASAPWidgets` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widgetId` TEXT, `type` TEXT, `showName` INTEGER, `content` TEXT, `name` TEXT, `order` INTEGER)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_ASAPWidgets_widgetId` ON `ASAPWidgets` (`widgetId`)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2400cff6d7878f1969f5ed42ef187410')");
                return;
        }
    }

    // Drops all tables of the selected database and touches each registered callback.
    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportDatabase) {
        // Loop counter shared by all branches. Only one branch runs per call, so it starts at 0
        // for whichever loop runs.
        int i = 0;
        switch (this.databaseIndex) {
            case 0:
                // Only ProfileDetails is dropped. No branch of this method drops
                // room_master_table, and the INSERT OR REPLACE in createAllTables overwrites its
                // row afterwards.
                supportDatabase.execSQL("DROP TABLE IF EXISTS `ProfileDetails`");
                // The cast comes after the DROP has run. A database object of the wrong type
                // therefore throws only once the table is already gone.
                ASAPCoreDatabase_Impl aSAPCoreDatabase_Impl = (ASAPCoreDatabase_Impl) this.database;
                // With no callbacks registered, the branch ends right after the drop.
                if (ASAPCoreDatabase_Impl.getCallbacks(aSAPCoreDatabase_Impl) != null) {
                    // The bound is read once, from getCallbackList, before the loop, and the
                    // elements are fetched from getRegisteredCallbacks. For a size of 3, the loop
                    // visits indexes 0, 1 and 2.
                    int size = ASAPCoreDatabase_Impl.getCallbackList(aSAPCoreDatabase_Impl).size();
                    // Each element is cast to RoomDatabase.Callback and getClass() is called on it. The only
                    // observable effects are a ClassCastException for an element of another type
                    // and a NullPointerException for a null element.
                    while (i < size) {
                        ((RoomDatabase.Callback) ASAPCoreDatabase_Impl.getRegisteredCallbacks(aSAPCoreDatabase_Impl).get(i)).getClass();
                        i++;
                    }
                    return;
                }
                return;
            case 1:
                // The four community tables are dropped in the order createAllTables created them.
                // IF EXISTS keeps a DROP from failing when a table was never created.
                MessageFormatter.executeAll(supportDatabase, "DROP TABLE IF EXISTS `DeskCommunityCategory`", "DROP TABLE IF EXISTS `DeskCommunityTopic`", "DROP TABLE IF EXISTS `DeskCommunityTopicComment`", "DROP TABLE IF EXISTS `DeskCommunityWidgetTopics`");
                // Same cast-after-drop order as case 0, here for DeskCommunityDatabase_Impl.
                DeskCommunityDatabase_Impl deskCommunityDatabase_Impl = (DeskCommunityDatabase_Impl) this.database;
                if (DeskCommunityDatabase_Impl.getCallbacks(deskCommunityDatabase_Impl) != null) {
                    int size2 = DeskCommunityDatabase_Impl.getCallbackList(deskCommunityDatabase_Impl).size();
                    while (i < size2) {
                        ((RoomDatabase.Callback) DeskCommunityDatabase_Impl.getRegisteredCallbacks(deskCommunityDatabase_Impl).get(i)).getClass();
                        i++;
                    }
                    return;
                }
                return;
            case 2:
                // The six ticket tables are dropped in two steps: the first four in one executeAll
                // call, and the two translation tables by the separate execSQL calls below.
                MessageFormatter.executeAll(supportDatabase, "DROP TABLE IF EXISTS `DeskTickets`", "DROP TABLE IF EXISTS `DeskTicketThread`", "DROP TABLE IF EXISTS `DeskTicketComment`", "DROP TABLE IF EXISTS `DeskDepartment`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `DeskTicketFieldTranslation`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `DeskTicketFieldPickListTranslation`");
                // Cast to the ticket _Impl type. When the object came from the one-argument
                // constructor, the index and the type always agree here.
                DeskTicketsDatabase_Impl deskTicketsDatabase_Impl = (DeskTicketsDatabase_Impl) this.database;
                if (DeskTicketsDatabase_Impl.getCallbacks(deskTicketsDatabase_Impl) != null) {
                    int size3 = DeskTicketsDatabase_Impl.getCallbackList(deskTicketsDatabase_Impl).size();
                    while (i < size3) {
                        ((RoomDatabase.Callback) DeskTicketsDatabase_Impl.getRegisteredCallbacks(deskTicketsDatabase_Impl).get(i)).getClass();
                        i++;
                    }
                    return;
                }
                return;
            case 3:
                // Only KBCategoryDetails has a foreign key, and it points at itself. No other
                // table refers to it, so the order among these four drops does not matter.
                MessageFormatter.executeAll(supportDatabase, "DROP TABLE IF EXISTS `KBCategoryDetails`", "DROP TABLE IF EXISTS `SolutionDetails`", "DROP TABLE IF EXISTS `ArticleAttachments`", "DROP TABLE IF EXISTS `WidgetArticles`");
                // Same callback walk as the other branches, here through DeskKBDatabase_Impl.
                DeskKBDatabase_Impl deskKBDatabase_Impl = (DeskKBDatabase_Impl) this.database;
                if (DeskKBDatabase_Impl.getCallbacks(deskKBDatabase_Impl) != null) {
                    int size4 = DeskKBDatabase_Impl.getCallbackList(deskKBDatabase_Impl).size();
                    while (i < size4) {
                        ((RoomDatabase.Callback) DeskKBDatabase_Impl.getRegisteredCallbacks(deskKBDatabase_Impl).get(i)).getClass();
                        i++;
                    }
                    return;
                }
                return;
            default:
                // Matches the default branch of createAllTables: any index outside 0 to 3 drops
                // ASAPWidgets.
                supportDatabase.execSQL("DROP TABLE IF EXISTS `ASAPWidgets`");
                // The default branch always casts to ZDPHomeDatabase_Impl, so an out-of-range
                // index paired with another database type throws here after the drop.
                ZDPHomeDatabase_Impl zDPHomeDatabase_Impl = (ZDPHomeDatabase_Impl) this.database;
                if (ZDPHomeDatabase_Impl.getCallbacks(zDPHomeDatabase_Impl) != null) {
                    int size5 = ZDPHomeDatabase_Impl.getCallbackList(zDPHomeDatabase_Impl).size();
                    while (i < size5) {
                        ((RoomDatabase.Callback) ZDPHomeDatabase_Impl.getRegisteredCallbacks(zDPHomeDatabase_Impl).get(i)).getClass();
                        i++;
                    }
                    return;
                }
                return;
        }
    }

    // Runs after the tables were created; touches each registered callback.
    @Override
    public final void onCreate(SupportSQLiteDatabase supportDatabase) {
        // No SQL runs in any branch of onCreate. Each branch only reads the callback lists of the
        // _Impl object and calls getClass() on their elements, and no callback's onCreate is
        // invoked.
        switch (this.databaseIndex) {
            case 0:
                // The null test uses getOpenCallbacks, the bound comes from getCloseCallbacks, and
                // the elements come from getCreateCallbacks. As in dropAllTables, each element is only cast
                // and has getClass() called on it.
                if (ASAPCoreDatabase_Impl.getOpenCallbacks((ASAPCoreDatabase_Impl) this.database) != null) {
                    int size = ASAPCoreDatabase_Impl.getCloseCallbacks((ASAPCoreDatabase_Impl) this.database).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ASAPCoreDatabase_Impl.getCreateCallbacks((ASAPCoreDatabase_Impl) this.database).get(i)).getClass();
                    }
                    return;
                }
                return;
            // Same pattern as case 0 for DeskCommunityDatabase_Impl. database is cast again on
            // every access, so a wrong type throws at the first cast, before the loop.
            case 1:
                if (DeskCommunityDatabase_Impl.getOpenCallbacks((DeskCommunityDatabase_Impl) this.database) != null) {
                    int size2 = DeskCommunityDatabase_Impl.getCloseCallbacks((DeskCommunityDatabase_Impl) this.database).size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        ((RoomDatabase.Callback) DeskCommunityDatabase_Impl.getCreateCallbacks((DeskCommunityDatabase_Impl) this.database).get(i2)).getClass();
                    }
                    return;
                }
                return;
            // Same pattern for DeskTicketsDatabase_Impl.
            case 2:
                if (DeskTicketsDatabase_Impl.getOpenCallbacks((DeskTicketsDatabase_Impl) this.database) != null) {
                    int size3 = DeskTicketsDatabase_Impl.getCloseCallbacks((DeskTicketsDatabase_Impl) this.database).size();
                    for (int i3 = 0; i3 < size3; i3++) {
                        ((RoomDatabase.Callback) DeskTicketsDatabase_Impl.getCreateCallbacks((DeskTicketsDatabase_Impl) this.database).get(i3)).getClass();
                    }
                    return;
                }
                return;
            // Same pattern for DeskKBDatabase_Impl.
            case 3:
                if (DeskKBDatabase_Impl.getOpenCallbacks((DeskKBDatabase_Impl) this.database) != null) {
                    int size4 = DeskKBDatabase_Impl.getCloseCallbacks((DeskKBDatabase_Impl) this.database).size();
                    for (int i4 = 0; i4 < size4; i4++) {
                        ((RoomDatabase.Callback) DeskKBDatabase_Impl.getCreateCallbacks((DeskKBDatabase_Impl) this.database).get(i4)).getClass();
                    }
                    return;
                }
                return;
            // Same pattern for ZDPHomeDatabase_Impl, used for every index outside 0 to 3.
            default:
                if (ZDPHomeDatabase_Impl.getOpenCallbacks((ZDPHomeDatabase_Impl) this.database) != null) {
                    int size5 = ZDPHomeDatabase_Impl.getCloseCallbacks((ZDPHomeDatabase_Impl) this.database).size();
                    for (int i5 = 0; i5 < size5; i5++) {
                        ((RoomDatabase.Callback) ZDPHomeDatabase_Impl.getCreateCallbacks((ZDPHomeDatabase_Impl) this.database).get(i5)).getClass();
                    }
                    return;
                }
                return;
        }
    }

    // Stores the opened database, starts invalidation tracking and notifies each registered callback.
    @Override
    public final void onOpen(SupportSQLiteDatabase supportDatabase) {
        // Loop counter shared by whichever branch runs; each branch starts it at 0.
        int i = 0;
        switch (this.databaseIndex) {
            case 0:
                // setDatabase hands the opened connection to the database object first, before
                // invalidation tracking starts and before any callback is reached.
                ASAPCoreDatabase_Impl.setDatabase((ASAPCoreDatabase_Impl) this.database, supportDatabase);
                ((ASAPCoreDatabase_Impl) this.database).internalInitInvalidationTracker(supportDatabase);
                // Callbacks are reached only when getOpenHelperCallbacks returns non-null. The
                // loop bound then comes from getMigrationCallbacks and the elements from
                // getPendingCallbacks, each read through static helpers on the _Impl class.
                if (ASAPCoreDatabase_Impl.getOpenHelperCallbacks((ASAPCoreDatabase_Impl) this.database) != null) {
                    // The size is read once. For a size of 2, onOpen is called on element 0 and
                    // then on element 1.
                    int size = ASAPCoreDatabase_Impl.getMigrationCallbacks((ASAPCoreDatabase_Impl) this.database).size();
                    while (i < size) {
                        // Unlike in dropAllTables and onCreate, the element is actually used: its
                        // onOpen receives the same connection this method got. An element that is
                        // not a RoomDatabase.Callback throws ClassCastException, and the remaining
                        // callbacks are skipped.
                        RoomDatabase.Callback databaseCallback = (RoomDatabase.Callback) ASAPCoreDatabase_Impl.getPendingCallbacks((ASAPCoreDatabase_Impl) this.database).get(i);
                        // An exception thrown by a callback leaves onOpen at once, so later
                        // callbacks in the list are not called.
                        databaseCallback.onOpen(supportDatabase);
                        i++;
                    }
                    return;
                }
                return;
            case 1:
                // Same steps as case 0 for the community database: store the connection, start
                // tracking, notify callbacks.
                DeskCommunityDatabase_Impl.setDatabase((DeskCommunityDatabase_Impl) this.database, supportDatabase);
                ((DeskCommunityDatabase_Impl) this.database).internalInitInvalidationTracker(supportDatabase);
                if (DeskCommunityDatabase_Impl.getOpenHelperCallbacks((DeskCommunityDatabase_Impl) this.database) != null) {
                    int size2 = DeskCommunityDatabase_Impl.getMigrationCallbacks((DeskCommunityDatabase_Impl) this.database).size();
                    while (i < size2) {
                        RoomDatabase.Callback databaseCallback2 = (RoomDatabase.Callback) DeskCommunityDatabase_Impl.getPendingCallbacks((DeskCommunityDatabase_Impl) this.database).get(i);
                        databaseCallback2.onOpen(supportDatabase);
                        i++;
                    }
                    return;
                }
                return;
            case 2:
                // Same steps for the ticket database.
                DeskTicketsDatabase_Impl.setDatabase((DeskTicketsDatabase_Impl) this.database, supportDatabase);
                ((DeskTicketsDatabase_Impl) this.database).internalInitInvalidationTracker(supportDatabase);
                if (DeskTicketsDatabase_Impl.getOpenHelperCallbacks((DeskTicketsDatabase_Impl) this.database) != null) {
                    int size3 = DeskTicketsDatabase_Impl.getMigrationCallbacks((DeskTicketsDatabase_Impl) this.database).size();
                    while (i < size3) {
                        RoomDatabase.Callback databaseCallback3 = (RoomDatabase.Callback) DeskTicketsDatabase_Impl.getPendingCallbacks((DeskTicketsDatabase_Impl) this.database).get(i);
                        databaseCallback3.onOpen(supportDatabase);
                        i++;
                    }
                    return;
                }
                return;
            case 3:
                // Knowledge-base database: the only branch that changes a setting on the
                // connection.
                DeskKBDatabase_Impl.setDatabase((DeskKBDatabase_Impl) this.database, supportDatabase);
                supportDatabase.execSQL("PRAGMA foreign_keys = ON");
                ((DeskKBDatabase_Impl) this.database).internalInitInvalidationTracker(supportDatabase);
                if (DeskKBDatabase_Impl.getOpenHelperCallbacks((DeskKBDatabase_Impl) this.database) != null) {
                    int size4 = DeskKBDatabase_Impl.getMigrationCallbacks((DeskKBDatabase_Impl) this.database).size();
                    while (i < size4) {
                        RoomDatabase.Callback databaseCallback4 = (RoomDatabase.Callback) DeskKBDatabase_Impl.getPendingCallbacks((DeskKBDatabase_Impl) this.database).get(i);
                        databaseCallback4.onOpen(supportDatabase);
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
                        RoomDatabase.Callback databaseCallback5 = (RoomDatabase.Callback) ZDPHomeDatabase_Impl.getPendingCallbacks((ZDPHomeDatabase_Impl) this.database).get(i);
                        databaseCallback5.onOpen(supportDatabase);
                        i++;
                    }
                    return;
                }
                return;
        }
    }

    // Runs before a migration; the same work for every database.
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportDatabase) {
        // Every branch makes the same call, so the index changes nothing here. No _Impl cast
        // happens either, so a mismatched database object goes unnoticed in this method.
        switch (this.databaseIndex) {
            case 0:
                // dropFtsSyncTriggers is Room's helper that removes full-text-search sync triggers
                // before a migration runs. None of the CREATE statements in createAllTables makes
                // an FTS table.
                DBUtil.dropFtsSyncTriggers(supportDatabase);
                return;
            case 1:
                DBUtil.dropFtsSyncTriggers(supportDatabase);
                return;
            case 2:
                DBUtil.dropFtsSyncTriggers(supportDatabase);
                return;
            case 3:
                DBUtil.dropFtsSyncTriggers(supportDatabase);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(supportDatabase);
                return;
        }
    }

    // Compares the expected schema of each table with the one found in the database.
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportDatabase) {
        // Cases 0, 1 and the default build their checks inline, while cases 2 and 3 hand off to
        // the private validators. Every path returns at the first table that differs.
        switch (this.databaseIndex) {
            case 0:
                // ProfileDetails has three columns keyed by id. propName and propValue are
                // nullable TEXT.
                HashMap hashMap = new HashMap(3);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("propName", new TableInfo.Column("propName", "TEXT", false, 0, null, 1));
                hashMap.put("propValue", new TableInfo.Column("propValue", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(1);
                // propName is unique, so ProfileDetails stores at most one row for each non-null
                // property name.
                hashSet.add(new TableInfo.Index("index_ProfileDetails_propName", true, Arrays.asList("propName"), Arrays.asList("ASC")));
                TableInfo tableInfo = new TableInfo("ProfileDetails", hashMap, new HashSet(0), hashSet);
                TableInfo tableInfo2 = TableInfo.read(supportDatabase, "ProfileDetails");
                if (!tableInfo.equals(tableInfo2)) {
                    // The label names the table and its entity class, followed by the expected and
                    // the found schema.
                    return new RoomOpenHelper.ValidationResult(false, PlatformUtils.concatTuple("ProfileDetails(com.zoho.desk.asap.api.localdata.ASAPProfileEntity).\n Expected:\n", tableInfo, "\n Found:\n", tableInfo2));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            case 1:
                // DeskCommunityCategory has 13 columns, ten of them NOT NULL besides id. Only
                // parentId and permissions pass false.
                HashMap hashMap2 = new HashMap(13);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", true, 0, null, 1));
                hashMap2.put("lock", new TableInfo.Column("lock", "INTEGER", true, 0, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                hashMap2.put("postCount", new TableInfo.Column("postCount", "INTEGER", true, 0, null, 1));
                // parentId is nullable TEXT and carries no foreign key, so the foreign-key set
                // built below stays empty.
                hashMap2.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
                hashMap2.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
                hashMap2.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1));
                hashMap2.put("forumCount", new TableInfo.Column("forumCount", "INTEGER", true, 0, null, 1));
                hashMap2.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", true, 0, null, 1));
                hashMap2.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", true, 0, null, 1));
                hashMap2.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, 1));
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("index_DeskCommunityCategory_categoryId", true, Arrays.asList("categoryId"), Arrays.asList("ASC")));
                TableInfo tableInfo3 = new TableInfo("DeskCommunityCategory", hashMap2, new HashSet(0), hashSet2);
                TableInfo tableInfo4 = TableInfo.read(supportDatabase, "DeskCommunityCategory");
                if (!tableInfo3.equals(tableInfo4)) {
                    return new RoomOpenHelper.ValidationResult(false, PlatformUtils.concatTuple("DeskCommunityCategory(com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity).\n Expected:\n", tableInfo3, "\n Found:\n", tableInfo4));
                }
                // DeskCommunityTopic has 28 columns. topicId is TEXT NOT NULL, and all seven
                // INTEGER columns besides id are NOT NULL, while counts such as likeCount and
                // viewCount are nullable TEXT.
                HashMap hashMap3 = new HashMap(28);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // topicId is NOT NULL and unique, so every row holds a distinct topicId; a
                // duplicate insert fails instead of slipping through as a null would.
                hashMap3.put("topicId", new TableInfo.Column("topicId", "TEXT", true, 0, null, 1));
                hashMap3.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
                hashMap3.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                hashMap3.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                hashMap3.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, 1));
                hashMap3.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", true, 0, null, 1));
                hashMap3.put("followersCount", new TableInfo.Column("followersCount", "TEXT", false, 0, null, 1));
                hashMap3.put("isVoted", new TableInfo.Column("isVoted", "INTEGER", true, 0, null, 1));
                hashMap3.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
                hashMap3.put("commentCount", new TableInfo.Column("commentCount", "TEXT", false, 0, null, 1));
                hashMap3.put("likeCount", new TableInfo.Column("likeCount", "TEXT", false, 0, null, 1));
                hashMap3.put("viewCount", new TableInfo.Column("viewCount", "TEXT", false, 0, null, 1));
                hashMap3.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                hashMap3.put("isDraft", new TableInfo.Column("isDraft", "INTEGER", true, 0, null, 1));
                hashMap3.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
                hashMap3.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0, null, 1));
                hashMap3.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                hashMap3.put("latestCommentTime", new TableInfo.Column("latestCommentTime", "TEXT", false, 0, null, 1));
                hashMap3.put("lastCommenter", new TableInfo.Column("lastCommenter", "TEXT", false, 0, null, 1));
                hashMap3.put("bestCommentId", new TableInfo.Column("bestCommentId", "TEXT", false, 0, null, 1));
                hashMap3.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
                hashMap3.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
                hashMap3.put("notifyMe", new TableInfo.Column("notifyMe", "INTEGER", true, 0, null, 1));
                hashMap3.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, 1));
                hashMap3.put("isDetailsFetched", new TableInfo.Column("isDetailsFetched", "INTEGER", true, 0, null, 1));
                hashMap3.put("isSticky", new TableInfo.Column("isSticky", "INTEGER", true, 0, null, 1));
                hashMap3.put("ticketMeta", new TableInfo.Column("ticketMeta", "TEXT", false, 0, null, 1));
                HashSet hashSet3 = new HashSet(1);
                hashSet3.add(new TableInfo.Index("index_DeskCommunityTopic_topicId", true, Arrays.asList("topicId"), Arrays.asList("ASC")));
                TableInfo tableInfo5 = new TableInfo("DeskCommunityTopic", hashMap3, new HashSet(0), hashSet3);
                SupportSQLiteDatabase wrapperSupportSQLite = supportDatabase;
                TableInfo tableInfo6 = TableInfo.read(wrapperSupportSQLite, "DeskCommunityTopic");
                if (!tableInfo5.equals(tableInfo6)) {
                    return new RoomOpenHelper.ValidationResult(false, PlatformUtils.concatTuple("DeskCommunityTopic(com.zoho.desk.asap.asap_community.entities.TopicEntity).\n Expected:\n", tableInfo5, "\n Found:\n", tableInfo6));
                }
                // DeskCommunityTopicComment has nine columns, none NOT NULL besides id. Its
                // topicId has no index; only commentId is unique.
                HashMap hashMap4 = new HashMap(9);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("commentId", new TableInfo.Column("commentId", "TEXT", false, 0, null, 1));
                hashMap4.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                hashMap4.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                hashMap4.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, 1));
                hashMap4.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, 1));
                hashMap4.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
                hashMap4.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, 1));
                hashMap4.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0, null, 1));
                HashSet hashSet4 = new HashSet(1);
                hashSet4.add(new TableInfo.Index("index_DeskCommunityTopicComment_commentId", true, Arrays.asList("commentId"), Arrays.asList("ASC")));
                TableInfo tableInfo7 = new TableInfo("DeskCommunityTopicComment", hashMap4, new HashSet(0), hashSet4);
                SupportSQLiteDatabase wrapperSupportSQLite2 = supportDatabase;
                TableInfo tableInfo8 = TableInfo.read(wrapperSupportSQLite2, "DeskCommunityTopicComment");
                if (!tableInfo7.equals(tableInfo8)) {
                    return new RoomOpenHelper.ValidationResult(false, PlatformUtils.concatTuple("DeskCommunityTopicComment(com.zoho.desk.asap.asap_community.entities.TopicCommentEntity).\n Expected:\n", tableInfo7, "\n Found:\n", tableInfo8));
                }
                // Capacity 29: the 28 topic columns plus widgetType.
                HashMap hashMap5 = new HashMap(29);
                hashMap5.put("widgetType", new TableInfo.Column("widgetType", "TEXT", false, 0, null, 1));
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap5.put("topicId", new TableInfo.Column("topicId", "TEXT", true, 0, null, 1));
                hashMap5.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
                hashMap5.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                hashMap5.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                hashMap5.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, 1));
                hashMap5.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", true, 0, null, 1));
                hashMap5.put("followersCount", new TableInfo.Column("followersCount", "TEXT", false, 0, null, 1));
                hashMap5.put("isVoted", new TableInfo.Column("isVoted", "INTEGER", true, 0, null, 1));
                hashMap5.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
                hashMap5.put("commentCount", new TableInfo.Column("commentCount", "TEXT", false, 0, null, 1));
                hashMap5.put("likeCount", new TableInfo.Column("likeCount", "TEXT", false, 0, null, 1));
                hashMap5.put("viewCount", new TableInfo.Column("viewCount", "TEXT", false, 0, null, 1));
                hashMap5.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                hashMap5.put("isDraft", new TableInfo.Column("isDraft", "INTEGER", true, 0, null, 1));
                hashMap5.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
                hashMap5.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0, null, 1));
                hashMap5.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                hashMap5.put("latestCommentTime", new TableInfo.Column("latestCommentTime", "TEXT", false, 0, null, 1));
                hashMap5.put("lastCommenter", new TableInfo.Column("lastCommenter", "TEXT", false, 0, null, 1));
                hashMap5.put("bestCommentId", new TableInfo.Column("bestCommentId", "TEXT", false, 0, null, 1));
                hashMap5.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
                hashMap5.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
                hashMap5.put("notifyMe", new TableInfo.Column("notifyMe", "INTEGER", true, 0, null, 1));
                hashMap5.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, 1));
                hashMap5.put("isDetailsFetched", new TableInfo.Column("isDetailsFetched", "INTEGER", true, 0, null, 1));
                hashMap5.put("isSticky", new TableInfo.Column("isSticky", "INTEGER", true, 0, null, 1));
                hashMap5.put("ticketMeta", new TableInfo.Column("ticketMeta", "TEXT", false, 0, null, 1));
                HashSet hashSet5 = new HashSet(1);
                // topicId comes first in the key and widgetType second, matching the column order
                // of the CREATE UNIQUE INDEX statement.
                hashSet5.add(new TableInfo.Index("index_DeskCommunityWidgetTopics_topicId_widgetType", true, Arrays.asList("topicId", "widgetType"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo9 = new TableInfo("DeskCommunityWidgetTopics", hashMap5, new HashSet(0), hashSet5);
                SupportSQLiteDatabase wrapperSupportSQLite3 = supportDatabase;
                TableInfo tableInfo10 = TableInfo.read(wrapperSupportSQLite3, "DeskCommunityWidgetTopics");
                if (!tableInfo9.equals(tableInfo10)) {
                    return new RoomOpenHelper.ValidationResult(false, PlatformUtils.concatTuple("DeskCommunityWidgetTopics(com.zoho.desk.asap.asap_community.entities.WidgetTopicEntity).\n Expected:\n", tableInfo9, "\n Found:\n", tableInfo10));
                }
                // Reached only when all four community tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            case 2:
                // The result of validateTicketsTables is returned unchanged.
                return validateTicketsTables(supportDatabase);
            case 3:
                // The result of validateKnowledgeBaseTables is returned unchanged, foreign-key
                // check included.
                return validateKnowledgeBaseTables(supportDatabase);
            default:
                // Any index outside 0 to 3 checks ASAPWidgets, matching the default branch of createAllTables.
                HashMap hashMap6 = new HashMap(7);
                hashMap6.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                hashMap6.put("widgetId", new TableInfo.Column("widgetId", "TEXT", false, 0, null, 1));
                hashMap6.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                // showName and order are the only INTEGER columns in this delegate, besides
                // primary keys, that are nullable, so their third argument is false.
                hashMap6.put("showName", new TableInfo.Column("showName", "INTEGER", false, 0, null, 1));
                hashMap6.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                hashMap6.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap6.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, 1));
                HashSet hashSet6 = new HashSet(1);
                // Unique on widgetId, so the table holds at most one row for each non-null
                // widgetId.
                hashSet6.add(new TableInfo.Index("index_ASAPWidgets_widgetId", true, Arrays.asList("widgetId"), Arrays.asList("ASC")));
                TableInfo tableInfo11 = new TableInfo("ASAPWidgets", hashMap6, new HashSet(0), hashSet6);
                TableInfo tableInfo12 = TableInfo.read(supportDatabase, "ASAPWidgets");
                if (!tableInfo11.equals(tableInfo12)) {
                    // Built like the other messages, so an ASAPWidgets mismatch reports the
                    // expected and the found schema.
                    return new RoomOpenHelper.ValidationResult(false, PlatformUtils.concatTuple("ASAPWidgets(com.zoho.desk.asap.entities.ZDPWidgetEntity).\n Expected:\n", tableInfo11, "\n Found:\n", tableInfo12));
                }
                // Reached only when ASAPWidgets matches.
                return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
