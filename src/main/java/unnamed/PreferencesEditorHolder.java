package unnamed;

import android.content.SharedPreferences;

public final class PreferencesEditorHolder {
    public static PreferencesEditorHolder instance;
    public SharedPreferences.Editor editor;
    public final SharedPreferences preferences;

    public PreferencesEditorHolder(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    /**
     * Creates the editor once and then reuses it, so every caller shares the same pending edits.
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
}
