package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.syvinor.uwcore.navigation.UWTabNavigationBar;

/**
 * Runs once after a layout pass. Index 1: a tab bar restored from saved state selects its saved tab
 * without animation and shows its indicator again.
 */
public final class LayoutPassListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;
    public final int index;

    public LayoutPassListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onGlobalLayout() {
        if (index == 1) {
            UWTabNavigationBar bar = (UWTabNavigationBar) owner;
            bar.tabContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (bar.restoredSelectedTab != -1) {
                bar.selectTab(bar.restoredSelectedTab, false);
            }
            bar.indicator.setVisibility(View.VISIBLE);
        }
    }
}
