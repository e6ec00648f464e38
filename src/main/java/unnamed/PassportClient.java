/*
 * Talks to an account API. It keeps an access token restored from shared preferences and a cached
 * user, and joins request paths to the passport_base_url string resource. Construction restores
 * the token and, when one is found, starts a GET of /me; it then reads the cached user from a
 * serialized file, falling back to JSON stored in preferences. Account requests go through
 * requestAuthorized, which adds the token header or fails at once. Login, password reset and
 * register send their own requests without the token. getInstance serves the static me field,
 * which has to be set before any call.
 */
package unnamed;

import android.content.Context;

import com.syvinor.R;
import com.syvinor.uwcore.requests.UWURLRequestMethod;
import com.syvinor.uwcore.providers.UWContextProvider;
import com.eclipsesource.json.JsonValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;

public final class PassportClient {

    /**
     * Returned by getInstance, which reports an error while this is null.
     */
    public static PassportClient me;

    public final WeakReference<Context> contextRef;
    public boolean fromCache;
    /**
     * Both fields point to one ValueWrapper starting at FALSE, so a change made through one is
     * seen through the other.
     */
    public final ValueWrapper loggedInState;
    public final ValueWrapper loggedInStateView;
    public final File passportDir;
    public final File userFile;
    public boolean verified = false;
    public boolean needsLogin = false;
    public final PassportError missingTokenError = new PassportError("No access token, can't continue to do the API Request");
    public PassportUser userObject = null;
    public final PassportError missingResultError = new PassportError("No result, can't continue.");
    /**
     * Set only when a stored token was found; accessToken and hasAccessToken read it.
     */
    public TokenRecord tokenHolder;

    public PassportClient(Context context) {
        ValueWrapper valueWrapper = new ValueWrapper(Boolean.FALSE);
        this.loggedInState = valueWrapper;
        this.loggedInStateView = valueWrapper;
        this.fromCache = false;
        this.contextRef = new WeakReference<>(context);
        this.passportDir = new File(context.getFilesDir(), "Passport");
        File file = new File(this.passportDir, "UWPassportUser.uwdata");
        this.userFile = file;
        boolean tokenMissing = false;
        // The account name is stored under UWPassportAccount, and its token under a key equal to
        // that name in the same preferences file.
        String account = this.contextRef.get().getSharedPreferences("UWPassportKeychainService", Context.MODE_PRIVATE).getString("UWPassportAccount", null);
        // An account saved without its token entry is treated like a missing account and leaves
        // needsLogin true.
        if (account != null && !this.contextRef.get().getSharedPreferences("UWPassportKeychainService", Context.MODE_PRIVATE).contains(account)) {
            tokenMissing = true;
        }
        if (tokenMissing) {
            this.needsLogin = true;
        } else if (account == null) {
            this.needsLogin = true;
        } else {
            Context keychainContext = this.contextRef.get();
            PrefsEditor prefsEditor = new PrefsEditor(keychainContext, 13, account, false);
            TokenRecord tokenRecord = null;
            try {
                String token = keychainContext.getSharedPreferences("UWPassportKeychainService", Context.MODE_PRIVATE).getString(account, null);
                if (token != null) {
                    tokenRecord = new TokenRecord(15, (byte) 0);
                    tokenRecord.token = token;
                    tokenRecord.store = prefsEditor;
                }
            } catch (KeychainException e) {
                e.printStackTrace();
                tokenRecord = null;
            }
            // A record exists only when a token string was read, so tokenHolder is set exactly
            // when a token is present.
            if (tokenRecord == null) {
                this.needsLogin = true;
            } else if (((String) tokenRecord.token) == null) {
                this.needsLogin = true;
            } else {
                this.tokenHolder = tokenRecord;
                // With a token, the user is refreshed from the server right away. This starts
                // before the cached user below is read, and with refresh true loadUser does not
                // consult userObject.
                loadUser(true, new TimeSlotBinder(this, 28));
            }
        }
        PassportUser cachedUser;
        // The serialized file takes precedence; a read or class error is logged and falls through
        // to the preferences JSON.
        if (file.exists()) {
            try (ObjectInputStream objectInputStream = new ObjectInputStream(new FileInputStream(file))) {
                cachedUser = (PassportUser) objectInputStream.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
                cachedUser = null;
            }
        } else {
            cachedUser = null;
        }
        this.userObject = cachedUser;
        if (this.userObject == null) {
            // The fallback is JSON under userObject in the UWCached preferences, decoded through
            // UserCodec, or null if absent.
            String cachedUserJson = this.contextRef.get().getApplicationContext().getSharedPreferences("UWCached", Context.MODE_PRIVATE).getString("userObject", null);
            this.userObject = cachedUserJson != null ? new PassportUser(UserCodec.decode(cachedUserJson)) : null;
        }
    }

    public static String buildUrl(String path) {
        // Paths starting with http, which covers https, are used as full URLs. Other paths get a
        // leading slash if needed and are appended to the base URL, so me and /me give the same
        // result.
        if (path.startsWith("http")) {
            return path;
        }
        StringBuilder sb = new StringBuilder(UWContextProvider.context.getString(R.string.passport_base_url));
        if (!path.startsWith("/")) {
            path = "/".concat(path);
        }
        sb.append(path);
        return sb.toString();
    }

    /** BASE is the passport_base_url setting, the only host the passport paths go to. */
    public final String buildUrl(ApiHost host, String path) {
        return buildUrl(path);
    }

    /** Hands a request's answer on to a passport callback. */
    public static void handleResponse(LoginCallback loginCallback, boolean success, JsonValue value, Error error) {
        loginCallback.onResult(success, value);
    }

    /** Hands a request's answer, with its error, on to a request callback. */
    public static void handleResponse(RequestCallback requestCallback, boolean success, JsonValue value, Error error) {
        requestCallback.onResult(success, value, error);
    }

    /** First launch lasts until the first-launch setup has stored its selection. */
    public final boolean isFirstLaunch() {
        return !PreferencesEditorHolder.getInstance().preferences.getBoolean("UWFirstLaunchSelection", false);
    }

    public static PassportClient getInstance() {
        PassportClient passportClient = me;
        if (passportClient != null) {
            return passportClient;
        }
        // If fail returns instead of throwing, callers get null.
        IllegalStateHelper.fail(StringHelper.buildThreeString("[", "fl8", "] Instance not yet initialized, please call initInstance with your ApplicationContext from your custom Application."));
        return null;
    }

    public final String accessToken() {
        TokenRecord tokenRecord = this.tokenHolder;
        if (tokenRecord != null) {
            return (String) tokenRecord.token;
        }
        return null;
    }

    /**
     * True only when a record exists and holds a non-null token; isLoggedIn relies on this alone,
     * with no server check.
     */
    public final boolean hasAccessToken() {
        TokenRecord tokenRecord = this.tokenHolder;
        return tokenRecord != null && ((String) tokenRecord.token) != null;
    }

    public final boolean isLoggedIn() {
        return hasAccessToken();
    }

    public final boolean clearCachedUser() {
        // The preference removal uses apply, which writes asynchronously. The return value comes
        // from the file alone: true when no file exists, otherwise delete's result, and false if
        // deleting throws.
        this.contextRef.get().getApplicationContext().getSharedPreferences("UWCached", Context.MODE_PRIVATE).edit().remove("userObject").apply();
        File file = this.userFile;
        if (!file.exists()) {
            return true;
        }
        try {
            return file.delete();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void loadUser(boolean refresh, UserCallback userCallback) {
        // Without refresh, a cached user answers synchronously with success and no error.
        // Otherwise, or when nothing is cached, GET /me goes out through requestAuthorized, so a
        // missing token ends in missingTokenError.
        if (!refresh) {
            PassportUser passportUser = this.userObject;
            if (passportUser != null) {
                userCallback.onUserResult(true, passportUser, null);
                return;
            }
        }
        requestAuthorized("/me", null, UWURLRequestMethod.GET, new TaskRouter(this, 21, userCallback));
    }

    public final void login(String email, String password, LoginCallback loginCallback) {
        String buildUrl = buildUrl("/token");
        Context context = this.contextRef.get();
        UWUrlRequest apiRequest = new UWUrlRequest(buildUrl, null, UWURLRequestMethod.GET, new ObjectCallbacks(this, 11, email, loginCallback), false);
        // Credentials travel in a custom Authorization value on a GET to /token, and
        // ObjectCallbacks receives the email along with the caller's callback.
        apiRequest.setAuthorization(AuthType.CUSTOM, "passport_credentials email=" + email + ",password=" + password);
        apiRequest.ensureHeaders();
        apiRequest.startRequest();
    }

    public final void requestAuthorized(String path, HashMap hashMap, UWURLRequestMethod httpMethod, RequestCallback requestCallback) {
        String buildUrl = buildUrl(path);
        Context context = this.contextRef.get();
        UWUrlRequest apiRequest = new UWUrlRequest(buildUrl, hashMap, httpMethod, requestCallback, true);
        // The token is checked only after the request object is built; without one, the callback
        // gets missingTokenError and the request never starts.
        if (accessToken() == null) {
            requestCallback.onResult(false, null, this.missingTokenError);
            return;
        }
        apiRequest.setAuthorization(AuthType.CUSTOM, "passport_token " + accessToken());
        apiRequest.ensureHeaders();
        apiRequest.startRequest();
    }

    public final void requestPasswordReset(String email, LoginCallback loginCallback) {
        String buildUrl = buildUrl("/reset");
        HashMap hashMap = new HashMap();
        hashMap.put("email", email);
        hashMap.put("path", "/reset");
        hashMap.put("failPath", "/signup");
        // locale carries the default locale's country code, not its language.
        hashMap.put("locale", Locale.getDefault().getCountry());
        Context context = this.contextRef.get();
        UWUrlRequest apiRequest = new UWUrlRequest(buildUrl, hashMap, UWURLRequestMethod.POST, (success, value, error) -> handleResponse(loginCallback, success, value, error), false);
        apiRequest.ensureHeaders();
        apiRequest.startRequest();
    }

    public final void requestVerification(LoginCallback loginCallback) {
        Locale locale = Locale.getDefault();
        HashMap hashMap = new HashMap();
        hashMap.put("path", "/verify");
        hashMap.put("locale", locale.getCountry());
        // Unlike password reset, this is sent with the token, and the answer reaches loginCallback
        // without the error.
        requestAuthorized("/me/verify", hashMap, UWURLRequestMethod.POST, (success, value, error) -> handleResponse(loginCallback, success, value, error));
    }

    public final void register(HashMap hashMap, LoginCallback loginCallback) {
        String buildUrl = buildUrl("/me");
        Context context = this.contextRef.get();
        // Posts the given fields to /me without a token header; ObjectCallbacks also receives the
        // fields.
        UWUrlRequest apiRequest = new UWUrlRequest(buildUrl, hashMap, UWURLRequestMethod.POST, new ObjectCallbacks(this, 12, hashMap, loginCallback), true);
        apiRequest.ensureHeaders();
        apiRequest.startRequest();
    }
}
