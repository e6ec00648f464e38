package com.zoho.desk.asap.localdata;

import com.zoho.desk.asap.api.localdata.DeskRoomDatabase;

/**
 * The portal home's database (its widgets); built once by LocalDataCallback.getHomeDatabase.
 */
public abstract class ZDPHomeDatabase extends DeskRoomDatabase {
    public static ZDPHomeDatabase INSTANCE;

    public abstract ZDPWidgetsDAO widgetsDAO();
}
