/*
 * Routes clicks from two fragments through one listener: the owner's runtime type picks the
 * fragment, then kind picks the action. Dashboard actions open settings or an activity, ask for
 * location permission, request verification or fade the verify banner; passport actions push a
 * titled child fragment onto a stack helper taken from the fragment or its parent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syvinor.R;
import com.syvinor.activities.worldwide.UWActivationActivity;
import com.syvinor.fragments.passport.UWPassportHelpFaqFragment;
import com.syvinor.fragments.passport.UWPassportInfoFragment;
import com.syvinor.fragments.passport.UWPassportUpdatesFragment;
import com.syvinor.fragments.worldwide.dashboard.UWDashboardFragment;

/**
 * The dashboard's clicks. For UWDashboardFragment: 0 the precise-location banner's button (app
 * settings), 1 manual redeem, 2 wristband activation, 3 verify banner, 4 verify dismiss. For
 * PassportDashboardFragment: 0 passport updates, 1 passport info, 2 passport help, 3 the card.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public DashboardClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any owner that is not a PassportDashboardFragment is cast to UWDashboardFragment below,
        // so another type would throw ClassCastException.
        if (owner instanceof PassportDashboardFragment) {
            onPassportClick((PassportDashboardFragment) owner, view);
            return;
        }
        final UWDashboardFragment fragment = (UWDashboardFragment) owner;
        switch (kind) {
            case 0:
                // A detached fragment has no context, and the click is dropped.
                if (fragment.getContext() != null) {
                    // A package URI with this app's name opens its own details page in system
                    // settings.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", fragment.getContext().getPackageName(), null));
                    fragment.startActivity(intent);
                }
                return;
            case 1:
                // Kind 1 passes the clicked view to the fragment's location permission request.
                fragment.requestLocationPermissions(view);
                return;
            case 2:
                // Without an activity there is nothing to start the intent from.
                if (fragment.getActivity() != null) {
                    fragment.startActivity(new Intent(fragment.getActivity(), UWActivationActivity.class));
                }
                return;
            case 3:
                // Taps are blocked until the verification answer is in.
                view.setClickable(false);
                PassportClient.getInstance().requestVerification(new TaskRouter(fragment, 16, view));
                return;
            // Every kind outside 0 to 3 lands here.
            default:
                if (fragment.verifyBanner != null) {
                    fragment.verifyBanner.animate().alpha(0f).setDuration(200).start();
                    fragment.verifyBanner.setVisibility(View.GONE);
                }
        }
    }

    public final void onPassportClick(PassportDashboardFragment fragment, View view) {
        // Kind 3 runs before the stack lookup, so the card works even without a helper.
        if (kind == 3) {
            fragment.onPassportClick(view);
            return;
        }
        // Without a stack helper the tap does nothing.
        FragmentStackHelper manager = fragment.manager;
        // Falls back to the parent's helper only when the parent is a UWBaseFragment.
        if (manager == null && fragment.getParentFragment() instanceof com.syvinor.uwcore.base.fragments.UWBaseFragment) {
            manager = ((com.syvinor.uwcore.base.fragments.UWBaseFragment) fragment.getParentFragment()).manager;
        }
        if (manager == null) {
            return;
        }
        Fragment next;
        int title;
        switch (kind) {
            case 0:
                next = UWPassportUpdatesFragment.newInstance(1);
                title = R.string.fragment_title_passport_events;
                break;
            case 1:
                next = UWPassportInfoFragment.newInstance(1);
                title = R.string.fragment_title_passport_info;
                break;
            // Kind 2 and any kind other than 0, 1 or 3 open the help page.
            default:
                next = UWPassportHelpFaqFragment.newInstance(1, 0);
                title = R.string.fragment_title_passport_help;
        }
        // The title is resolved to text from the fragment's resources before the push.
        manager.pushFragment(next, fragment.getString(title), null);
    }
}
