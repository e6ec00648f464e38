/*
 * Maps each row of a Room query to a Liveset, finding every column by name so the query's column
 * order does not matter. Text and date columns that hold SQL NULL become null. The cursor is
 * closed and the query released even when a named column is missing and the lookup throws.
 */
package com.syvinor.uwcore.ktx.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.syvinor.uwcore.ktx.database.entities.Liveset;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a query of the app database and reads its rows; kind 1 reads live sets. The query is
 * released once read.
 */
public final class DaoQueryCallable implements Callable<List<Liveset>> {
    public final RoomDatabase database;
    public final RoomSQLiteQuery query;
    public final int kind;

    public DaoQueryCallable(RoomDatabase database, RoomSQLiteQuery query, int kind) {
        this.database = database;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<Liveset> call() {
        List<Liveset> livesets = new ArrayList<>();
        try (Cursor cursor = database.query(query)) {
            while (cursor.moveToNext()) {
                // The date column holds milliseconds since the epoch, the unit java.util.Date
                // takes. A row with NULL gets a null date rather than a number read out of NULL.
                int date = cursor.getColumnIndexOrThrow("date");
                livesets.add(new Liveset(
                        cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        text(cursor, "content"),
                        cursor.isNull(date) ? null : new Date(cursor.getLong(date)),
                        text(cursor, "image"),
                        text(cursor, "livesetName"),
                        cursor.getInt(cursor.getColumnIndexOrThrow("sort")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("stageId")),
                        text(cursor, "stageName"),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("year")),
                        text(cursor, "youtubeId")));
            }
        } finally {
            query.release();
        }
        return livesets;
    }

    /**
     * Finds the column by name, throwing when the query lacks it. Returns null for SQL NULL
     * instead of asking the cursor to convert it.
     */
    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
