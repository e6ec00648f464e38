/*
 * Wraps SharedPreferences with one lazily created Editor that every write goes through, so puts
 * build up until apply, save or commit writes them. Reads go to the preferences themselves, so
 * puts that have not been applied are not visible to getString. getInstance throws until the
 * static instance has been assigned.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferencesEditorHolder {
    /**
     * getInstance and shared throw IllegalStateException while this is null.
     */
    public static PreferencesEditorHolder instance;
    public SharedPreferences.Editor editor;
    public final SharedPreferences preferences;

    public PreferencesEditorHolder(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    /**
     * Creates the editor on the first call and reuses it afterwards, including after apply or
     * commit, so later puts go to the same editor.
     */
    public final SharedPreferences.Editor getEditor() {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            return editor;
        }
        SharedPreferences.Editor editor2 = preferences.edit();
        this.editor = editor2;
        return editor2;
    }

    public static PreferencesEditorHolder getInstance() {
        if (instance == null) {
            throw new IllegalStateException("[" + PreferencesEditorHolder.class.getSimpleName() + "] Instance not yet initialized, please call initInstance with your ApplicationContext from your custom Application.");
        }
        return instance;
    }

    public static PreferencesEditorHolder shared() {
        return getInstance();
    }

    public SharedPreferences.Editor edit() {
        return getEditor();
    }

    public void openEditor() {
        getEditor();
    }

    /**
     * Reads the stored preferences, not the pending editor, so a putString made without apply or
     * save does not show up here.
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        getEditor().putString(key, value);
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value);
    }

    /** Writes the pending changes in the background. */
    public void apply() {
        getEditor().apply();
    }

    /** Writes the pending changes at once; false when they could not be written. */
    public boolean save() {
        // Unlike apply, this blocks the calling thread until the changes are written.
        return getEditor().commit();
    }

    public boolean commit() {
        return save();
    }
}
