package unnamed;

import com.syvinor.uwcore.ktx.objects.UWAppEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * What the user chooses on the first-launch screens of the events-repository version: the current
 * event, the selected events, the push topics and the location switch. The location step stores
 * it and registers the device.
 */
public final class OnboardingState {
    public static OnboardingState instance;

    public final PreferencesEditorHolder preferences;
    public UWAppEvent currentEvent;
    public ArrayList selectedEvents;
    public ArrayList pushSettings;
    public ArrayList pushTypes;
    public boolean pushEnabled = false;
    public boolean locationEnabled = false;

    public OnboardingState(PreferencesEditorHolder preferences) {
        this.preferences = preferences;
    }

    public static OnboardingState getInstance() {
        if (instance == null) {
            instance = new OnboardingState(PreferencesEditorHolder.getInstance());
        }
        return instance;
    }

    /** The topics to follow; pushTypes gets their raw names, as the backend takes them. */
    public void setCategories(List<Notifications.Topic> categories) {
        this.pushSettings = new ArrayList<>(categories);
        this.pushTypes = new ArrayList<>();
        for (Notifications.Topic category : categories) {
            this.pushTypes.add(category.rawValue());
        }
    }
}
