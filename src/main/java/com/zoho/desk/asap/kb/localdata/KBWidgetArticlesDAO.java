/*
 * Keeps each home widget's article list in the WidgetArticles table. insertWidgetArticles swaps a
 * widget type's rows for a new list inside one transaction. deleteWidgetArticles drops a type's
 * rows through a reusable prepared statement. getWidgetArticles reads a type's rows back ordered
 * by _id.
 */
package com.zoho.desk.asap.kb.localdata;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.api.localdata.DeleteQueryStatement;
import com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The WidgetArticles table: each home widget's articles, in the order the portal gave them.
 */
public class KBWidgetArticlesDAO {
    public final RoomDatabase database;

    public KBWidgetArticlesDAO(RoomDatabase database) {
        this.database = database;
    }

    /** The widget type's articles replace the ones stored for it before. */
    public void insertWidgetArticles(String widgetType, List<KBWidgetsArticleEntity> articles) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            // The delete runs on the same connection inside the transaction, so a failed insert
            // rolls it back too and the old list stays.
            deleteWidgetArticles(widgetType);
            for (KBWidgetsArticleEntity article : articles) {
                ContentValues values = new ContentValues();
                // The row's widget type comes from the parameter, not from article.widgetType.
                values.put("widgetType", widgetType);
                values.put("solutionId", article.solutionId);
                values.put("solutionTitle", article.solutionTitle);
                values.put("summary", article.summary);
                values.put("permaLink", article.permaLink);
                values.put("localeId", article.localeId);
                values.put("categoryId", article.categoryId);
                values.put("likeVotes", article.likeVotes);
                values.put("disLikeVotes", article.disLikeVotes);
                // Each new row's stored vote starts at 0.
                values.put("likeOrDislike", 0);
                values.put("webUrl", article.webUrl);
                // Rows are written in list order; a clash on a unique key replaces the clashing
                // row.
                db.insert("WidgetArticles", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteWidgetArticles(String widgetType) {
        // The statement is acquired from the shared delete query and released in finally, so it
        // goes back even when executing throws.
        DeleteQueryStatement delete = new DeleteQueryStatement(database, 22);
        SupportSQLiteStatement statement = delete.acquire();
        // Binds the widget type to placeholder 1 of the delete.
        statement.bindString(1, widgetType);
        try {
            statement.executeUpdateDelete();
        } finally {
            delete.release(statement);
        }
    }

    public List<KBWidgetsArticleEntity> getWidgetArticles(String widgetType) {
        List<KBWidgetsArticleEntity> articles = new ArrayList<>();
        // The column order here fixes the indexes read below, 0 for solutionId through 8 for
        // webUrl; try-with-resources closes the cursor even on error.
        try (Cursor cursor = database.query(new SimpleSQLiteQuery("SELECT `solutionId`, `solutionTitle`, `summary`, `permaLink`, `localeId`, `categoryId`, `likeVotes`, `disLikeVotes`, `webUrl` FROM WidgetArticles WHERE widgetType = ? ORDER BY `_id`", new Object[]{widgetType}))) {
            // No matching rows gives an empty list, never null.
            while (cursor.moveToNext()) {
                KBWidgetsArticleEntity article = new KBWidgetsArticleEntity();
                // widgetType is not selected; it is set from the argument, which every returned
                // row matched.
                article.widgetType = widgetType;
                article.solutionId = cursor.getString(0);
                article.solutionTitle = cursor.getString(1);
                article.summary = cursor.getString(2);
                article.permaLink = cursor.getString(3);
                article.localeId = cursor.getString(4);
                article.categoryId = cursor.getString(5);
                article.likeVotes = cursor.getInt(6);
                article.disLikeVotes = cursor.getInt(7);
                article.webUrl = cursor.getString(8);
                articles.add(article);
            }
        }
        return articles;
    }
}
