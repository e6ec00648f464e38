/*
 * Each click relaunches the fragment's permission launcher with the array given at construction.
 */
package unnamed;

import android.view.View;

import com.syvinor.fragments.worldwide.dashboard.UWDashboardFragment;

/** The banner button that asks for the location permissions again. */
public final class RetryPermissionListener implements View.OnClickListener {
    public final int kind;
    public final UWDashboardFragment fragment;
    public final String[] permissions;

    public RetryPermissionListener(UWDashboardFragment fragment, int kind, String[] permissions) {
        this.fragment = fragment;
        this.kind = kind;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(View view) {
        // The launcher is read at click time, so it must already be set on the fragment before the
        // first click.
        fragment.permissionLauncher.launch(permissions);
    }
}
