package com.zoho.desk.asap.kb.localdata;

import android.content.Context;

import androidx.room.Room;

import com.zoho.desk.asap.api.localdata.DeskRoomDatabase;

/**
 * The knowledge base's local store: the articles the home's widgets show.
 */
public abstract class DeskKBDatabase extends DeskRoomDatabase {
    public static DeskKBDatabase INSTANCE;

    public abstract KBWidgetArticlesDAO widgetArticlesDAO();

    public abstract DeskKBArticleDAO deskKBArticleDAO();

    public abstract DeskArticleAttachmentsDAO deskArticleAttachmentsDAO();

    /** Built once; later calls ignore the context passed in. */
    public static synchronized DeskKBDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), DeskKBDatabase.class, "ASAPKB.db")
                    .allowMainThreadQueries().build();
        }
        return INSTANCE;
    }
}
