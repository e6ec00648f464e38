/*
 * Room database base class that exposes the token and portal data access objects.
 */
package com.zoho.accounts.clientframework.database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase
{
    public abstract TokenDao tokenDao();

    public abstract PortalDao portalDao();
}
