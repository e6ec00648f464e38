/*
 * Room database implementation that tracks and clears only the ProfileDetails table and lazily
 * creates one PortalDataHandler to serve as its data access object. The open helper comes from the
 * factory in the configuration, so whichever factory the builder supplied opens the file;
 * LocalDataCallback supplies a SQLCipher one. No auto-migrations or migration specs are declared.
 */
package com.zoho.desk.asap.api.localdata;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.Migration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ASAPCoreDatabase_Impl extends ASAPCoreDatabase {
   public volatile PortalDataHandler portalDataHandler;

   @Override
   public final PortalDataHandler getPortalDataHandler() {
      // Double-checked locking: the volatile read gives a lock-free fast path, and the second
      // check inside synchronized makes two threads racing here share one handler.
      if (this.portalDataHandler != null) {
         return this.portalDataHandler;
      } else {
         PortalDataHandler handler;
         synchronized (this) {
            if (this.portalDataHandler == null) {
               this.portalDataHandler = new PortalDataHandler(this);
            }

            handler = this.portalDataHandler;
         }

         return handler;
      }
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "ProfileDetails");
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Room checks the schema identity stored in the file against these two hash strings, and
      // DatabaseSchemaCallback acts as the delegate that creates and validates the schema.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new DatabaseSchemaCallback(this, 0), "7ac8e45058bd7ad2e3caad20c254cb4e", "3d4c321570bee5456409b890ed7a7868");
      Context context = configuration.context;
      // With both flags false, the file is not placed in the no-backup directory and data loss is
      // not allowed during recovery.
      SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false);
      return configuration.sqliteOpenHelperFactory.create(helperConfig);
   }

   @Override
   public final Map getRequiredTypeConverters() {
      HashMap<Class<? extends Object>, List<Class<? extends Object>>> typeConverters = new HashMap<Class<? extends Object>, List<Class<? extends Object>>>();
      // Maps the PortalDataHandler access class to an empty list, so Room expects no type
      // converters for it.
      typeConverters.put(PortalDataHandler.class, Collections.emptyList());
      return typeConverters;
   }

   @Override
   public final void clearAllTables() {
      // The delete, the checkpoint and VACUUM are blocking disk work, which Room rejects on the
      // main thread unless main-thread queries were allowed.
      this.assertNotMainThread();
      SupportSQLiteDatabase database = this.getOpenHelper().getWritableDatabase();

      try {
         this.beginTransaction();
         database.execSQL("DELETE FROM `ProfileDetails`");
         this.setTransactionSuccessful();
      } finally {
         this.endTransaction();
         // Once the transaction has ended, a full WAL checkpoint writes the deletions into the
         // main file. SQLite refuses VACUUM inside a transaction, so it runs only when no outer
         // transaction is still open.
         database.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!database.inTransaction()) {
            database.execSQL("VACUUM");
         }

      }

   }

   @Override
   public final List getAutoMigrations(Map autoMigrationSpecs) {
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }
}
