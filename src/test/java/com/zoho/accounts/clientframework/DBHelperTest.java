/*
 * Uses the DBHelper singleton to store a portal user and a token that has a refresh token, then
 * checks which stored columns each update touches. updateToken must replace the auth token, scopes
 * and expiry while the refresh token stays as first stored. updateUserScopes is checked to store
 * scopes in a normalized form.
 */
package com.zoho.accounts.clientframework;

import static org.junit.Assert.assertEquals;

import com.zoho.accounts.clientframework.database.PortalUser;
import com.zoho.accounts.clientframework.database.TokenTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    @Test
    public void updateTokenKeepsTheRefreshTokenAndUserScopesAreStoredOrdered() {
        DBHelper dbHelper = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        PortalUser portalUser = new PortalUser();
        portalUser.setPortalId("portal-1");
        portalUser.setClientId("client-1");
        dbHelper.addPortalUser(portalUser);
        TokenTable tokenTable = new TokenTable();
        tokenTable.setPortalId("portal-1");
        tokenTable.setAuthToken("old-token");
        tokenTable.setRefreshToken("refresh-1");
        tokenTable.setScopes("desk.read");
        dbHelper.addToken(tokenTable);

        // The expiry is one hour (3,600,000 ms) ahead and must read back exactly.
        long expiry = System.currentTimeMillis() + 3600000L;
        dbHelper.updateToken("portal-1", "new-token", "desk.read,desk.write", expiry);
        TokenTable stored = dbHelper.getToken("portal-1");
        assertEquals("new-token", stored.getAuthToken());
        assertEquals("desk.read,desk.write", stored.getScopes());
        assertEquals("refresh-1", stored.getRefreshToken());
        assertEquals(expiry, stored.getExpiry());

        // For example, "Desk.Write,Desk.Read" must be stored as "desk.read,desk.write",
        // lower-cased and sorted, which is the same string updateToken stored.
        dbHelper.updateUserScopes("portal-1", "Desk.Write,Desk.Read");
        assertEquals("desk.read,desk.write", dbHelper.getToken("portal-1").getScopes());
    }
}
