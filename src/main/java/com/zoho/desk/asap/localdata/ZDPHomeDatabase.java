package com.zoho.desk.asap.localdata;

import androidx.room.RoomDatabase;

/**
 * The portal home's database (its widgets); built once by LocalDataCallback.getHomeDatabase.
 */
public abstract class ZDPHomeDatabase extends RoomDatabase {
    public static ZDPHomeDatabase INSTANCE;
}
