package com.zoho.desk.asap.api.localdata;

import androidx.room.RoomDatabase;

/**
 * The SDK's core database (profile details); built once by LocalDataCallback.getCoreDatabase.
 */
public abstract class ASAPCoreDatabase extends RoomDatabase {
    public static ASAPCoreDatabase INSTANCE;
}
