/*
 * Opens a SQLite file at schema version 1 that holds a users table and a tokens table. It gives
 * each table its own data access object, both built on this helper so they share its connections.
 */
package com.zoho.accounts.externalportal.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The accounts and tokens of the external portal sign-in.
 */
public class AccountsDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "iam-external-portal.db";
    private final UserDao userDao;
    private final TokenDao tokenDao;

    public AccountsDatabase(Context context) {
        super(context, DB_NAME, null, 1);
        this.userDao = new UserDao(this);
        this.tokenDao = new TokenDao(this);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A user is keyed by zuid and portal together, so the same zuid can have a row in each of
        // several portals.
        db.execSQL("CREATE TABLE IF NOT EXISTS users (zuid TEXT NOT NULL, portalId TEXT NOT NULL, clientId TEXT, clientSecret TEXT, email TEXT, displayName TEXT, PRIMARY KEY(zuid, portalId))");
        // A token row is keyed by zuid, portal and scopes, so one user may hold several rows in a
        // portal that differ only in scopes.
        db.execSQL("CREATE TABLE IF NOT EXISTS tokens (zuid TEXT NOT NULL, portalId TEXT NOT NULL, scopes TEXT, accessToken TEXT, refreshToken TEXT, expiresAt INTEGER, location TEXT, PRIMARY KEY(zuid, portalId, scopes))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public UserDao userDao() {
        return this.userDao;
    }

    /** userDao under the name the desk's logout calls it by. */
    public UserDao c() {
        return this.userDao;
    }

    public TokenDao tokenDao() {
        return this.tokenDao;
    }
}
