package unnamed;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Keeps the push step's switches in agreement: kind 0 (the all switch) sets every topic to its
 * state; kind 1 (a topic) turns the all switch on only when every topic is on.
 */
public final class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PushSettingsFragment fragment;
    public final int kind;

    public PushSwitchListener(PushSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (kind == 0) {
            // Set while a topic updates the all switch, so the topics are not reset in turn.
            if (fragment.pushSettingsChanged) {
                return;
            }
            fragment.pushAllEnabled = true;
            for (SwitchCompat topic : fragment.pushSwitches) {
                topic.setChecked(checked);
            }
            fragment.pushAllEnabled = false;
            return;
        }
        if (fragment.pushAllEnabled) {
            return;
        }
        int checkedCount = 0;
        for (SwitchCompat topic : fragment.pushSwitches) {
            if (topic.isChecked()) {
                checkedCount++;
            }
        }
        fragment.pushSettingsChanged = true;
        fragment.switchPushAll.setChecked(checkedCount == fragment.pushSwitches.length);
        fragment.pushSettingsChanged = false;
    }
}
