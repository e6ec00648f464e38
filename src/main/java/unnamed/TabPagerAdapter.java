/*
 * Adapts a host's PageProvider to a FragmentPagerAdapter: the count, titles and fragments are all
 * asked of the provider on each call.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** A pager of tabs whose count, titles and pages come from the screen that hosts it. */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public interface PageProvider {
        int getPageCount();

        String getPageTitle(int position);

        Fragment getPageFragment(int position);
    }

    public final PageProvider provider;

    public TabPagerAdapter(FragmentManager fragmentManager, PageProvider provider) {
        // Only the visible page's fragment is moved to resumed; the others stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.provider = provider;
    }

    @Override
    public int getCount() {
        return provider.getPageCount();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its fragment manager holds no fragment for the
        // position yet.
        return provider.getPageFragment(position);
    }

    /** The page at position. */
    public Fragment getFragment(int position) {
        // Asks the provider again instead of looking up the fragment the pager already attached.
        return provider.getPageFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return provider.getPageTitle(position);
    }
}
