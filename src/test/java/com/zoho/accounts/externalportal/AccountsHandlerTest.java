/*
 * Starts a local accounts server and initializes the client SDK against its base URL. It then
 * inserts a user and a token that is already expired, and calls fetchToken. With a refresh token,
 * the call must return OK and a new access token in field a, store that token, keep the refresh
 * token and push the expiry at least EXPIRES_IN past the call. Passed again without a refresh
 * token, the same token object must give no_user. The server stops in finally, so a failed
 * assertion does not leave it running.
 */
package com.zoho.accounts.externalportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zoho.accounts.externalportal.database.TokenTable;
import com.zoho.accounts.externalportal.database.User;
import com.zoho.accounts.server.AccountsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountsHandlerTest {

    @Test
    public void fetchTokenStoresTheRefreshedAccessTokenOrFailsWithoutRefreshToken() throws Exception {
        AccountsServer server = new AccountsServer("zuid-1", "ann@example.com", "Ann");
        try {
            IAMClientSDK.getInstance(RuntimeEnvironment.getApplication()).init("portal-1", "client-1", "secret-1", server.baseUrl());
            User user = new User();
            user.zuid = "zuid-1";
            user.portalId = "portal-1";
            user.clientId = "client-1";
            user.clientSecret = "secret-1";
            DBHelper.database.userDao().insert(user);
            TokenTable token = new TokenTable();
            token.zuid = "zuid-1";
            token.portalId = "portal-1";
            token.scopes = "desk.read";
            token.accessToken = "old-token";
            token.refreshToken = "refresh-1";
            // An expiry of 0 puts the stored token in the past, so it counts as expired.
            token.expiresAt = 0L;
            DBHelper.database.tokenDao().insert(token);

            // before is taken ahead of the call, so the check expiresAt >= before + EXPIRES_IN
            // holds whatever time the call itself used.
            long before = System.currentTimeMillis();
            IAMToken result = AccountsHandler.fetchToken("zuid-1", "portal-1", token);
            assertEquals(IAMErrorCodes.OK, result.errorCode);
            // Field a of the result must differ from the old token and equal the stored access
            // token below.
            assertNotEquals("old-token", result.a);
            TokenTable stored = DBHelper.database.tokenDao().get("zuid-1", "portal-1");
            assertEquals(result.a, stored.accessToken);
            assertEquals("refresh-1", stored.refreshToken);
            assertTrue(stored.expiresAt >= before + AccountsServer.EXPIRES_IN);

            // The same object is passed again with its refresh token set to null; the row stored
            // above is not changed here.
            token.refreshToken = null;
            assertEquals(IAMErrorCodes.no_user, AccountsHandler.fetchToken("zuid-1", "portal-1", token).errorCode);
        } finally {
            server.stop();
        }
    }
}
