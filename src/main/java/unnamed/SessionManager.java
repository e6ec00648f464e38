/*
 * Sets up the app's shared singletons and tracks the loading of the signed-in user's session.
 * initialize has to run before getInstance. It builds the preference, theme, notification,
 * location, geofence, passport, logging, deep-link and link-handler objects, and only after them
 * the SessionManager. Callers queue ResultCallbacks with addCallback, and refreshSession then
 * either starts a single user load through PassportClient or, with no access token, answers every
 * queued callback with failure. deleteToken sends a DELETE for the token and clears the stored
 * account once the request's callback runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import com.syvinor.DefaultThemeResources;
import com.syvinor.R;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.uwcore.managers.UWGeofenceManager;
import com.syvinor.uwcore.ktx.objects.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.requests.UWURLRequestMethod;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

final public class SessionManager {
    static public SessionManager instance;
    /**
     * Becomes true when refreshSession starts a user load. While it is true, addCallback ignores
     * new callbacks and refreshSession returns without starting a second load.
     */
    public boolean initializing = false;
    public boolean flag = false;
    /**
     * Held weakly, so this manager alone does not keep the context from being collected.
     */
    public final WeakReference contextRef;
    public final PreferencesEditorHolder preferences;
    /**
     * Holds callbacks waiting for a session result. refreshSession swaps in a new list rather than
     * clearing this one in place, so a reference taken earlier still holds the old entries.
     */
    public ArrayList pendingCallbacks;
    public uc8 uc8Holder;
    public StampUploader syncTask;

    public SessionManager(Context context) {
        this.pendingCallbacks = new ArrayList<>();
        this.contextRef = new WeakReference<>(context);
        this.preferences = PreferencesEditorHolder.getInstance();
        // No callbacks are queued yet. Without an access token this call does nothing, and with
        // one it starts the user load at once with newUser false.
        this.refreshSession(false);
    }

    /**
     * Most singletons are built only while their field is still null. PreferencesEditorHolder,
     * UserEventRepository, AppContainer and LocationManager instances are replaced on every call.
     */
    static public void initialize(Context context) {
        // Stays false unless the config is present and its defer setting is explicitly true; the
        // value is used only by kc0.d.
        boolean deferInit = false;
        // The private UWAppPrefs preferences file backs the new PreferencesEditorHolder.
        SharedPreferences sharedPreferences = context.getSharedPreferences("UWAppPrefs", Context.MODE_PRIVATE);
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(Objects.requireNonNull(sharedPreferences));
        UserEventRepository.instance = new UserEventRepository();
        // These three colors and the four resource ids below feed both the UWTheme built here and
        // the theme object built for UWThemeManager further down.
        int primaryColor = context.getColor(DefaultThemeResources.primaryColor);
        int secondaryColor = context.getColor(DefaultThemeResources.secondaryColor);
        int tertiaryColor = context.getColor(DefaultThemeResources.palette2f9Color);
        int themeD = DefaultThemeResources.defaultThemeLogo;
        int themeE = DefaultThemeResources.defaultThemeBackground;
        int themeF = DefaultThemeResources.defaultThemeAvatar;
        int themeG = DefaultThemeResources.defaultThemeHeader;
        UWTheme theme = new UWTheme(context, primaryColor, secondaryColor, tertiaryColor, themeD, themeE, themeF, themeG);
        WeakReference themeContext = new WeakReference<>(context);
        AppContainer.instance = new AppContainer(themeContext, theme);
        int notificationIcon = R.mipmap.ic_notification_launcher;
        int launcherIcon = R.mipmap.ic_launcher;
        if (NotificationScheduler.instance == null) {
            NotificationScheduler scheduler = new NotificationScheduler();
            WeakReference schedulerContext = new WeakReference<>(context);
            scheduler.contextRef = schedulerContext;
            scheduler.activityClass = UWTabHolderActivity.class;
            scheduler.smallIcon = notificationIcon;
            scheduler.launcherIcon = launcherIcon;
            // Saved notifications are a JSON array string under scheduledNotifications. When that
            // key is absent nothing is restored, but the scheduler is still published.
            String scheduled = ((Context) schedulerContext.get()).getApplicationContext()
                    .getSharedPreferences("UWNotifications", Context.MODE_PRIVATE).getString("scheduledNotifications", null);
            if (scheduled != null) {
                JsonArray entries = Json.parse(scheduled).asArray();
                if (entries.size() != 0) {
                    for (JsonValue entry : entries) {
                        // Entries that are not JSON objects are skipped.
                        if (entry.isObject()) {
                            JsonObject notification = entry.asObject();
                            int id = notification.get("id").asInt();
                            String identifier = notification.get("identifier").asString();
                            String title = notification.get("title").asString();
                            String message = notification.get("message").asString();
                            // fireDate is compared in epoch milliseconds with Date.getTime(), so
                            // an entry due exactly now is still scheduled.
                            long fireDate = notification.get("fireDate").asLong();
                            // only notifications still in the future are rescheduled
                            if (fireDate >= new Date().getTime()) {
                                scheduler.scheduleNotification(id, identifier, title, message, fireDate);
                            }
                        }
                    }
                }
            }
            // If anything above throws, the instance stays null and a later call builds the
            // scheduler again.
            NotificationScheduler.instance = scheduler;
        }
        WeakReference uiContext = new WeakReference<>(context);
        LocationManager.instance = new LocationManager(uiContext);
        if (UWGeofenceManager.instance == null) {
            UWGeofenceManager.instance = new UWGeofenceManager(context);
        }
        // The screens read their theme through UWThemeManager; the default theme is its fallback.
        if (UWThemeManager.instance == null) {
            UWThemeManager.instance = new UWThemeManager(context, new com.syvinor.uwcore.managers.UWTheme(primaryColor, secondaryColor,
                    tertiaryColor, context.getDrawable(themeD), context.getDrawable(themeE), context.getDrawable(themeF), context.getDrawable(themeG)));
        }
        if (PassportClient.me == null) {
            PassportClient.me = new PassportClient(context);
        }
        String logUrl = context.getString(R.string.log_url);
        UserEventRepository preferencesManager = UserEventRepository.instance;
        // The logging, the registry, the branch handler and this SessionManager are all set up
        // only when UserEventRepository.instance is present.
        if (preferencesManager != null) {
            // The repository's instance id is read on every call, but it becomes the registrar's
            // deviceId only when the registrar is first built.
            String prefsValue = preferencesManager.getInstanceId();
            if (DeviceRegistrar.instance == null) {
                DeviceRegistrar logSender = new DeviceRegistrar();
                // The no-argument Handler binds to the calling thread's Looper. initialize must
                // therefore run on a thread that has one, such as the main thread, or this
                // constructor throws.
                logSender.handler = new Handler();
                logSender.contextRef = new WeakReference<>(context);
                logSender.url = logUrl;
                logSender.deviceId = prefsValue;
                DeviceRegistrar.instance = logSender;
            }
            if (DeepLinkManager.instance == null) {
                DeepLinkManager registry = new DeepLinkManager();
                registry.listeners = new HashMap<>();
                registry.context = new WeakReference<>(context);
                // After an IO or XML parse failure the stack trace is printed, and the registry is
                // still published below.
                try {
                    registry.loadSupportedDeeplinks();
                } catch (IOException | XmlPullParserException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    // a missing resource is ignored
                }
                DeepLinkManager.instance = registry;
            }
            if (LoadRequest.instance == null) {
                LoadRequest branchHandler = new LoadRequest();
                branchHandler.hasCustomData = false;
                new WeakReference<>(context);
                kc0 branch;
                // Locking kc0.class makes the null check and the assignment of kc0.q one step, so
                // concurrent callers build it once and all read the same value.
                synchronized (kc0.class) {
                    if (kc0.q == null) {
                        dx6 config = dx6.x(context);
                        boolean loggingEnabled;
                        // Both settings are read the same way. With no config object the flag
                        // stays off, when z reports false the value is null, and a JSONException
                        // while reading counts as false. Only an explicit true turns a flag on,
                        // since Boolean.TRUE.equals(null) is false.
                        if ((JSONObject) config.b != null) {
                            oc0 enableLogging = oc0.enableLogging;
                            Boolean configValue;
                            if (!config.z(enableLogging)) {
                                configValue = null;
                            } else {
                                try {
                                    configValue = ((JSONObject) config.b).getBoolean(enableLogging.toString());
                                } catch (JSONException e) {
                                    e.getMessage();
                                    configValue = Boolean.FALSE;
                                }
                            }
                            loggingEnabled = Boolean.TRUE.equals(configValue);
                        } else {
                            loggingEnabled = false;
                        }
                        if (loggingEnabled) {
                            qc0.a = pc0.VERBOSE;
                            qc0.b = true;
                        }
                        dx6 deferConfig = dx6.x(context);
                        if ((JSONObject) deferConfig.b != null) {
                            oc0 deferInitForPluginRuntime = oc0.deferInitForPluginRuntime;
                            Boolean configValue;
                            if (!deferConfig.z(deferInitForPluginRuntime)) {
                                configValue = null;
                            } else {
                                try {
                                    configValue = ((JSONObject) deferConfig.b).getBoolean(deferInitForPluginRuntime.toString());
                                } catch (JSONException e) {
                                    e.getMessage();
                                    configValue = Boolean.FALSE;
                                }
                            }
                            deferInit = Boolean.TRUE.equals(configValue);
                        }
                        // kc0.d receives the defer flag before kc0.q is built below.
                        kc0.d(deferInit);
                        v40.o0(context);
                        v40.s0(context);
                        v40.q0(context);
                        v40.e = v40.N(context);
                        kc0.q = kc0.k(context, v40.k0(context));
                        qw.T(kc0.q, context);
                    }
                    branch = kc0.q;
                }
                new WeakReference<>(branch);
                LoadRequest.instance = branchHandler;
            }
            // The instances are read back through the getters, so ones left from an earlier
            // initialize call are linked as well. put under the key branch replaces any handler an
            // earlier call registered.
            DeepLinkManager registry = DeepLinkManager.getInstance();
            LoadRequest branchHandler = LoadRequest.getInstance();
            HashMap handlers = registry.listeners;
            handlers.put("branch", branchHandler);
            // PreferencesEditorHolder and PassportClient were created above, and the constructor reads both.
            if (SessionManager.instance == null) {
                SessionManager.instance = new SessionManager(context);
            }
            if (FilterStore.instance == null) {
                FilterStore filters = new FilterStore(14);
                File externalFilesDir = context.getExternalFilesDir(null);
                new File(externalFilesDir, "Filters");
                FilterStore.instance = filters;
            }
            // A RuntimeException from sv3.i is reported through CrashReporter instead of ending
            // initialization.
            try {
                bw3 options = new bw3();
                sv3.i(context, new cw3(options));
            } catch (RuntimeException e) {
                CrashReporter.getInstance().recordException(e);
            }
            // Returning here means the warning below is logged only when
            // UserEventRepository.instance is null at that point.
            return;
        }
        UWLogger.k("Make sure to call UWPreferencesManager.create from your custom application");
    }

    /**
     * If initialize has not run, IllegalStateHelper.fail is called with this message; if that
     * returns, the caller gets null.
     */
    static public SessionManager getInstance() {
        // The field is read once, so the check and the return see the same value.
        SessionManager current = SessionManager.instance;
        if (current != null) {
            return current;
        }
        IllegalStateHelper.fail(UWLogger.buildThreeString("[", "vc8",
                "] Instance not yet initialized, please call initInstance with your ApplicationContext from your custom Application."));
        return null;
    }

    /**
     * Nothing happens for a null callback or while a load runs; the callback is then neither
     * queued nor answered. Otherwise it is queued and refreshSession runs with flag as newUser.
     */
    public void addCallback(boolean flag, ResultCallback callback) {
        if (this.initializing || callback == null) {
            return;
        }
        this.pendingCallbacks.add(callback);
        refreshSession(flag);
    }

    /**
     * Switches on the enum ordinal, so reordering ConsentType changes which preference is read.
     */
    public boolean isConsentGranted(ConsentType type) {
        int ordinal = type.ordinal();
        PreferencesEditorHolder prefs = this.preferences;
        switch (ordinal) {
            case 0:
                return prefs.preferences.getBoolean("UWLocationAccess", false);
            case 1: {
                // Reads UWUserNotificationEnabled and falls back to UWUserNotification when that
                // key is absent, then to false when both are absent. For example, storing only
                // UWUserNotification=true gives true, but a stored UWUserNotificationEnabled=false
                // overrides it.
                boolean notificationAllowed = prefs.preferences.getBoolean("UWUserNotification", false);
                return prefs.preferences.getBoolean("UWUserNotificationEnabled", notificationAllowed);
            }
            // Ordinals 2 and above read no preference and give false.
            default:
                return false;
        }
    }

    /**
     * With an access token, starts one load through PassportClient.loadUser with a
     * SessionUserCallback, or does nothing while a load is running. Without a token, each queued
     * callback gets onResult(false, null) in queue order and the queue is emptied.
     */
    public void refreshSession(final boolean newUser) {
        if (PassportClient.getInstance().hasAccessToken()) {
            if (!initializing) {
                initializing = true;
                PassportClient.getInstance().loadUser(newUser, new SessionUserCallback(this));
                return;
            }
        } else if (!pendingCallbacks.isEmpty()) {
            // Removal happens on a copy, so the list being looped over is not changed during
            // iteration.
            ArrayList newList = new ArrayList<>(pendingCallbacks);
            for (ResultCallback cb : (ArrayList<ResultCallback>) pendingCallbacks) {
                new PassportError("No passport user logged in");
                cb.onResult(false, null);
                newList.remove(cb);
            }
            pendingCallbacks = newList;
        }
    }

    public void deleteToken(LogoutCallback paramsFilled) {
        PassportClient passport = PassportClient.getInstance();
        // The logout reply also ends the session here: the keychain entry and the held token go,
        // then the caller is told.
        LogoutCallback handler = (success, error) -> {
            Context keychainContext = passport.contextRef.get();
            SharedPreferences keychain = keychainContext.getSharedPreferences("UWPassportKeychainService", Context.MODE_PRIVATE);
            String account = keychain.getString("UWPassportAccount", null);
            // The entry named after the saved account and the UWPassportAccount key are removed in
            // one apply. With no saved account the keychain is left as it is, while the in-memory
            // token and user are still cleared.
            if (account != null) {
                keychain.edit().remove(account).remove("UWPassportAccount").apply();
            }
            passport.tokenHolder = null;
            passport.userObject = null;
            // The help desk's user signs out with the app's, and its portal data goes.
            ZohoDeskAPIImpl.getInstance(keychainContext).logout(null);
            paramsFilled.onComplete(success, error);
        };
        // The request is built first but sent only when a token exists.
        String url = PassportClient.buildUrl("/token");
        Context context = passport.contextRef.get();
        UWURLRequestMethod method = UWURLRequestMethod.DELETE;
        TaskRouter requestCallback = new TaskRouter(passport, 22, handler);
        UWUrlRequest request = new UWUrlRequest(url, null, method, requestCallback, false);
        // With no access token nothing is sent, and the handler runs at once with success false,
        // so the local logout still happens.
        if (passport.accessToken() == null) {
            handler.onComplete(false, null);
            return;
        }
        // For a token abc, the header value is passport_token abc, sent under AuthType.CUSTOM.
        request.setAuthorization(AuthType.CUSTOM, "passport_token " + passport.accessToken());
        request.ensureHeaders();
        request.startRequest();
    }
}
