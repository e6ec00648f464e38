/*
 * Reads and writes the users table through AccountsDatabase's SQLite connections; each query
 * closes its cursor in a try-with-resources block and maps one row with read. getUserWithToken
 * adds the token row from the database's tokenDao, and getSignedIn picks a portal's user by
 * joining tokens on zuid and portalId. delete touches the users table only, so a user's tokens
 * have to be removed separately.
 */
package com.zoho.accounts.externalportal.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UserDao {
    private final AccountsDatabase database;

    UserDao(AccountsDatabase database) {
        this.database = database;
    }

    public void insert(User user) {
        ContentValues values = new ContentValues();
        values.put("zuid", user.zuid);
        values.put("portalId", user.portalId);
        values.put("clientId", user.clientId);
        values.put("clientSecret", user.clientSecret);
        values.put("email", user.email);
        values.put("displayName", user.displayName);
        // CONFLICT_REPLACE deletes any row that clashes with this one on a key or unique
        // constraint before inserting, so inserting the same user again overwrites it instead of
        // failing.
        this.database.getWritableDatabase().insertWithOnConflict("users", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public User get(String zuid) {
        try (Cursor cursor = this.database.getReadableDatabase().rawQuery("SELECT * FROM users WHERE zuid = ?", new String[]{zuid})) {
            // Returns the first row for this zuid in any portal, or null when there is none.
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    // The user with the first token held for it in that portal
    public UserWithToken getUserWithToken(String zuid, String portalId) {
        User user;
        try (Cursor cursor = this.database.getReadableDatabase().rawQuery("SELECT * FROM users WHERE zuid = ? AND portalId = ?", new String[]{zuid, portalId})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            user = read(cursor);
        }
        // The users cursor is already closed here; the token is read in a second query, and only
        // after a matching user was found.
        UserWithToken userWithToken = new UserWithToken();
        userWithToken.user = user;
        userWithToken.token = this.database.tokenDao().get(zuid, portalId);
        return userWithToken;
    }

    // The user of the portal whose refresh token is held
    public User getSignedIn(String portalId) {
        // The inner join drops users with no token row or with a null refresh token; only users.*
        // is selected, so read sees just the users columns.
        try (Cursor cursor = this.database.getReadableDatabase().rawQuery("SELECT users.* FROM users JOIN tokens ON tokens.zuid = users.zuid AND tokens.portalId = users.portalId"
                + " WHERE users.portalId = ? AND tokens.refreshToken IS NOT NULL", new String[]{portalId})) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    /** getUserWithToken under the name the desk's logout calls it by, portal first. */
    public UserWithToken d(String portalId, String zuid) {
        return getUserWithToken(zuid, portalId);
    }

    public void delete(String zuid, String portalId) {
        this.database.getWritableDatabase().delete("users", "zuid = ? AND portalId = ?", new String[]{zuid, portalId});
    }

    private static User read(Cursor cursor) {
        User user = new User();
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent from the
        // result.
        user.zuid = cursor.getString(cursor.getColumnIndexOrThrow("zuid"));
        user.portalId = cursor.getString(cursor.getColumnIndexOrThrow("portalId"));
        user.clientId = cursor.getString(cursor.getColumnIndexOrThrow("clientId"));
        user.clientSecret = cursor.getString(cursor.getColumnIndexOrThrow("clientSecret"));
        user.email = cursor.getString(cursor.getColumnIndexOrThrow("email"));
        user.displayName = cursor.getString(cursor.getColumnIndexOrThrow("displayName"));
        return user;
    }
}
