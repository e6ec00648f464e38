package unnamed;

import android.Manifest;

import androidx.activity.result.ActivityResultCallback;

import com.syvinor.activities.worldwide.UWFirstLaunchActivity;

import java.util.Map;

/**
 * The location step's two answers: the location permission request (fine location sets the
 * location flag, then finish runs again) and the end of the device registration (the first launch
 * is done; the activity completes it 3000 ms later).
 */
public final class LocationFlowCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final LocationSettingsFragment fragment;

    public LocationFlowCallback(LocationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        OnboardingState.getInstance().locationEnabled = Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_FINE_LOCATION));
        fragment.onFinishClicked(fragment.finishButton);
    }

    public void onFinished() {
        MainThreadExecutor.post(() -> {
            PreferencesEditorHolder prefs = PreferencesEditorHolder.getInstance();
            prefs.putBoolean("UWFirstLaunchSelection", true);
            prefs.apply();
            if (fragment.getActivity() instanceof UWFirstLaunchActivity) {
                UWFirstLaunchActivity activity = (UWFirstLaunchActivity) fragment.getActivity();
                activity.finishOnStop = true;
                MainThreadExecutor.handler.postDelayed(activity::completeFirstLaunch, 3000);
            }
        });
    }
}
