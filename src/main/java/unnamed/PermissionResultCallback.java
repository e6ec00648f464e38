package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * The settings screen's location permission answer: with fine location granted the permission
 * hint row goes away.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final SettingsFragment fragment;

    public PermissionResultCallback(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> granted) {
        if (fragment.locationPermissionRow != null
                && Boolean.TRUE.equals(granted.get("android.permission.ACCESS_FINE_LOCATION"))) {
            fragment.locationPermissionRow.setVisibility(View.GONE);
        }
    }
}
