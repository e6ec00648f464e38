/*
 * Reads and writes rows of the tokens table through the helper's database. Every read goes through
 * query, which maps only the first matching row into a TokenTable and returns null when no row
 * matches.
 */
package com.zoho.accounts.externalportal.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class TokenDao {
    private final AccountsDatabase database;

    TokenDao(AccountsDatabase database) {
        this.database = database;
    }

    public void insert(TokenTable token) {
        ContentValues values = new ContentValues();
        values.put("zuid", token.zuid);
        values.put("portalId", token.portalId);
        values.put("scopes", token.scopes);
        values.put("accessToken", token.accessToken);
        values.put("refreshToken", token.refreshToken);
        values.put("expiresAt", token.expiresAt);
        values.put("location", token.location);
        // CONFLICT_REPLACE makes a row with the same zuid, portal and scopes replace the old one
        // instead of failing. Rows whose scopes are null do not collide, since SQLite lets this
        // key hold NULLs and counts each NULL as distinct.
        this.database.getWritableDatabase().insertWithOnConflict("tokens", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public TokenTable get(String zuid) {
        // Portal is not part of the match, so across portals the row returned is whichever one the
        // query yields first.
        return query("SELECT * FROM tokens WHERE zuid = ?", zuid);
    }

    public TokenTable get(String zuid, String portalId) {
        // When several scope rows exist for the pair, only the first one is returned.
        return query("SELECT * FROM tokens WHERE zuid = ? AND portalId = ?", zuid, portalId);
    }

    // Replaces the access token of the row with these scopes; the refresh token stays
    public void updateAccessToken(String zuid, String portalId, String scopes, String accessToken, long expiresAt) {
        // IS rather than = lets a null scopes argument match rows whose scopes are null; with =
        // such rows would never match.
        this.database.getWritableDatabase().execSQL("UPDATE tokens SET accessToken = ?, expiresAt = ? WHERE zuid = ? AND portalId = ? AND scopes IS ?",
                new Object[]{accessToken, expiresAt, zuid, portalId, scopes});
    }

    public void delete(String zuid, String portalId) {
        // Removes every row for the pair, whatever its scopes.
        this.database.getWritableDatabase().delete("tokens", "zuid = ? AND portalId = ?", new String[]{zuid, portalId});
    }

    private TokenTable query(String sql, String... args) {
        try (Cursor cursor = this.database.getReadableDatabase().rawQuery(sql, args)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            TokenTable token = new TokenTable();
            token.zuid = cursor.getString(cursor.getColumnIndexOrThrow("zuid"));
            token.portalId = cursor.getString(cursor.getColumnIndexOrThrow("portalId"));
            token.scopes = cursor.getString(cursor.getColumnIndexOrThrow("scopes"));
            token.accessToken = cursor.getString(cursor.getColumnIndexOrThrow("accessToken"));
            token.refreshToken = cursor.getString(cursor.getColumnIndexOrThrow("refreshToken"));
            int expiresAt = cursor.getColumnIndexOrThrow("expiresAt");
            // A NULL expiry stays null rather than becoming 0, so callers can tell it apart from a
            // real value; getToken treats a null expiry as expired and refreshes.
            token.expiresAt = cursor.isNull(expiresAt) ? null : cursor.getLong(expiresAt);
            token.location = cursor.getString(cursor.getColumnIndexOrThrow("location"));
            return token;
        }
    }
}
