package unnamed;

import androidx.fragment.app.Fragment;

import com.syvinor.UWTabHolderActivity;
import com.syvinor.uwcore.fragments.base.BaseFragment;

/**
 * Routes a link after a delay (index 2: in the tab holder): the tab the link's view names is
 * selected when the bar has it (news: tab_news), and the screen on top of the current tab gets the
 * link, with a navigator on the tab's stack.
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
        int tabId = activity.getResources().getIdentifier("tab_" + link.view, "id", activity.getPackageName());
        for (TabItemView tab : activity.tabBar.tabs) {
            if (tab.getItemId() == tabId) {
                activity.tabBar.selectTab(tab.getTabItemIndex(), false);
            }
        }
        Fragment fragment = navigator.currentFragment;
        if (fragment == null) {
            fragment = navigator.getFirstFragment(navigator.currentTab, false);
        }
        if (fragment instanceof BaseFragment) {
            BaseFragment screen = (BaseFragment) fragment;
            screen.navigator = new FragmentNavigator(navigator);
            screen.handleLink(link.source, link);
        } else if (fragment instanceof DeepLinkHandler) {
            DeepLink deepLink = new DeepLink();
            deepLink.provider = LoadRequest.getInstance();
            deepLink.data = link;
            ((DeepLinkHandler) fragment).handleEvent(deepLink.provider, deepLink);
        }
    }
}
