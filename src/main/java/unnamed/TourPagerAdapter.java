package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter whose pages, titles and count come from a TourPagerProvider. It is a
 * WrappedPageAdapter, as the page indicator strip under the pager requires.
 */
public class TourPagerAdapter extends WrappedPageAdapter {

    public TourPagerAdapter(FragmentManager fragmentManager, TourPagerProvider provider) {
        super(new Pages(fragmentManager, provider));
    }

    public static class Pages extends FragmentPagerAdapter {
        public final TourPagerProvider provider;

        public Pages(FragmentManager fragmentManager, TourPagerProvider provider) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.provider = provider;
        }

        @Override
        public Fragment getItem(int position) {
            return provider.getPage(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return provider.getPageTitle(position);
        }

        @Override
        public int getCount() {
            return provider.getPageCount();
        }
    }
}
