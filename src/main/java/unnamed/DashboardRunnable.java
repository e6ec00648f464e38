/*
 * Carries one of two deferred dashboard steps, picked by kind, to the fragment it was built with;
 * every kind other than 0 takes the banner branch.
 */
package unnamed;

import com.syvinor.fragments.worldwide.dashboard.UWDashboardFragment;

/** Posted by the dashboard: 0 replaces the child fragment, 1 checks the verify banner again. */
public final class DashboardRunnable implements Runnable {
    public final int kind;
    public final UWDashboardFragment fragment;

    public DashboardRunnable(UWDashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            // Cleared first, so the replacement sees no posted replacement still pending.
            fragment.childFragmentPending = false;
            fragment.replaceChildFragment();
        } else if (fragment.getContext() != null && fragment.verifyBanner != null) {
            fragment.updateVerifyBanner();
        }
    }
}
