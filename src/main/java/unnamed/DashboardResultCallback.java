package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.syvinor.fragments.worldwide.dashboard.UWDashboardFragment;

import java.util.Map;

/**
 * Results of the dashboard's launchers: 0 the location settings screen, 1 the permission request.
 * Once location is on and granted, the location check runs again.
 */
public final class DashboardResultCallback implements ActivityResultCallback {
    public final int kind;
    public final UWDashboardFragment fragment;

    public DashboardResultCallback(UWDashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (kind == 0) {
            if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                fragment.requestLocationPermissions(null);
            }
            return;
        }
        Map<String, Boolean> granted = (Map<String, Boolean>) result;
        if (granted.containsValue(Boolean.TRUE)) {
            fragment.requestLocationPermissions(null);
        }
    }
}
