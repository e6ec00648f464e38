/*
 * Gives Room a reusable DELETE statement chosen by a numeric id, so one class covers the clearing
 * queries for the profile, community, ticket, department, knowledge-base and widget tables.
 * SharedSQLiteStatement compiles the query once and hands that compiled statement out again, so an
 * instance must keep returning the same text. Arguments for queries with ? placeholders must be
 * bound before the statement executes.
 */
package com.zoho.desk.asap.api.localdata;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteQueryStatement extends SharedSQLiteStatement {
    /**
     * Set at construction and never changed, so createQuery yields the same SQL every time for a
     * given instance; PortalDataHandler passes 0, which clears ProfileDetails.
     */
    public final int statementId;

    public DeleteQueryStatement(RoomDatabase database, int statementId) {
        super(database);
        this.statementId = statementId;
    }

    @Override
    public final String createQuery() {
        // Ids 2, 4, 5, 8, 10, 14, 16, 18, 21 and 22 each bind one argument. Id 12 binds two,
        // status then type, and id 13 binds three, status, type and department. Every other id
        // clears a whole table.
        switch (this.statementId) {
            case 0:
                return "DELETE FROM ProfileDetails";
            case 1:
                return "DELETE FROM DeskCommunityCategory";
            case 2:
                return "DELETE FROM DeskCommunityTopic WHERE categoryId=?";
            case 3:
                return "DELETE FROM DeskCommunityTopic";
            case 4:
                return "DELETE FROM DeskCommunityTopic WHERE topicId=?";
            case 5:
                return "DELETE FROM DeskCommunityWidgetTopics WHERE widgetType=?";
            case 6:
                return "DELETE FROM DeskCommunityWidgetTopics";
            case 7:
                return "DELETE FROM DeskDepartment";
            case 8:
                return "DELETE FROM DeskTicketComment WHERE ticketId= ?";
            case 9:
                return "DELETE FROM DeskTicketComment";
            case 10:
                return "DELETE FROM DeskTicketComment WHERE commentId= ?";
            case 11:
                return "DELETE FROM DeskTickets";
            case 12:
                return "DELETE FROM DeskTickets WHERE filterStatus = ? AND filterType =?";
            case 13:
                return "DELETE FROM DeskTickets WHERE filterStatus = ? AND filterType = ? AND departmentId = ?";
            case 14:
                return "DELETE FROM DeskTicketThread WHERE ticketId= ?";
            case 15:
                return "DELETE FROM DeskTicketThread";
            case 16:
                return "DELETE FROM ArticleAttachments WHERE articleId= ?";
            case 17:
                return "DELETE FROM ArticleAttachments";
            case 18:
                return "DELETE FROM SolutionDetails WHERE categoryId = ?";
            case 19:
                return "DELETE FROM SolutionDetails";
            case 20:
                return "DELETE FROM KBCategoryDetails";
            case 21:
                return "DELETE FROM KBCategoryDetails WHERE rootCategId=?";
            case 22:
                return "DELETE FROM WidgetArticles WHERE widgetType=?";
            case 23:
                return "DELETE FROM WidgetArticles";
            // Any id outside 0 to 23, negatives included, falls through to this case and clears
            // ASAPWidgets rather than throwing.
            default:
                return "DELETE from ASAPWidgets";
        }
    }
}
