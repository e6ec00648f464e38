package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * The notification permission answer of the notification settings (Listener's kind 4): when
 * granted, the pending switch's change is saved; the pending switch is cleared either way.
 */
public final class PushPermissionCallback implements ActivityResultCallback<Boolean> {
    public final NotificationSettingsFragment fragment;

    public PushPermissionCallback(NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        if (granted) {
            fragment.updatePushSettings(fragment.pendingSwitch);
        }
        fragment.pendingSwitch = null;
    }
}
