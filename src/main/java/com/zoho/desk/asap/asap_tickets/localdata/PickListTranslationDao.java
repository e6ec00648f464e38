/*
 * Writes a batch of pick-list value translations into DeskTicketFieldPickListTranslation in one
 * transaction; if any insert throws, none of the batch is kept.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zoho.desk.asap.asap_tickets.entities.PickListTranslationEntity;

import java.util.List;

/**
 * The DeskTicketFieldPickListTranslation table: the pick lists' values per language (the client
 * id).
 */
public class PickListTranslationDao {
    public final RoomDatabase database;

    public PickListTranslationDao(RoomDatabase database) {
        this.database = database;
    }

    public void insertFieldTranslation(List<PickListTranslationEntity> translations) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            for (PickListTranslationEntity translation : translations) {
                ContentValues values = new ContentValues();
                values.put("fieldAPIName", translation.fieldName);
                values.put("fieldValue", translation.pickListValue);
                values.put("fieldTranslatedValue", translation.translatedValue);
                values.put("localeCode", translation.clientId);
                // The unique index covers fieldAPIName, fieldValue and localeCode. Translating the
                // same value of the same field for the same locale again replaces the old row. For
                // example, ("status", "Open", "fr") stored twice leaves only the later
                // translation.
                db.insert("DeskTicketFieldPickListTranslation", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
