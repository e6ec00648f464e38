package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * The notification permission answer of the first launch's push step (MultiCallbackHandler's kind
 * 15): Next runs again, which now goes on whatever the answer (the prompt is not shown twice).
 */
public final class PushStepPermissionCallback implements ActivityResultCallback<Boolean> {
    public final PushSettingsFragment fragment;

    public PushStepPermissionCallback(PushSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        fragment.onNextClicked(fragment.nextButton);
    }
}
