/*
 * Writes fetched articles, with their content, into the SolutionDetails table in one transaction.
 */
package com.zoho.desk.asap.kb.localdata;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zoho.desk.asap.kb.entities.KBArticleEntity;

import java.util.List;

/**
 * The SolutionDetails table: the articles read, one row per article and locale.
 */
public class DeskKBArticleDAO {
    /**
     * Room database whose open helper supplies the writable connection.
     */
    public final RoomDatabase database;

    public DeskKBArticleDAO(RoomDatabase database) {
        this.database = database;
    }

    public void insertArticles(List<KBArticleEntity> articles) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // All rows go in one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the whole list back; an empty list commits nothing.
        db.beginTransaction();
        try {
            for (KBArticleEntity article : articles) {
                ContentValues values = new ContentValues();
                values.put("solutionId", article.getId());
                values.put("solutionTitle", article.getTitle());
                values.put("summary", article.getSummary());
                values.put("solution", article.getAnswer());
                values.put("permaLink", article.getPermalink());
                values.put("localeId", article.getLocale());
                values.put("categoryId", article.getCategoryId());
                values.put("rootCategoryId", article.getRootCategoryId());
                values.put("likeVotes", article.getLikeCount());
                values.put("disLikeVotes", article.getDislikeCount());
                // The stored vote is written as 0 each time. With CONFLICT_REPLACE, a row clashing
                // on a unique key is deleted and rewritten, so that column's earlier value does
                // not survive.
                values.put("likeOrDislike", 0);
                values.put("webUrl", article.getWebUrl());
                db.insert("SolutionDetails", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
