package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;

import kotlin.jvm.functions.Function0;

/** Supplies the owner fragment's screen name (kind 7: the dashboard's compose button). */
public final class ScreenNameSupplier implements Function0 {
    public final int kind;
    public final UWBaseFragment fragment;

    public ScreenNameSupplier(UWBaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return fragment.getScreenName();
    }
}
