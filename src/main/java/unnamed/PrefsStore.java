package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference store, created once by SessionManager.initialize. Writes go through one
 * editor that is created lazily and kept for later writes.
 */
public final class PrefsStore {
    public static PrefsStore instance;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PrefsStore(Context context) {
        preferences = context.getSharedPreferences("UWAppPrefs", Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance() {
        if (instance == null) {
            throw new IllegalStateException("[" + PrefsStore.class.getSimpleName() + "] Instance not yet initialized, please call initInstance with your ApplicationContext from your custom Application.");
        }
        return instance;
    }

    public static PrefsStore shared() {
        return getInstance();
    }

    public SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = ((SharedPreferences) preferences).edit();
        }
        return (SharedPreferences.Editor) editor;
    }

    public String getString(String key, String defaultValue) {
        return ((SharedPreferences) preferences).getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        edit().putString(key, value);
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    public void openEditor() {
        edit();
    }

    public boolean commit() {
        return save();
    }

    /** Writes the pending changes in the background. */
    public void apply() {
        edit().apply();
    }

    /** Writes the pending changes at once; false when they could not be written. */
    public boolean save() {
        return edit().commit();
    }
}
