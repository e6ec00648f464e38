/*
 * Exposes Room's protected database state to callers outside the RoomDatabase subclasses. Nine
 * static accessors each return the same mCallbacks field of the given database, whatever their
 * names say. setDatabase writes an open SupportSQLiteDatabase straight into mDatabase, and the
 * invalidation-tracker setup is made callable from outside.
 */
package com.zoho.desk.asap.api.localdata;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * The help desk's databases, which DatabaseSchemaCallback opens: it reaches their registered
 * callbacks and their open database through these (the accessors of Room's generated classes).
 */
public abstract class DeskRoomDatabase extends RoomDatabase {

    /**
     * Returns the field itself, not a copy, so the caller works on the database's own callback
     * list; none of the accessors below filter it by kind.
     */
    public static List<? extends Callback> getCallbacks(DeskRoomDatabase database) {
        return database.mCallbacks;
    }

    public static List<? extends Callback> getCallbackList(DeskRoomDatabase database) {
        return database.mCallbacks;
    }

    public static List<? extends Callback> getRegisteredCallbacks(DeskRoomDatabase database) {
        return database.mCallbacks;
    }

    public static List<? extends Callback> getOpenCallbacks(DeskRoomDatabase database) {
        return database.mCallbacks;
    }

    public static List<? extends Callback> getCloseCallbacks(DeskRoomDatabase database) {
        return database.mCallbacks;
    }

    public static List<? extends Callback> getCreateCallbacks(DeskRoomDatabase database) {
        return database.mCallbacks;
    }

    public static List<? extends Callback> getOpenHelperCallbacks(DeskRoomDatabase database) {
        return database.mCallbacks;
    }

    public static List<? extends Callback> getMigrationCallbacks(DeskRoomDatabase database) {
        return database.mCallbacks;
    }

    public static List<? extends Callback> getPendingCallbacks(DeskRoomDatabase database) {
        return database.mCallbacks;
    }

    /**
     * Assigns mDatabase directly instead of going through Room's open path, so the instance uses
     * whatever connection the caller hands in.
     */
    public static void setDatabase(DeskRoomDatabase database, SupportSQLiteDatabase supportDatabase) {
        database.mDatabase = supportDatabase;
    }

    /**
     * Overridden only to widen its access to public; the body passes the connection on to Room's
     * own implementation.
     */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase supportDatabase) {
        super.internalInitInvalidationTracker(supportDatabase);
    }
}
