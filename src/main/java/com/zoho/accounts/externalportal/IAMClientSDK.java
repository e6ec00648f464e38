package com.zoho.accounts.externalportal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zoho.accounts.clientframework.database.PortalUser;
import com.zoho.accounts.clientframework.database.TokenTable;
import com.zoho.accounts.externalportal.database.User;
import com.zoho.accounts.externalportal.database.UserWithToken;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The portal sign-in: its settings, the signed-in user and the token requests to the accounts
 * server at baseUrl.
 */
public class IAMClientSDK {
    private static IAMClientSDK instance;
    private static String portalId;
    public static User currentUser;
    public static ChromeTabActivity chromeTabActivity;
    public static IAMTokenCallback tokenCallback;

    public final Context context;
    public String baseUrl;
    private String clientId;
    private String clientSecret;

    private IAMClientSDK(Context context) {
        this.context = context;
    }

    public static synchronized IAMClientSDK getInstance(Context context) {
        if (instance == null) {
            instance = new IAMClientSDK(context.getApplicationContext());
            AccountsHandler.instance = new AccountsHandler();
            AccountsHandler.appContext = instance.context;
            AccountsHandler.dbHelper = DBHelper.getInstance(instance.context);
        }
        return instance;
    }

    public void init(String portalId, String clientId, String clientSecret, String baseUrl) {
        IAMClientSDK.portalId = portalId;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.baseUrl = baseUrl;
    }

    public static String getPortalId() {
        return portalId;
    }

    public String getPortalID() {
        return portalId;
    }

    public String getClientID() {
        return this.clientId;
    }

    public String getClientSecret() {
        return this.clientSecret;
    }

    public static IAMTokenCallback getTokenCallback() {
        return tokenCallback;
    }

    // Signed in while a refresh token is held for the user in that portal
    public boolean isUserSignedIn(String portalId, String zuid) {
        UserWithToken user = DBHelper.database.userDao().getUserWithToken(zuid, portalId);
        return user != null && user.token != null && user.token.refreshToken != null;
    }

    // Trades the id token of a Google sign-in for the portal's tokens and keeps them
    public void getAuthTokenForNativeGoogle(String idToken) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("client_id", clientId);
        params.put("client_secret", clientSecret);
        params.put("grant_type", "id_token");
        params.put("provider", "google");
        params.put("id_token", idToken);
        final String url = URLUtil.getTokenUrl(context, null);
        final Handler handler = new Handler(Looper.getMainLooper());
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            IAMToken token = storeToken(NetworkingUtil.getInstance().post(url, params, null).json);
            handler.post(() -> AccountsHandler.notifyTokenCallback(token, tokenCallback));
            executor.shutdown();
        });
    }

    private IAMToken storeToken(JSONObject response) {
        if (!response.has("access_token")) {
            return new IAMToken(Util.getErrorCode(response.optString("error", IAMErrorCodes.NETWORK_ERROR.getName())));
        }
        com.zoho.accounts.clientframework.DBHelper dbHelper = com.zoho.accounts.clientframework.DBHelper.getInstance(context);
        PortalUser portalUser = new PortalUser();
        portalUser.setPortalId(portalId);
        portalUser.setClientId(clientId);
        portalUser.setClientSecret(clientSecret);
        dbHelper.addPortalUser(portalUser);
        TokenTable tokenTable = new TokenTable();
        tokenTable.setPortalId(portalId);
        tokenTable.setAuthToken(response.optString("access_token"));
        tokenTable.setRefreshToken(response.optString("refresh_token", null));
        String scopes = response.optString("scope", null);
        tokenTable.setScopes(scopes != null ? com.zoho.accounts.clientframework.DBHelper.getOrderedScopes(scopes) : null);
        tokenTable.setExpiry(System.currentTimeMillis() + response.optLong("expires_in"));
        tokenTable.setTokenType(response.optString("token_type", null));
        dbHelper.addToken(tokenTable);
        return new IAMToken(tokenTable.token, tokenTable.expiry);
    }
}
