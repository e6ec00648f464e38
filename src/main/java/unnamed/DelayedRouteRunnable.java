package unnamed;

import androidx.fragment.app.Fragment;

import com.syvinor.UWTabHolderActivity;
import com.syvinor.uwcore.fragments.base.BaseFragment;

/**
 * Routes a link after a delay (index 2: in the tab holder): the screen on top of the current tab
 * gets a navigator on the tab's stack and the link.
 */
public final class DelayedRouteRunnable implements Runnable {
    public final UWTabHolderActivity activity;
    public final int index;
    public final DeepLinkData link;

    public DelayedRouteRunnable(UWTabHolderActivity activity, int index, DeepLinkData link) {
        this.activity = activity;
        this.index = index;
        this.link = link;
    }

    @Override
    public void run() {
        FragmentTabNavigator navigator = activity.tabNavigator;
        if (navigator == null) {
            return;
        }
        Fragment fragment = navigator.currentFragment;
        if (fragment == null) {
            fragment = navigator.getFirstFragment(navigator.currentTab, false);
        }
        if (fragment instanceof BaseFragment) {
            BaseFragment screen = (BaseFragment) fragment;
            screen.navigator = new FragmentNavigator(navigator);
            screen.handleLink(link.source, link);
        }
    }
}
