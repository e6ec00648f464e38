package unnamed;

import com.syvinor.fragments.worldwide.dashboard.UWDashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The dashboard's compose button action: kind 2 starts the location check (as manual redeem). */
public final class DashboardDispatch implements Function0 {
    public final int kind;
    public final UWDashboardFragment fragment;

    public DashboardDispatch(UWDashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        fragment.requestLocationPermissions(null);
        return Unit.INSTANCE;
    }
}
