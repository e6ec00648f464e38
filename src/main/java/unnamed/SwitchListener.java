package unnamed;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The notification settings' switches: 0 the "all" switch (sets the four type switches, then
 * saves), 1 to 4 the type switches. Changes made by the screen itself are ignored.
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final NotificationSettingsFragment fragment;

    public SwitchListener(NotificationSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind != 0) {
            fragment.onSwitchToggled(buttonView);
            return;
        }
        if (fragment.updatingSwitches || fragment.restoringState) {
            return;
        }
        fragment.restoringState = true;
        for (SwitchCompat pushSwitch : fragment.pushSwitches) {
            pushSwitch.setChecked(isChecked);
        }
        fragment.restoringState = false;
        fragment.updatePushSettings(buttonView);
    }
}
