/*
 * Writes a batch of field-name translations into DeskTicketFieldTranslation in one transaction. It
 * maps fieldName, translatedValue and clientId to the fieldAPIName, fieldDisplayName and
 * localeCode columns.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zoho.desk.asap.asap_tickets.entities.FieldTranslationEntity;

import java.util.List;

/**
 * The DeskTicketFieldTranslation table: the ticket fields' names per language (the client id).
 */
public class FieldTranslationDao {
    public final RoomDatabase database;

    public FieldTranslationDao(RoomDatabase database) {
        this.database = database;
    }

    public void insertFieldTranslation(List<FieldTranslationEntity> translations) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            for (FieldTranslationEntity translation : translations) {
                ContentValues values = new ContentValues();
                values.put("fieldAPIName", translation.fieldName);
                values.put("fieldDisplayName", translation.translatedValue);
                values.put("localeCode", translation.clientId);
                // Under the unique index on fieldAPIName and localeCode, a row for a pair already
                // stored replaces the old one. A null localeCode never conflicts, because SQLite
                // treats NULLs as distinct, so such rows accumulate.
                db.insert("DeskTicketFieldTranslation", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
