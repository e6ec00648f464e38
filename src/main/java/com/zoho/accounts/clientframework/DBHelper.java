/*
 * Keeps the portal users and OAuth tokens in one shared Room database and exposes thin wrappers
 * over its two DAOs. getInstance must run first: it builds the static mDb that every instance
 * method reads. Scope strings are normalised by getOrderedScopes before they are stored through
 * updateUserScopes. migrationPrefToDb copies the SDK credentials and a token held in shared
 * preferences into the tables, and records in a preference whether the copy succeeded.
 */
package com.zoho.accounts.clientframework;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zoho.accounts.clientframework.database.AppDatabase;
import com.zoho.accounts.clientframework.database.PortalUser;
import com.zoho.accounts.clientframework.database.TokenTable;
import com.zoho.accounts.clientframework.prefutil.NewSharedPref;
import com.zoho.accounts.externalportal.IAMClientSDK;

import java.util.Arrays;
import java.util.TreeSet;

public class DBHelper {
    private static final String DB_NAME = "iam-client-portal-oauthlib.db";
    /**
     * Static and shared by every DBHelper; it stays null until createDb runs from getInstance.
     */
    private static AppDatabase mDb;
    private static final Object LOCK;
    private static DBHelper sInstance;

    static {
        mDb = null;
        LOCK = new Object();
    }

    private static void createDb(Context context) {
        // Uses the application context, so the database does not keep the passed activity alive.
        RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME);
        builder.allowMainThreadQueries();
        // If no migration path exists for a schema change, Room rebuilds the database, and the
        // stored users and tokens are lost.
        builder.fallbackToDestructiveMigration();
        mDb = (AppDatabase) builder.build();
    }

    /**
     * Only the first caller's context creates the database; contexts passed on later calls are
     * ignored. The method is synchronized and also checks again under LOCK.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    createDb(context);
                    sInstance = new DBHelper();
                }
            }
        }
        return sInstance;
    }

    // Sorts comma-separated scopes and lowercases the result
    public static String getOrderedScopes(String scopes) {
        if (scopes != null && scopes.contains(",")) {
            StringBuilder stringBuilder = new StringBuilder();
            TreeSet<String> treeSet = new TreeSet<>();
            // The TreeSet drops exact duplicates and sorts with case-sensitive String order before
            // anything is lowercased. For example, "b,A,b" becomes "A,b" and then "a,b"; "A,a"
            // stays as two entries and yields "a,a". Spaces are kept, so in "b, a" the " a" sorts
            // first.
            treeSet.addAll(Arrays.asList(scopes.split(",")));
            for (String scope : treeSet) {
                stringBuilder.append(",");
                stringBuilder.append(scope);
            }
            // Each scope was prefixed with a comma, so substring(1) removes the leading one.
            scopes = stringBuilder.toString().substring(1);
        }
        // Input without a comma is only lowercased, and null is returned as null.
        return scopes == null ? null : scopes.toLowerCase();
    }

    public void addPortalUser(final PortalUser portalUser) {
        mDb.portalDao().insert(portalUser);
    }

    public void addToken(final TokenTable tokenTable) {
        mDb.tokenDao().insert(tokenTable);
    }

    public void deletePortalUser(String portalId) {
        mDb.portalDao().delete(portalId);
    }

    public void deleteToken(TokenTable tokenTable) {
        mDb.tokenDao().delete(tokenTable);
    }

    public PortalUser getPortalUser(final String portalId) {
        return mDb.portalDao().get(portalId);
    }

    /**
     * Reads portalUser.portalId directly, so portalUser must not be null.
     */
    public TokenTable getToken(PortalUser portalUser) {
        return mDb.tokenDao().get(portalUser.portalId);
    }

    public TokenTable getToken(String portalId) {
        return mDb.tokenDao().get(portalId);
    }

    /**
     * Sets migration_finished to true only after both inserts succeed. Any exception sets it to
     * false, but a portal row inserted before the failure stays in the table.
     */
    public void migrationPrefToDb(Context context, IAMClientSDK sdk) {
        try {
            PortalUser portalUser = new PortalUser();
            portalUser.setClientId(sdk.getClientID());
            portalUser.setClientSecret(sdk.getClientSecret());
            portalUser.setPortalId(sdk.getPortalID());
            mDb.portalDao().insert(portalUser);
            // The token is read from the preference key "com.zoho.accounts.data." followed by the
            // portal ID, with null as the default value.
            IAMOAuth2Token token = new IAMOAuth2Token(new NewSharedPref(context)
                    .getFromStoredPref("com.zoho.accounts.data." + sdk.getPortalID(), null));
            TokenTable tokenTable = new TokenTable();
            tokenTable.token = token.getAuthToken();
            tokenTable.refreshToken = token.getRefreshToken();
            tokenTable.scopes = token.getScopes();
            tokenTable.expiry = token.getValidUpto();
            tokenTable.portalId = sdk.getPortalID();
            tokenTable.tokenType = token.getType();
            mDb.tokenDao().insert(tokenTable);
            new NewSharedPref(context).setBooleanIntoStoredPref("migration_finished", Boolean.TRUE);
        }
        catch (Exception exception) {
            new NewSharedPref(context).setBooleanIntoStoredPref("migration_finished", Boolean.FALSE);
        }
    }

    public void updateEnhancedVersion(String portalId, int enhancedVersion) {
        // Expects a token row to exist for portalId, because the result is used without a null
        // check.
        TokenTable tokenTable = mDb.tokenDao().get(portalId);
        tokenTable.enhancedVersion = enhancedVersion;
        mDb.tokenDao().update(tokenTable);
    }

    public void updateToken(String portalId, String token, String scopes, long expiry) {
        // The DAO takes portalId, scopes, token and expiry in that order, which differs from this
        // method's own parameter order.
        mDb.tokenDao().update(portalId, scopes, token, expiry);
    }

    public void updateUserScopes(String portalId, String scopes) {
        TokenTable tokenTable = mDb.tokenDao().get(portalId);
        if (tokenTable != null) {
            // Normalising here lets stored scope strings compare equal whatever their order or
            // case.
            tokenTable.scopes = DBHelper.getOrderedScopes(scopes);
            mDb.tokenDao().update(tokenTable);
        }
    }
}
