package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Hands the pages of a pager to its adapter: one fragment per index, with its title.
 */
public interface TourPagerProvider {
    Fragment getPage(int i);

    String getPageTitle(int i);

    int getPageCount();
}
