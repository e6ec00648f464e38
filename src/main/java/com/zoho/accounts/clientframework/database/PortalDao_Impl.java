/*
 * Stores and reads per-portal client credentials in the APPUSER table through Room; each row holds
 * a client id and a client secret for one portal. The constructor builds one insert adapter, one
 * update adapter and one shared delete statement, all tied to the same RoomDatabase, and the
 * public methods reuse them. Every write runs in its own transaction, which commits only when
 * setTransactionSuccessful is reached, so a statement that throws is rolled back. Reads bind the
 * portal id, walk a cursor and copy each column into new PortalUser objects, releasing the cursor
 * and the query in finally blocks.
 */
package com.zoho.accounts.clientframework.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;




public final class PortalDao_Impl implements PortalDao {
  /**
   * Database that owns every statement and transaction in this class; all adapters are built
   * against it, so they share its connection.
   */
  private final RoomDatabase __db;
  
  private final EntityInsertionAdapter<PortalUser> __insertionAdapterOfPortalUser;
  
  private final EntityDeletionOrUpdateAdapter<PortalUser> __updateAdapterOfPortalUser;
  
  private final SharedSQLiteStatement __preparedStmtOfDelete;
  
  public PortalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: an insert that collides with an existing key overwrites the old row
    // instead of throwing. The update and delete queries match rows by portalId.
    this.__insertionAdapterOfPortalUser = new EntityInsertionAdapter<PortalUser>(__db) {
        @Override
        public String createQuery() {
          return "INSERT OR REPLACE INTO `APPUSER` (`portalId`,`clientId`,`clientSecret`) VALUES (?,?,?)";
        }
        
        @Override
        public void bind(SupportSQLiteStatement stmt, PortalUser value) {
          if (value.portalId == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.portalId);
          }
          if (value.clientId == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.clientId);
          }
          if (value.clientSecret == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.clientSecret);
          }
        }
      };
    this.__updateAdapterOfPortalUser = new EntityDeletionOrUpdateAdapter<PortalUser>(__db) {
        @Override
        public String createQuery() {
          // Only clientId and clientSecret change in effect, because the first and fourth
          // placeholders both take the same portalId. The key is written back as itself, and a
          // portalId with no matching row updates nothing and inserts nothing.
          return "UPDATE OR ABORT `APPUSER` SET `portalId` = ?,`clientId` = ?,`clientSecret` = ? WHERE `portalId` = ?";
        }
        
        @Override
        public void bind(SupportSQLiteStatement stmt, PortalUser value) {
          if (value.portalId == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.portalId);
          }
          if (value.clientId == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.clientId);
          }
          if (value.clientSecret == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.clientSecret);
          }
          // Fourth placeholder, the WHERE key, is filled from the object's own portalId.
          if (value.portalId == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.portalId);
          }
        }
      };
    // Compiled once and handed out through acquire and release, so repeated deletes reuse the
    // prepared statement instead of preparing the SQL again.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          final String _query = "DELETE FROM APPUSER WHERE portalId = ?";
          return _query;
        }
      };
  }
  
  @Override
  public void insert(final PortalUser appUser) {
    // Room's guard against running this blocking call inside a suspending transaction; it is
    // checked before any transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalUser.insert(appUser);
      // If the insert throws, this line is skipped, and endTransaction in finally rolls the write
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public void update(final PortalUser appUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this object's portalId; matching zero rows is not an error.
      __updateAdapterOfPortalUser.handle(appUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public void delete(final String portalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null portalId is bound as NULL, and since "portalId = NULL" is never true in SQL, such a
    // call deletes nothing.
    if (portalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portalId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction and inside finally, so it goes back for
      // reuse even when executeUpdateDelete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }
  
  @Override
  public List<PortalUser> getAll() {
    final String _sql = "SELECT * FROM APPUSER";
    // Pooled query that takes zero bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // rather than reading the wrong column.
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<PortalUser> _result = new ArrayList<PortalUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalUser _item;
        _item = new PortalUser();
        _item.portalId = _cursor.getString(_cursorIndexOfPortalId);
        _item.clientId = _cursor.getString(_cursorIndexOfClientId);
        _item.clientSecret = _cursor.getString(_cursorIndexOfClientSecret);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  
  @Override
  public PortalUser getSSOUser(final String portalId) {
    final String _sql = "SELECT * FROM APPUSER WHERE portalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (portalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, portalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
      final PortalUser _result;
      // Only the first matching row is read; with no match, or with a null portalId, the result is
      // null.
      if(_cursor.moveToFirst()) {
        _result = new PortalUser();
        _result.portalId = _cursor.getString(_cursorIndexOfPortalId);
        _result.clientId = _cursor.getString(_cursorIndexOfClientId);
        _result.clientSecret = _cursor.getString(_cursorIndexOfClientSecret);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on every path, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
  
  @Override
  public PortalUser get(final String portalId) {
    final String _sql = "SELECT * FROM APPUSER WHERE portalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (portalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, portalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
      final PortalUser _result;
      // Same first-row-or-null rule as getSSOUser.
      if(_cursor.moveToFirst()) {
        _result = new PortalUser();
        _result.portalId = _cursor.getString(_cursorIndexOfPortalId);
        _result.clientId = _cursor.getString(_cursorIndexOfClientId);
        _result.clientSecret = _cursor.getString(_cursorIndexOfClientSecret);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
