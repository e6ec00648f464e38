package com.zoho.desk.asap.api.localdata;

/**
 * The SDK's core database (profile details); built once by LocalDataCallback.getCoreDatabase.
 */
public abstract class ASAPCoreDatabase extends DeskRoomDatabase {
    public static ASAPCoreDatabase INSTANCE;

    /** The profile details' properties (name and value), such as the WAF key. */
    public abstract PortalDataHandler getPortalDataHandler();
}
