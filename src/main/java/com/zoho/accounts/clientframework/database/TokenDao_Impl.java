/*
 * Persists OAuth token records per portal in the IAMOAuthTokens table through Room and reads them
 * back as TokenTable objects. The constructor prepares an insert adapter, a delete adapter, a
 * full-row update adapter and two shared statements, all bound to the same RoomDatabase. One
 * shared statement updates only token, scopes and expiry, and the other deletes by portal id. Each
 * write method wraps its single statement in a transaction that commits only if the statement
 * finishes without throwing. Reads bind the portal id, map the seven columns of each cursor row
 * onto a new TokenTable, and release the cursor and the query in finally blocks.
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




public final class TokenDao_Impl implements TokenDao {
  /**
   * Owning database; every adapter and shared statement below is created against it.
   */
  private final RoomDatabase __db;
  
  private final EntityInsertionAdapter<TokenTable> __insertionAdapterOfTokenTable;
  
  private final EntityDeletionOrUpdateAdapter<TokenTable> __deletionAdapterOfTokenTable;
  
  private final EntityDeletionOrUpdateAdapter<TokenTable> __updateAdapterOfTokenTable;
  
  private final SharedSQLiteStatement __preparedStmtOfUpdate;
  
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  
  public TokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTokenTable = new EntityInsertionAdapter<TokenTable>(__db) {
        @Override
        public String createQuery() {
          // INSERT OR REPLACE: inserting a record whose key already exists overwrites the stored
          // one, so insert also serves as an upsert for a portal's token.
          return "INSERT OR REPLACE INTO `IAMOAuthTokens` (`portalId`,`token`,`refreshToken`,`scopes`,`expiry`,`enhancedVersion`,`tokenType`) VALUES (?,?,?,?,?,?,?)";
        }
        
        @Override
        public void bind(SupportSQLiteStatement stmt, TokenTable value) {
          if (value.portalId == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.portalId);
          }
          if (value.token == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.token);
          }
          if (value.refreshToken == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.refreshToken);
          }
          if (value.scopes == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.scopes);
          }
          stmt.bindLong(5, value.expiry);
          stmt.bindLong(6, value.enhancedVersion);
          if (value.tokenType == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.tokenType);
          }
        }
      };
    this.__deletionAdapterOfTokenTable = new EntityDeletionOrUpdateAdapter<TokenTable>(__db) {
        @Override
        public String createQuery() {
          // Only the key is used, so any TokenTable with the same portalId deletes the row,
          // whatever its other fields hold.
          return "DELETE FROM `IAMOAuthTokens` WHERE `portalId` = ?";
        }
        
        @Override
        public void bind(SupportSQLiteStatement stmt, TokenTable value) {
          if (value.portalId == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.portalId);
          }
        }
      };
    this.__updateAdapterOfTokenTable = new EntityDeletionOrUpdateAdapter<TokenTable>(__db) {
        @Override
        public String createQuery() {
          // Placeholder 8 in the WHERE clause takes the same portalId as placeholder 1, so the key
          // is written back as itself. Every other column is replaced by the object's values,
          // including nulls.
          return "UPDATE OR ABORT `IAMOAuthTokens` SET `portalId` = ?,`token` = ?,`refreshToken` = ?,`scopes` = ?,`expiry` = ?,`enhancedVersion` = ?,`tokenType` = ? WHERE `portalId` = ?";
        }
        
        @Override
        public void bind(SupportSQLiteStatement stmt, TokenTable value) {
          if (value.portalId == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.portalId);
          }
          if (value.token == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.token);
          }
          if (value.refreshToken == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.refreshToken);
          }
          if (value.scopes == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.scopes);
          }
          stmt.bindLong(5, value.expiry);
          stmt.bindLong(6, value.enhancedVersion);
          if (value.tokenType == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.tokenType);
          }
          // Eighth placeholder, the WHERE key.
          if (value.portalId == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, value.portalId);
          }
        }
      };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          // Touches only token, scopes and expiry; refreshToken, enhancedVersion and tokenType
          // keep their stored values.
          final String _query = "UPDATE IAMOAuthTokens SET token = ?, scopes = ?, expiry = ? WHERE portalId = ?";
          return _query;
        }
      };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          // Same SQL as the delete adapter, but driven by a bare portal id instead of a
          // TokenTable; it removes only the rows for that portalId.
          final String _query = "DELETE FROM IAMOAuthTokens WHERE portalId = ?";
          return _query;
        }
      };
  }
  
  @Override
  public void insert(final TokenTable tokenTable) {
    // Room's check against blocking database work inside a suspending transaction, made before the
    // transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTokenTable.insert(tokenTable);
      // Skipped when the insert throws, so endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public void delete(final TokenTable tokenTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a portalId that has no row is not an error; zero rows are affected.
      __deletionAdapterOfTokenTable.handle(tokenTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public void update(final TokenTable tokenTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A TokenTable whose portalId matches no row changes nothing and is not inserted.
      __updateAdapterOfTokenTable.handle(tokenTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public void update(final String portalId, final String scopes, final String token,
      final long expiry) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    _argIndex = 2;
    if (scopes == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scopes);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, expiry);
    _argIndex = 4;
    // A null portalId binds NULL, which matches no row, so the update does nothing.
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
      // The shared statement is released in finally, after the transaction ends, so it is reusable
      // even when the update throws.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }
  
  @Override
  public void deleteAll(final String portalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
  
  @Override
  public TokenTable get(final String portalId) {
    final String _sql = "SELECT * FROM IAMOAuthTokens WHERE portalId = ?";
    // Pooled query that takes one bound argument.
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
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "scopes");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfEnhancedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "enhancedVersion");
      final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenType");
      final TokenTable _result;
      // Only the first matching row is read; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new TokenTable();
        _result.portalId = _cursor.getString(_cursorIndexOfPortalId);
        _result.token = _cursor.getString(_cursorIndexOfToken);
        _result.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        _result.scopes = _cursor.getString(_cursorIndexOfScopes);
        // expiry is read as a long and enhancedVersion as an int, matching the field types in
        // TokenTable.
        _result.expiry = _cursor.getLong(_cursorIndexOfExpiry);
        _result.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        _result.tokenType = _cursor.getString(_cursorIndexOfTokenType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  
  @Override
  public List<TokenTable> getAll() {
    final String _sql = "SELECT * FROM IAMOAuthTokens";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "scopes");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfEnhancedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "enhancedVersion");
      final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenType");
      // Sized to the row count; no stored tokens yields an empty list rather than null.
      final List<TokenTable> _result = new ArrayList<TokenTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TokenTable _item;
        _item = new TokenTable();
        _item.portalId = _cursor.getString(_cursorIndexOfPortalId);
        _item.token = _cursor.getString(_cursorIndexOfToken);
        _item.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        _item.scopes = _cursor.getString(_cursorIndexOfScopes);
        _item.expiry = _cursor.getLong(_cursorIndexOfExpiry);
        _item.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        _item.tokenType = _cursor.getString(_cursorIndexOfTokenType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
