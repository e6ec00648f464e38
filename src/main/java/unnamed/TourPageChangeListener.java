package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syvinor.uwcore.fragments.base.BaseFragment;

/**
 * Tells the provider's pages when they come into view: the selected page is shown, the page
 * selected before it is hidden.
 */
public class TourPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final TourPagerProvider provider;
    public int currentPage = 0;

    public TourPageChangeListener(TourPagerProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == currentPage) {
            return;
        }
        Fragment previous = provider.getPage(currentPage);
        if (previous instanceof BaseFragment) {
            ((BaseFragment) previous).onPageHidden();
        }
        currentPage = position;
        Fragment page = provider.getPage(position);
        if (page instanceof BaseFragment) {
            ((BaseFragment) page).onPageShown();
        }
    }
}
