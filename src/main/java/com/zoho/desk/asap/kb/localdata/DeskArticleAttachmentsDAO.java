package com.zoho.desk.asap.kb.localdata;

import androidx.room.RoomDatabase;

/**
 * The ArticleAttachments table: the files of the articles read, by article.
 */
public class DeskArticleAttachmentsDAO {
    public final RoomDatabase database;

    public DeskArticleAttachmentsDAO(RoomDatabase database) {
        this.database = database;
    }

    public void deleteAttachments(String articleId) {
        database.getOpenHelper().getWritableDatabase().delete("ArticleAttachments", "articleId = ?", new Object[]{articleId});
    }
}
