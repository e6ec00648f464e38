package com.zoho.accounts.externalportal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import org.json.JSONException;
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
    /** The signed-in user's id, under the name the desk's logout reads it by (l.a). */
    public static final SignedInUser l = new SignedInUser();

    public final Context context;
    /** The context under the name the desk's logout reads it by. */
    public final Context a;
    public String baseUrl;
    private String clientId;
    private String clientSecret;

    private IAMClientSDK(Context context) {
        this.context = context;
        this.a = context;
    }

    public static class SignedInUser {
        public String a;
    }

    public static void setCurrentUser(User user) {
        currentUser = user;
        l.a = user != null ? user.zuid : null;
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
        // The portal's user stays signed in from one start to the next: read back from the database.
        setCurrentUser(DBHelper.database.userDao().getSignedIn(portalId));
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

    /** isUserSignedIn under the name the desk calls it by; nobody is signed in without a user. */
    public boolean k(String portalId, String zuid) {
        return zuid != null && isUserSignedIn(portalId, zuid);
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

    /**
     * Opens the portal's sign-in page; the accounts server sends the browser back to the app's
     * redirect address (IAMRedirectionActivity), and the callback hears how the sign-in ended.
     */
    public void presentLoginScreen(Context from, IAMTokenCallback callback) {
        tokenCallback = callback;
        callback.onTokenFetchStarted();
        String url = Uri.parse(baseUrl + "/accounts/op/" + portalId + "/oauth/v2/auth").buildUpon()
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("redirect_uri", getRedirectUri())
                .build().toString();
        Intent intent = new Intent(from, ChromeTabActivity.class).putExtra("com.zoho.accounts.url", url);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /** Where the accounts server sends the browser back to: the app's own scheme. */
    public String getRedirectUri() {
        return context.getPackageName() + ".asap://iam";
    }

    /**
     * Takes the accounts server's answer that opened the activity: the code is traded for the
     * user's tokens, the user is read and kept, and the waiting callback is told. The activity and
     * the sign-in page close.
     */
    public void handleRedirection(Activity activity) {
        Uri data = activity.getIntent().getData();
        activity.finish();
        if (chromeTabActivity != null) {
            chromeTabActivity.isUserClosing = false;
            chromeTabActivity.finish();
        }
        final IAMTokenCallback callback = tokenCallback;
        String code = data != null ? data.getQueryParameter("code") : null;
        if (code == null) {
            AccountsHandler.notifyTokenCallback(new IAMToken(Util.getErrorCode(data != null && data.getQueryParameter("error") != null
                    ? data.getQueryParameter("error") : IAMErrorCodes.user_cancelled.getName())), callback);
            return;
        }
        // The location the redirect names is followed only on the configured accounts server
        // (same scheme, host and port): the code and the client secret go nowhere else.
        final String given = data.getQueryParameter("location");
        final Uri base = Uri.parse(baseUrl);
        final String location = given != null && base.getScheme().equals(Uri.parse(given).getScheme())
                && base.getEncodedAuthority().equals(Uri.parse(given).getEncodedAuthority()) ? given : baseUrl;
        final HashMap<String, String> params = new HashMap<>();
        params.put("client_id", clientId);
        params.put("client_secret", clientSecret);
        params.put("grant_type", "authorization_code");
        params.put("code", code);
        params.put("redirect_uri", getRedirectUri());
        final String url = location + "/accounts/op/" + portalId + "/oauth/v2/token";
        final Handler handler = new Handler(Looper.getMainLooper());
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            JSONObject response = NetworkingUtil.getInstance().post(url, params, null).json;
            if (!response.has("access_token")) {
                handler.post(() -> AccountsHandler.notifyTokenCallback(new IAMToken(Util.getErrorCode(response.optString("error", IAMErrorCodes.NETWORK_ERROR.getName()))), callback));
                executor.shutdown();
                return;
            }
            String accessToken = response.optString("access_token");
            IAMClientSDK$6 userInfo = new IAMClientSDK$6(this, clientSecret, clientId, accessToken, response.optString("refresh_token", null),
                    System.currentTimeMillis() + response.optLong("expires_in"), location, callback);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("authorization", "Zoho-oauthtoken " + accessToken);
            new HttpGetTask(location + "/accounts/op/" + portalId + "/oauth/v2/user/info", headers, handler, userInfo, executor).run();
        });
    }

    /**
     * The signed-in user's access token: the stored one while it holds, else a new one for the
     * refresh token. No signed-in user gives no_user.
     */
    public void getToken(final IAMTokenCallback callback) {
        final User user = currentUser;
        final com.zoho.accounts.externalportal.database.TokenTable stored = user != null ? DBHelper.database.tokenDao().get(user.zuid, user.portalId) : null;
        if (stored == null) {
            callback.onTokenFetchFailed(IAMErrorCodes.no_user);
        } else if (stored.expiresAt != null && stored.expiresAt > System.currentTimeMillis() + 60000L) {
            callback.onTokenFetchComplete(new IAMToken(stored.accessToken, stored.expiresAt));
        } else {
            final Handler handler = new Handler(Looper.getMainLooper());
            final ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                IAMToken token;
                try {
                    token = AccountsHandler.fetchToken(user.zuid, user.portalId, stored);
                } catch (JSONException e) {
                    token = new IAMToken(IAMErrorCodes.general_error);
                }
                final IAMToken result = token;
                handler.post(() -> AccountsHandler.notifyTokenCallback(result, callback));
                executor.shutdown();
            });
        }
    }
}
